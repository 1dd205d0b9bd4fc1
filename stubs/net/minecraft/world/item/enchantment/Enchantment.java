// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.*;

public class Enchantment {
    private final int maxLevel;
    private final Predicate<Item> category;
    private final String group;

    public Enchantment(int maxLevel, Predicate<Item> category, String group) {
        this.maxLevel = maxLevel;
        this.category = category;
        this.group = group;
    }

    public int m_6586_() { return maxLevel; } // getMaxLevel
    public boolean m_6081_(ItemStack stack) { return category.test(stack.m_41720_()); } // canEnchant
    public boolean m_44695_(Enchantment other) { return this != other && (group == null || !group.equals(other.group)); } // isCompatibleWith
}
