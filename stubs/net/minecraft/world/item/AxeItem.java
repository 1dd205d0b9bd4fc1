// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

/**
 * No log stripping, unlike Minecraft's axe.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }
}
