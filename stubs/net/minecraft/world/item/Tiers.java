// Stand-in for Minecraft's Tiers.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    IRON(2, 250, 6, 2, 14);

    private final int level, uses, enchantment;
    private final float speed, damage;

    Tiers(int level, int uses, float speed, float damage, int enchantment) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantment = enchantment;
    }

    public int m_6609_() { return uses; }
    public float m_6624_() { return speed; }
    public float m_6631_() { return damage; }
    public int m_6604_() { return level; }
    public int m_6601_() { return enchantment; }
    /**
     * Gives the empty ingredient, unlike Minecraft, where iron tools are repaired with iron
     * ingots.
     */
    public Ingredient m_6282_() { return Ingredient.f_43901_; }
}
