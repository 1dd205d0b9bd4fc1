// Stand-in for SlashBlade's ItemSlashBladeDetune: a plain blade item for simpler blades.
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.*;

public class ItemSlashBladeDetune extends ItemSlashBlade {
    public ItemSlashBladeDetune(Tier tier, int attack, float speed, Item.Properties properties) {
        super(tier, attack, speed, properties);
    }
}
