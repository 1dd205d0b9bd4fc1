// Stand-in for SlashBlade's SummonedSwordRenderer.
package mods.flammpfeil.slashblade.client.renderer.entity;

import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public class SummonedSwordRenderer<T extends EntityAbstractSummonedSword> extends EntityRenderer<T> {
    public SummonedSwordRenderer(EntityRendererProvider.Context context) { super(context); }

    /**
     * This stub only names a texture and draws nothing, whereas SlashBlade's renderer draws the
     * summoned sword.
     */
    @Override
    public ResourceLocation m_5478_(T entity) { return new ResourceLocation("slashblade", "textures/entity/summoned_sword.png"); }
}
