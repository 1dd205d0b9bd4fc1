// Stand-in for SlashBlade's EntityDrive.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityDrive extends EntityAbstractSummonedSword {
    public EntityDrive(EntityType<? extends EntityDrive> type, Level level) { super(type, level); }
}
