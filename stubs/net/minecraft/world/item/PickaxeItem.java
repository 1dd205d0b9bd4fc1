// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Properties properties) {
        // Passes no mineable-block tag to DiggerItem, unlike Minecraft.
        super(damage, speed, tier, properties);
    }
}
