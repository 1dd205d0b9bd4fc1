// Stand-in for Minecraft's LootPoolEntryContainer.
package net.minecraft.world.level.storage.loot.entries;

public abstract class LootPoolEntryContainer {
}
