/*
 * Client-only mod-bus listeners. They register the straw renderer and its model layer, and forward
 * model, key-mapping and renderer events to BladeClient only when slashblade is loaded. During
 * client setup they give every SwissItem an "active" item property and set a render layer on each
 * crop block.
 */
package weldetro.client;

import weldetro.Weldetro;
import weldetro.compat.blade.BladeClient;
import weldetro.content.WeldetroCrop;
import weldetro.content.SwissItem;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = Weldetro.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {}

    @SubscribeEvent public static void models(ModelEvent.ModifyBakingResult event) { if (ModList.get().isLoaded("slashblade")) BladeClient.models(event); }
    @SubscribeEvent public static void keys(RegisterKeyMappingsEvent event) { if (ModList.get().isLoaded("slashblade")) BladeClient.keys(event); }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // StrawRenderer looks up StrawModel.LAYER, which the layers listener below registers.
        event.registerEntityRenderer(Weldetro.STRAW.get(), StrawRenderer::new);
        if (ModList.get().isLoaded("slashblade")) BladeClient.renderers(event);
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Binds LAYER to createBodyLayer; without this, StrawRenderer's lookup of the same layer
        // would have no definition.
        event.registerLayerDefinition(StrawModel.LAYER, StrawModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Runs on the main thread through enqueueWork. By client setup, the registry handles in
        // ITEM_MAP and BLOCK_MAP can be resolved with get().
        event.enqueueWork(() -> {
            // Items are checked by their runtime type, so any JSON item that ContentItems builds
            // as a SwissItem gets the property.
            Weldetro.ITEM_MAP.values().forEach(item -> {
                if (item.get() instanceof SwissItem) {
                    // The property reads 1 while SwissItem.active(stack) holds and 0 otherwise, so
                    // item models can switch on weldetro:active.
                    ItemProperties.register(item.get(), new ResourceLocation(Weldetro.ID, "active"),
                            (stack, level, entity, seed) -> SwissItem.active(stack) ? 1 : 0);
                }
            });
            // Only blocks built from "crop" entries match; cakes keep their default render layer.
            Weldetro.BLOCK_MAP.values().forEach(block -> {
                if (block.get() instanceof WeldetroCrop) ItemBlockRenderTypes.setRenderLayer(block.get(), RenderType.m_110463_());
            });
        });
    }
}
