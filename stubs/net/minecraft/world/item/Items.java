// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Map<String, Item> VANILLA = new LinkedHashMap<>();
    public static final Item f_41852_ = add("air", new BlockItem(Blocks.f_50016_, new Item.Properties())); // AIR
    public static final Item f_42387_ = add("iron_hoe", new HoeItem(Tiers.IRON, -2, -1, new Item.Properties())); // IRON_HOE
    public static final Item f_42404_ = add("wheat_seeds", new ItemNameBlockItem(Blocks.f_50092_, new Item.Properties())); // WHEAT_SEEDS
    public static final Item f_42409_ = add("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64))); // FLINT_AND_STEEL
    public static final Item f_42616_ = add("emerald", new Item(new Item.Properties())); // EMERALD
    public static final Item f_42383_ = add("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties())); // IRON_SWORD

    /**
     * Only records the item in VANILLA, unlike Minecraft, which also registers it in the game's
     * item registry.
     */
    private static Item add(String id, Item item) {
        VANILLA.put(id, item);
        return item;
    }
}
