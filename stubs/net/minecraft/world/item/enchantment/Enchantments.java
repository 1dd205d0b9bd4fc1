// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

import java.util.*;

import net.minecraft.world.item.*;

public final class Enchantments {
    public static final Map<String, Enchantment> BY_ID = new LinkedHashMap<>();
    /**
     * Sharpness and smite accept only swords here, while Minecraft's also accept axes.
     */
    public static final Enchantment f_44977_ = add("sharpness", new Enchantment(5, item -> item instanceof SwordItem, "damage")); // SHARPNESS
    public static final Enchantment f_44978_ = add("smite", new Enchantment(5, item -> item instanceof SwordItem, "damage")); // SMITE
    public static final Enchantment f_44986_ = add("unbreaking", new Enchantment(3, item -> item.m_41465_() || item instanceof SwordItem, null)); // UNBREAKING
    public static final Enchantment f_44987_ = add("fortune", new Enchantment(3, item -> item instanceof DiggerItem, "loot")); // BLOCK_FORTUNE

    private static Enchantment add(String id, Enchantment enchantment) {
        BY_ID.put("minecraft:" + id, enchantment);
        return enchantment;
    }
}
