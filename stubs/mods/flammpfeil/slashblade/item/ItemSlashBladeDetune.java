// Stand-in for SlashBlade's ItemSlashBladeDetune.
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.*;

public class ItemSlashBladeDetune extends ItemSlashBlade {
    public ItemSlashBladeDetune(Tier tier, int attack, float speed, Item.Properties properties) {
        super(tier, attack, speed, properties);
    }
}
