// Stand-in for Minecraft's ShovelItem.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, int damage, float speed, Properties properties) {
        // Passes no mineable-block tag to DiggerItem, unlike Minecraft.
        super(damage, speed, tier, properties);
    }
}
