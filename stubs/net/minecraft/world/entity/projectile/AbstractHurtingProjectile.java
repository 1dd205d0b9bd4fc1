// Stand-in for Minecraft's AbstractHurtingProjectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class AbstractHurtingProjectile extends Projectile {
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    /**
     * Only moves by velocity; Minecraft's tick also checks hits and applies drag and power.
     */
    @Override public void m_8119_() { super.m_8119_(); m_146884_(m_20182_().m_82549_(m_20184_())); }

    @Override public boolean m_6469_(DamageSource source, float amount) { // hurt: the attacker redirects it and becomes its owner
        Entity attacker = source.m_7639_();
        if (m_6673_(source) || attacker == null) return false;
        if (!m_9236_().f_46443_) {
            m_20256_(attacker.m_20154_());
            m_5602_(attacker);
        }
        return true;
    }
}
