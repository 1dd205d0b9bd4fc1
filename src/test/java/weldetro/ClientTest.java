/*
 * Checks the client side with the game started as a client with slashblade. It covers the straw
 * entity renderer and its model layer, the swiss tools item property, crop render layers, blade
 * baked models and the entity renderers registered. It also follows the empower key through
 * Host.clientTick to the matching server player's flux blade. The key test sets the client player
 * and screen on Minecraft.m_91087_() itself.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.*;

import org.junit.jupiter.api.*;

import mods.flammpfeil.slashblade.client.renderer.model.BladeModel;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import standin.Host;
import weldetro.client.*;
import weldetro.compat.blade.*;
import weldetro.content.WeldetroCrop;

/** Client features, started as a client with slashblade. */
class ClientTest {
    @BeforeAll
    static void start() { Game.start(true, "slashblade"); }

    @Test
    void strawRendererAndModel() {
        var context = new EntityRendererProvider.Context(Host.LAYERS);
        var renderer = (StrawRenderer) ((EntityRendererProvider<?>) Host.RENDERERS.get(Weldetro.STRAW.get())).create(context);
        assertInstanceOf(StrawModel.class, renderer.m_7200_());
        assertEquals(new ResourceLocation("weldetro:textures/entity/slash_straw.png"), renderer.m_5478_(null));
        // The straw layer is 64 by 32, and its "straw" part holds three 14×8×14 cubes stacked at y
        // 0, 8 and 16.
        assertEquals(List.of(64, 32), List.of(Host.LAYERS.get(StrawModel.LAYER).texWidth, Host.LAYERS.get(StrawModel.LAYER).texHeight));
        ModelPart root = context.m_174023_(StrawModel.LAYER), straw = root.m_171324_("straw");
        assertEquals(List.of(0f, 8f, 16f), straw.cubes.stream().filter(c -> c.w() == 14 && c.h() == 8 && c.d() == 14).map(ModelPart.Cube::y).sorted().toList());
        new StrawModel(root).m_7695_(new PoseStack(), new VertexConsumer() {}, 0, 0, 1, 1, 1, 1);
        // Rendering the model is expected to render the straw part exactly once.
        assertEquals(1, straw.renders);
    }

    @Test
    void swissPropertyAndCropLayers() {
        ItemStack tools = Game.stack("swiss_tools");
        var active = net.minecraft.client.renderer.item.ItemProperties.getProperty(tools.m_41720_(), new ResourceLocation("weldetro:active"));
        // The weldetro:active property reads 0 until the stack's "active" tag is true, then 1.
        assertEquals(0, active.call(tools, null, null, 0));
        tools.m_41784_().m_128379_("active", true);
        assertEquals(1, active.call(tools, null, null, 0));
        // Every block in BLOCK_MAP has the m_110463_ layer exactly when it is a WeldetroCrop. The
        // anvil has no layer entry.
        Weldetro.BLOCK_MAP.values().forEach(b -> assertEquals(b.get() instanceof WeldetroCrop, ItemBlockRenderTypes.LAYERS.get(b.get()) == RenderType.m_110463_()));
        assertNull(ItemBlockRenderTypes.LAYERS.get(weldetro.content.WeldetroVillage.ANVIL.get()));
    }

    @Test
    void bladeModelsRecordTheirHolder() {
        var flux = (BladeModel) Host.MODELS.get(new ModelResourceLocation(new ResourceLocation("weldetro:rf_blade"), "inventory"));
        var player = new LocalPlayer(new ClientLevel(Host.ACCESS), new GameProfile(UUID.randomUUID(), "Kai"));
        // Resolving the override returns the same model and records the holder in BladeModel.user.
        assertSame(flux, flux.m_7343_().m_173464_(flux, Game.stack("rf_blade"), null, player, 0));
        assertSame(player, BladeModel.user);
        assertInstanceOf(SimpleBakedModel.class, Host.MODELS.get(new ModelResourceLocation(new ResourceLocation("weldetro:hammer"), "inventory")));
        Map<ResourceLocation, BakedModel> none = new HashMap<>();
        BladeClient.models(new ModelEvent.ModifyBakingResult(none));
        // models() is given an empty map and adds nothing to it.
        assertTrue(none.isEmpty());
        assertEquals(Set.of("slash_straw", "sanhua", "blistering_sword", "drive"), Host.RENDERERS.keySet().stream().map(Object::toString).map(s -> s.substring(s.indexOf(':') + 1)).collect(java.util.stream.Collectors.toSet()));
    }

    @Test
    void empowerKeyTogglesTheServerPlayersFluxBlade() {
        var key = Host.KEYS.get(0);
        // The empower key is named key.weldetro.empower, uses key code 86 and sits in the
        // key.categories.weldetro category.
        assertEquals(List.of("key.weldetro.empower", 86, "key.categories.weldetro"), List.of(key.getName(), key.getKey(), key.getCategory()));
        // The server player is named Kai, like the client player set up below, and the key acts on
        // that server player's blade.
        var server = Host.player("Kai");
        ItemStack blade = Game.stack("rf_blade");
        blade.m_41784_().m_128405_("Energy", 100_000);
        server.m_21008_(InteractionHand.MAIN_HAND, blade);
        var client = Minecraft.m_91087_();
        key.press();
        // With no client player yet, a press does nothing.
        Host.clientTick();
        assertFalse(FluxBladeItem.empowered(blade));
        client.f_91074_ = new LocalPlayer(new ClientLevel(Host.ACCESS), new GameProfile(UUID.randomUUID(), "Kai"));
        client.f_91074_.m_21008_(InteractionHand.MAIN_HAND, Game.stack("hammer"));
        key.press();
        // A press does nothing while the client player holds something other than the flux blade.
        Host.clientTick();
        assertFalse(FluxBladeItem.empowered(blade));
        client.f_91074_.m_21008_(InteractionHand.MAIN_HAND, Game.stack("rf_blade"));
        client.f_91080_ = new Screen(Component.m_237113_("menu"));
        key.press();
        // A press does nothing while a screen is open.
        Host.clientTick();
        assertFalse(FluxBladeItem.empowered(blade));
        client.f_91080_ = null;
        key.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Posting only a START client tick does not act on the press. Host.clientTick does, and
        // the press is consumed afterwards.
        assertFalse(FluxBladeItem.empowered(blade));
        Host.clientTick();
        assertTrue(FluxBladeItem.empowered(blade));
        assertFalse(key.m_90859_());
    }
}
