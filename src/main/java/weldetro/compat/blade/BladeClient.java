/*
 * Client-side hooks for the blades, each fed by a separate registration event. During model
 * baking, each weldetro item that is an ItemSlashBlade has its inventory model wrapped in a
 * BladeModel. Key registration adds the empower key and, only at that point, starts a client tick
 * listener. On each tick the listener drains queued presses and sends a toggle request through
 * BladeNetwork. Renderer registration binds the three entity types from BladeCompat to the
 * slash-blade library's renderers.
 */
package weldetro.compat.blade;

import mods.flammpfeil.slashblade.client.renderer.entity.DriveRenderer;
import mods.flammpfeil.slashblade.client.renderer.entity.JudgementCutRenderer;
import mods.flammpfeil.slashblade.client.renderer.entity.SummonedSwordRenderer;
import mods.flammpfeil.slashblade.client.renderer.model.BladeModel;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public final class BladeClient {
    /**
     * Walks every registered item and edits the event's model map in place.
     */
    public static void models(ModelEvent.ModifyBakingResult event)
    {
        ForgeRegistries.ITEMS.getEntries().forEach(e ->
        {
            // Only weldetro items that are ItemSlashBlade get the wrapped model. Every other item
            // keeps its baked model.
            if (!e.getKey().m_135782_().m_135827_().equals("weldetro") || !(e.getValue() instanceof ItemSlashBlade))
            {
                return;
            }
            // The key is the item's registry id with the inventory variant, which is where the
            // baked item model is stored.
            final ModelResourceLocation location = new ModelResourceLocation(e.getKey().m_135782_(), "inventory");
            final BakedModel base = event.getModels().get(location);
            // With no baked model at that key there is nothing to wrap, so the map is left as it
            // is.
            if (base != null)
            {
                event.getModels().put(location, new BladeModel(base, event.getModelBakery())
                {
                    // record which entity is holding the blade when the overrides are resolved
                    private final ItemOverrides overrides = new ItemOverrides()
                    {
                        @Override
                        public BakedModel m_173464_(BakedModel originalModel, ItemStack stack, ClientLevel level, LivingEntity entity, int seed)
                        {
                            // BladeModel.user is a single static field shared by all wrapped
                            // blades, so it holds the entity from the most recent resolution. That
                            // entity may be null.
                            BladeModel.user = entity;
                            // The model is never switched; resolving overrides only captures the
                            // entity.
                            return originalModel;
                        }
                    };

                    @Override
                    public ItemOverrides m_7343_()
                    {
                        // Every resolution on this model goes through the one overrides object
                        // created for it.
                        return this.overrides;
                    }
                });
            }
        });
    }

    /**
     * Defaults to the V key, in the weldetro key category.
     */
    private static final KeyMapping EMPOWER = new KeyMapping("key.weldetro.empower", GLFW.GLFW_KEY_V, "key.categories.weldetro");

    public static void keys(RegisterKeyMappingsEvent event)
    {
        event.register(EMPOWER);
        // The tick listener is added here, so presses are only polled once the key has been
        // registered.
        MinecraftForge.EVENT_BUS.addListener(BladeClient::tick);
    }

    private static void tick(TickEvent.ClientTickEvent event)
    {
        // Only the end phase is handled, so presses are checked once per client tick, not twice.
        if (event.phase != TickEvent.Phase.END)
        {
            return;
        }
        Minecraft client = Minecraft.m_91087_();
        // The loop consumes every click queued since the last check. Each click sends one packet
        // when the conditions hold, and clicks made while they fail are dropped.
        while (EMPOWER.m_90859_())
        {
            // Requires a player, no open screen, and a FluxBladeItem in the main hand.
            if (client.f_91074_ != null && client.f_91080_ == null && client.f_91074_.m_21205_().m_41720_() instanceof FluxBladeItem)
            {
                BladeNetwork.toggle();
            }
        }
    }

    public static void renderers(final EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerEntityRenderer(BladeCompat.CUT.get(), JudgementCutRenderer::new);
        event.registerEntityRenderer(BladeCompat.SWORDS.get(), SummonedSwordRenderer::new);
        event.registerEntityRenderer(BladeCompat.DRIVE.get(), DriveRenderer::new);
    }
}
