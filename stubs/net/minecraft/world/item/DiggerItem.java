// Stand-in for Minecraft's DiggerItem.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    /**
     * Ignores damage and speed, which Minecraft uses.
     */
    public DiggerItem(float damage, float speed, Tier tier, Properties properties) {
        super(tier, properties);
    }
}
