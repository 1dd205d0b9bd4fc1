// Stand-in for SlashBlade's EntityAbstractSummonedSword.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityAbstractSummonedSword extends Projectile {
    public EntityAbstractSummonedSword(EntityType<? extends EntityAbstractSummonedSword> type, Level level) { super(type, level); }
}
