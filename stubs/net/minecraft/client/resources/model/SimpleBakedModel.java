// Stand-in for Minecraft's SimpleBakedModel.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;

public class SimpleBakedModel implements BakedModel {
    @Override public ItemOverrides m_7343_() { return ItemOverrides.f_111734_; }
}
