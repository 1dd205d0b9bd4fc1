// Stand-in for SlashBlade's StunManager.
package mods.flammpfeil.slashblade.ability;

import net.minecraft.world.entity.LivingEntity;

public final class StunManager {
    public static final String KEY = "slashblade.stun_until";
    public static final int DURATION = 10;

    public static void setStun(LivingEntity target) {
        target.getPersistentData().m_128356_(KEY, target.m_9236_().m_46467_() + DURATION);
    }

    public static boolean isStunned(LivingEntity target) {
        return target.getPersistentData().m_128454_(KEY) >= target.m_9236_().m_46467_();
    }
}
