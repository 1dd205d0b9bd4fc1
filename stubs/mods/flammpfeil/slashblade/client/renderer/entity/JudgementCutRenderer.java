// Stand-in for SlashBlade's JudgementCutRenderer.
package mods.flammpfeil.slashblade.client.renderer.entity;

import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public class JudgementCutRenderer<T extends EntityJudgementCut> extends EntityRenderer<T> {
    public JudgementCutRenderer(EntityRendererProvider.Context context) { super(context); }

    /**
     * This stub only names a texture and draws nothing, whereas SlashBlade's renderer draws the
     * judgement cut.
     */
    @Override
    public ResourceLocation m_5478_(T entity) { return new ResourceLocation("slashblade", "textures/entity/judgement_cut.png"); }
}
