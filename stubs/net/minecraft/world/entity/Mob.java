// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public boolean noAi, persistenceRequired;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Runs on client levels too; Minecraft's Mob skips registerGoals client-side.
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return m_21183_(); } // createMobAttributes
    protected void m_8099_() {} // registerGoals
    public void m_21557_(boolean noAi) { this.noAi = noAi; } // setNoAi
    public void m_21530_() { persistenceRequired = true; } // setPersistenceRequired
    public boolean m_6785_(double distance) { return true; } // removeWhenFarAway
}
