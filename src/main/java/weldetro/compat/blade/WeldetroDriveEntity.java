/*
 * A drive projectile that, on the server, deflects projectiles not owned by its owner and damages
 * valid living targets inside a cube centred on itself, then moves. It removes itself inside a
 * non-empty block shape; otherwise it scales its velocity by 1.05, advances by it and is removed
 * at its lifetime. Owner UUID and age are saved to and read from the tag under the same keys as in
 * WeldetroCutEntity.
 */
package weldetro.compat.blade;

import java.util.UUID;

import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Owner handling matches WeldetroCutEntity: a UUID is kept and re-resolved on the server.
 */
public class WeldetroDriveEntity extends EntityDrive {
    private UUID ownerUuid;

    public WeldetroDriveEntity(EntityType<? extends WeldetroDriveEntity> type, Level level) {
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
                super.m_5602_(entity);
            }
            // With a UUID set, a failed lookup returns null instead of the parent's stored owner.
            return entity;
        }
        return super.m_19749_();
    }

    @Override
    public void m_8119_() {
        m_6075_();
        if (m_9236_().f_46443_) {
            // Clients return here, so movement and removal in this method happen only on the
            // server.
            return;
        }
        if (m_19749_() instanceof LivingEntity src) {
            // Extends 1.5 in each direction, a 3-by-3-by-3 cube around the current position.
            var aabb = new AABB(m_20182_().m_82492_(1.5, 1.5, 1.5), m_20182_().m_82520_(1.5, 1.5, 1.5));
            for (var projectile : this.m_9236_().m_6443_(Projectile.class, aabb, p -> p != this && p.m_19749_() != src)) {
                // The drive's own getDamage value is passed as deflect strength, unlike the fixed
                // 1.0 in WeldetroCutEntity.
                WeldetroArts.deflect(src, projectile, (float) getDamage());
            }
            // Targets are processed only on even f_19797_ values.
            if (this.f_19797_ % 2 == 0) {
                for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, aabb, (input) -> WeldetroArts.validTarget(src, input))) {
                    living.f_19802_ = 0;
                    // At least 1 damage is dealt even when getDamage is lower, typed as
                    // "weldetro:phantom".
                    living.m_6469_(new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("weldetro:phantom"))), this, src), (float) Math.max(1, getDamage()));
                    // The held blade's m_7579_ runs after the damage call, so its extra effects
                    // apply to each hit target.
                    var stack = src.m_21205_();
                    if (stack.m_41720_() instanceof ItemSlashBlade bladeItem) {
                        bladeItem.m_7579_(stack, living, src);
                    }
                }
            }
        }
        // stop at solid blocks, otherwise accelerate along the current heading
        if (!m_9236_().m_8055_(m_20183_()).m_60812_(m_9236_(), m_20183_()).m_83281_()) {
            // Removal here skips the lifetime check below.
            m_146870_();
        } else {
            // Example: a speed of 1.0 becomes 1.05 after one call and about 1.63 after ten, since
            // 1.05 to the tenth power is about 1.6289.
            m_20256_(m_20184_().m_82490_(1.05D));
            m_146884_(m_20182_().m_82549_(m_20184_()));
            // Lifetime is checked only after a move through an empty block shape.
            if (this.f_19797_ >= getLifetime()) {
                m_146870_();
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        if (ownerUuid != null) {
            pCompound.m_128362_("WeldetroOwner", ownerUuid);
        }
        // Stored so the lifetime count resumes after a reload.
        pCompound.m_128405_("WeldetroAge", this.f_19797_);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        ownerUuid = pCompound.m_128403_("WeldetroOwner") ? pCompound.m_128342_("WeldetroOwner") : null;
        // Restores the age saved under "WeldetroAge" alongside the owner read above.
        f_19797_ = pCompound.m_128451_("WeldetroAge");
    }
}
