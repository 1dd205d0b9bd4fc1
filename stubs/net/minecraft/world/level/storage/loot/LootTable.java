// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;

public class LootTable {
    private final List<LootPool> f_79109_; // pools

    public LootTable(List<LootPool> pools) { this.f_79109_ = new ArrayList<>(pools); }

    public List<LootPool> pools() { return f_79109_; }
}
