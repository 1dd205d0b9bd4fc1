// Stand-in for SlashBlade's AttackManager.
package mods.flammpfeil.slashblade.util;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public final class AttackManager {
    // Damage is the state's base attack plus its amplifier, at least 1; a landed hit runs the blade's hurtEnemy.
    public static void doMeleeAttack(LivingEntity attacker, Entity target, boolean forceHit, boolean slashImpact) {
        ItemStack stack = attacker.m_21205_();
        float damage = stack.getCapability(ItemSlashBlade.BLADESTATE)
                .map(s -> Math.max(1F, s.getBaseAttackModifier() + s.getAttackAmplifier())).orElse(1F);
        if (forceHit) target.f_19802_ = 0;
        if (target.m_6469_(attacker.m_269291_().m_269333_(attacker), damage)
                && target instanceof LivingEntity living && stack.m_41720_() instanceof ItemSlashBlade blade)
            blade.m_7579_(stack, living, attacker);
    }
}
