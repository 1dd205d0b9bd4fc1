// Stand-in for Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolEntryContainer {
    public final Item item;
    public final int weight;

    public LootItem(Item item, int weight) {
        this.item = item;
        this.weight = weight;
    }

    public static Builder m_79579_(ItemLike item) { return new Builder(item.m_5456_()); } // lootTableItem

    public static class Builder {
        private final Item item;
        private int weight = 1;

        Builder(Item item) { this.item = item; }

        public Builder m_79707_(int weight) { this.weight = weight; return this; } // setWeight
        public LootPoolEntryContainer m_7512_() { return new LootItem(item, weight); } // build
    }
}
