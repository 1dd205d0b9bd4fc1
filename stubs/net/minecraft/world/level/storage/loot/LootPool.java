// Stand-in for Minecraft's LootPool.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;

/**
 * Only entries here, with no rolls, conditions or functions.
 */
public class LootPool {
    private LootPoolEntryContainer[] f_79023_; // entries

    public LootPool(LootPoolEntryContainer... entries) { this.f_79023_ = entries; }

    public LootPoolEntryContainer[] entries() { return f_79023_; }
}
