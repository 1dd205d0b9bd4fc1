/*
 * Draws StrawEntity with a StrawModel baked from StrawModel.LAYER and always returns one fixed
 * texture, whatever the entity's state.
 */
package weldetro.client;

import weldetro.content.StrawEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StrawRenderer extends MobRenderer<StrawEntity, StrawModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("weldetro:textures/entity/slash_straw.png");

    public StrawRenderer(EntityRendererProvider.Context context) {
        // The model is built from the layer that ClientSetup registers.
        super(context, new StrawModel(context.m_174023_(StrawModel.LAYER)), 0);
    }

    @Override public ResourceLocation m_5478_(StrawEntity entity) { return TEXTURE; }
}
