// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.*;

// max level, the items it applies to, the group of enchantments it excludes
public record Enchantment(int m_6586_, Predicate<Item> category, String group) {
    public boolean m_6081_(ItemStack stack) { return category.test(stack.m_41720_()); } // canEnchant
    public boolean m_44695_(Enchantment other) { return this != other && (group == null || !group.equals(other.group)); } // isCompatibleWith
}
