// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static TagKey<Item> create(ResourceLocation id) {
        return TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("item")), id);
    }
}
