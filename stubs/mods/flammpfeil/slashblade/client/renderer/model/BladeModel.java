// Stand-in for SlashBlade's BladeModel.
package mods.flammpfeil.slashblade.client.renderer.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.resources.model.*;
import net.minecraft.world.entity.LivingEntity;

public class BladeModel implements BakedModel {
    public static LivingEntity user;
    public final BakedModel original;
    public final ModelBakery bakery;

    public BladeModel(BakedModel original, ModelBakery bakery) {
        this.original = original;
        this.bakery = bakery;
    }

    @Override
    public ItemOverrides m_7343_() { return original.m_7343_(); }
}
