package weldetro.compat.blade;

import java.util.Objects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Sets up one network channel with a single empty client-to-server message that asks the server to
 * toggle the sender's flux blade. register adds the message type, and toggle sends it. Both
 * version checks accept only "1", so peers that report any other protocol version are refused.
 */
public final class BladeNetwork {
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(BladeCompat.id("blade_controls"), () -> "1", version -> Objects.equals("1", version), version -> Objects.equals("1", version));

    public record ToggleFlux() { }

    public static void register()
    {
        // Message id 0. The record has no fields, so the encoder writes nothing and the decoder
        // just builds a new instance.
        CHANNEL.messageBuilder(ToggleFlux.class, 0, NetworkDirection.PLAY_TO_SERVER).encoder((message, buffer) -> {}).decoder(buffer -> new ToggleFlux()).consumerMainThread((message, context) -> {
            final ServerPlayer player = context.get().getSender();
            // Messages with no sender, or from a spectator, are ignored, but they are still marked
            // handled below.
            if (player != null && !player.m_5833_())
            {
                FluxBladeItem.toggle(player, player.m_21205_());
            }
            context.get().setPacketHandled(true);
        }).add();
    }

    public static void toggle()
    {
        CHANNEL.sendToServer(new ToggleFlux());
    }
}
