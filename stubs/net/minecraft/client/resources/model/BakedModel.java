// Stand-in for Minecraft's BakedModel: a baked model with item overrides.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.model.ItemOverrides;

public interface BakedModel {
    ItemOverrides m_7343_(); // getOverrides
}
