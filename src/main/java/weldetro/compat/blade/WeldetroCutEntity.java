/*
 * A judgement-cut entity that keeps its owner as a UUID and saves that UUID and its f_19797_ age
 * in its tag. On each server-side tick with a living shooter it plays a sound early on, deflects
 * projectiles not owned by the shooter and, on even ages, hits valid living targets through the
 * shooter's held blade, zeroes their motion and, after age 3, pushes them by the shooter's facing.
 * Removal happens once age reaches getLifetime.
 */
package weldetro.compat.blade;

import java.util.UUID;

import mods.flammpfeil.slashblade.entity.EntityJudgementCut;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WeldetroCutEntity extends EntityJudgementCut {
    /**
     * The owner is also kept as a UUID and saved under "WeldetroOwner".
     */
    private UUID ownerUuid;

    public WeldetroCutEntity(EntityType<? extends WeldetroCutEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_5602_(Entity entity) {
        super.m_5602_(entity);
        if (entity != null) {
            // A null argument leaves any earlier UUID in place.
            ownerUuid = entity.m_20148_();
        }
    }

    @Override
    public Entity m_19749_() {
        // resolve the owner by UUID so it survives reloads and dimension changes
        if (m_9236_() instanceof ServerLevel server && ownerUuid != null) {
            var entity = server.m_8791_(ownerUuid);
            if (entity != null) {
                // Calling the base setter refreshes the parent's stored owner without re-entering
                // this override, so ownerUuid is left as it is.
                super.m_5602_(entity);
            }
            // With a UUID set, this returns null when the server lookup finds nothing, rather than
            // falling back to the parent's stored owner.
            return entity;
        }
        return super.m_19749_();
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if (ownerUuid != null) {
            pCompound.m_128362_("WeldetroOwner", ownerUuid);
        }
        // Saving the age means the lifetime count continues after a reload instead of restarting.
        pCompound.m_128405_("WeldetroAge", this.f_19797_);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A tag without the owner key clears the UUID.
        ownerUuid = pCompound.m_128403_("WeldetroOwner") ? pCompound.m_128342_("WeldetroOwner") : null;
        f_19797_ = pCompound.m_128451_("WeldetroAge");
    }

    @Override
    public void m_8119_() {
        // m_6075_ is called directly instead of super.m_8119_, so the parent's own m_8119_ logic
        // does not run here.
        this.m_6075_();
        // The shooter comes from getShooter, while WeldetroDriveEntity uses m_19749_.
        if (!m_9236_().f_46443_ && getShooter() instanceof LivingEntity src) {
            if (f_19797_ < 8 && f_19797_ % 2 == 0) {
                // Plays at ages 0, 2, 4 and 6, four times in all, with pitch between 0.5 and 0.75.
                this.m_5496_(SoundEvents.f_12557_, 0.2F, 0.5F + f_19796_.m_188501_() * 0.25F);
            }
            // Skips this entity and projectiles owned by the shooter; the strength passed to
            // deflect is fixed at 1.0.
            for (var projectile : this.m_9236_().m_6443_(Projectile.class, this.m_20191_(), p -> p != this && p.m_19749_() != src)) {
                WeldetroArts.deflect(src, projectile, 1.0F);
            }
            if (f_19797_ % 2 == 0) {
                for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_(), (input) -> WeldetroArts.validTarget(src, input))) {
                    if (living instanceof EnderMan) {
                        // Set to the current m_46467_ plus 200 and rewritten on each pass, so the
                        // value keeps moving forward while the target stays in the box.
                        living.getPersistentData().m_128356_("WeldetroTeleportBlockedUntil", m_9236_().m_46467_() + 200);
                    }
                    // Reset before the blade's m_7579_ runs on each pass.
                    living.f_19802_ = 0;
                    var stack = src.m_21205_();
                    if (stack.m_41720_() instanceof ItemSlashBlade blade) {
                        // The held stack's blade m_7579_ is applied, so item effects such as the
                        // void one in WeldetroBladeItem run for each hit.
                        blade.m_7579_(stack, living, src);
                    }
                    // Motion is zeroed on every pass, so at ages 0 and 2 targets are only held in
                    // place.
                    living.m_20256_(Vec3.f_82478_);
                    if (f_19797_ > 3) {
                        // the enchantment level reverses the push and pulls targets towards the owner
                        int level = EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack);
                        var push = level > 0 ? -level * 0.5D : 0.5D;
                        // Example with yaw 0: enchantment level 0 gives push 0.5 and velocity (0,
                        // 0.2, 0.5); level 2 gives push -1.0 and velocity (0, 0.2, -1.0), the
                        // reverse horizontal direction.
                        living.m_5997_(-Math.sin(Math.toRadians(src.m_146908_())) * push, 0.2D, Math.cos(Math.toRadians(src.m_146908_())) * push);
                    }
                    living.f_19864_ = true;
                }
            }
        }
        // Checked outside the server branch, so clients also remove the entity at its lifetime.
        if (f_19797_ >= getLifetime()) {
            m_146870_();
        }
    }
}
