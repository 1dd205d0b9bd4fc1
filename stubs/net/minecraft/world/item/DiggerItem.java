// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    public final float attackDamage, attackSpeed;

    public DiggerItem(float damage, float speed, Tier tier, Properties properties) {
        super(tier, properties);
        attackDamage = damage + tier.m_6631_();
        attackSpeed = speed;
    }
}
