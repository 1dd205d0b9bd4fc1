/*
 * Runs a homing phantom sword that waits beside its owner, flies at a target, sticks into it and
 * finally bursts. The sword has three phases, stored in synced data. In phase 0 it holds an orbit
 * slot next to the owner and turns toward the target until the game time passes the owner's
 * "SB.BSHOLDLIMIT" value plus its delay. In phase 1 it flies for up to 30 ticks, where it can
 * deflect a projectile, strike the target or burst on a block. In phase 2 it rides on the target,
 * then deals a last hit and bursts. The server tracks owner and target by UUID, while clients see
 * only the target's numeric id.
 */
package weldetro.compat.blade;

import java.util.UUID;

import mods.flammpfeil.slashblade.ability.StunManager;
import mods.flammpfeil.slashblade.entity.EntityAbstractSummonedSword;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WeldetroSummonedSword extends EntityAbstractSummonedSword {

    /**
     * Numeric entity id of the target, synced so clients can look it up; -1 means no target, and
     * no entity has that id.
     */
    private static final EntityDataAccessor<Integer> TARGET = SynchedEntityData.m_135353_(WeldetroSummonedSword.class, EntityDataSerializers.f_135028_);

    /**
     * 0 = orbiting, 1 = fired, 2 = stuck in a target; clients only test for greater than 0, to
     * draw the trail.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(WeldetroSummonedSword.class, EntityDataSerializers.f_135028_);

    // Orbit slots as {side, height step, distance step}.
    private static final int[][] PATTERN = {{1, 1, 0}, {-1, 1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, -1, 2}, {-1, -1, 2}, {1, -2, 3}, {-1, -2, 3}};

    /**
     * Saved to NBT, so the owner can be found again by UUID after a reload.
     */
    private UUID ownerUuid;

    private UUID targetUuid;

    /**
     * Ticks since the sword fired or stuck; reset on each of those changes and never advanced in
     * phase 0.
     */
    private int age;

    /**
     * Offset from the target's position, rotated into the target's unturned frame when the hit
     * happens, so the sword turns with the target.
     */
    private Vec3 attachment = Vec3.f_82478_;

    /**
     * The owner's main-hand stack, taken when the owner is set; its hurtEnemy effects run on every
     * hit.
     */
    private ItemStack blade = ItemStack.f_41583_;

    public WeldetroSummonedSword(EntityType<? extends WeldetroSummonedSword> type, Level world) {
        super(type, world);
        // Without gravity, the only motion is what aim() sets.
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TARGET, - 1);
        this.f_19804_.m_135372_(PHASE, 0);
    }

    @Override
    public void m_5602_(Entity owner) {
        super.m_5602_(owner);
        if (owner != null){
            ownerUuid = owner.m_20148_();
            // Only living owners have a main hand; any other owner leaves the stored blade
            // unchanged.
            if (owner instanceof LivingEntity living)
                blade = living.m_21205_();
        }
    }

    @Override
    public Entity m_19749_() {
        // On the server the owner is looked up by UUID on every call and handed back to the base
        // class, so a reloaded owner is picked up again; if the lookup fails this returns null.
        if (m_9236_() instanceof ServerLevel server && ownerUuid != null){
            Entity owner = server.m_8791_(ownerUuid);
            if (owner != null) super.m_5602_(owner);
            return owner;
        }
        return super.m_19749_();
    }

    public Entity target() {
        // On the server the lookup uses the UUID and copies the target's current numeric id into
        // synced data, since ids are not kept across reloads; clients resolve only that synced id.
        if (m_9236_() instanceof ServerLevel server && targetUuid != null){
            Entity target = server.m_8791_(targetUuid);
            if (target != null) f_19804_.m_135381_(TARGET, target.m_19879_());
            return target;
        }
        return m_9236_().m_6815_(f_19804_.m_135370_(TARGET));
    }

    public int phaseAge() {
        return age;
    }

    public boolean hasFired() {
        return f_19804_.m_135370_(PHASE) > 0;
    }

    /**
     * Needs an owner already set, because orbit() positions the sword relative to the owner; the
     * slot sets only this first position.
     */
    public void configure(Entity target, int delay, int slot) {
        targetUuid = target.m_20148_();
        f_19804_.m_135381_(TARGET, target.m_19879_());
        setDelay(delay);
        orbit(slot);
    }

    /**
     * Index is clamped to 0..7. Example: slot 2 {1,0,1} with owner yaw 0 gives angle 90° and
     * distance 0.95, so the offset is (0.95, eye height, 0) minus the look vector (0,0,1), i.e.
     * (0.95, eye, -1): right of and just behind the eyes.
     */
    private void orbit(int index) {
        final Entity owner = m_19749_();
        if (owner == null) return;
        final int[] pattern = PATTERN[Mth.m_14045_(index, 0, 7)];
        final double yaw = Math.toRadians(- owner.m_146908_() + 90 * pattern[0]);
        final double distance = 0.8 + 0.15 * pattern[2];
        final Vec3 offset = new Vec3(Math.sin(yaw) * distance, owner.m_20192_() + pattern[1] * 0.25, Math.cos(yaw) * distance).m_82546_(owner.m_20154_());
        m_146884_(owner.m_20182_().m_82549_(offset));
        m_146922_(owner.m_146908_());
        m_146926_(owner.m_146909_());
    }

    /**
     * Aims at the target's mid-height. The atan2 terms follow the game's yaw and pitch signs, and
     * pitch is negative when aiming up.
     */
    private void aim() {
        final Entity target = target();
        if (target != null && target.m_6084_()) {
            final Vec3 delta = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(m_20182_());
            final float yaw = (float) Math.toDegrees(Math.atan2(-delta.f_82479_, delta.f_82481_));
            final float pitch = (float) -Math.toDegrees(Math.atan2(delta.f_82480_, Math.sqrt(delta.f_82479_ * delta.f_82479_ + delta.f_82481_ * delta.f_82481_)));
            // Resulting angle has a unit of degree.
            m_146922_(Mth.m_14148_(m_146908_(), yaw, 10));
            // Each tick turns at most 10° toward the target, then sets the speed to 1.75 along the
            // new facing. With no live target the speed grows by 10% per tick, or stays the same
            // in water.
            m_146926_(Mth.m_14148_(m_146909_(), pitch, 10));
            m_20256_(m_20154_().m_82490_(1.75));
        } else m_20256_(m_20184_().m_82490_(m_20069_() ? 1 : 1.1));
    }

    /**
     * Only a stuck sword reports a hit entity; burst() uses this to leave that entity out.
     */
    public Entity getHitEntity() {
        return f_19804_.m_135370_(PHASE) == 2 ? target() : null;
    }

    public void setHitEntity(Entity target) {
        targetUuid = target.m_20148_();
        f_19804_.m_135381_(TARGET, target.m_19879_());
        f_19804_.m_135381_(PHASE, 2);
        age = 0;
        // Rotating by the target's yaw here is undone by the rotation with -yaw during the tick,
        // so the offset stays fixed relative to the target's facing.
        attachment = m_20182_().m_82546_(target.m_20182_()).m_82524_((float) Math.toRadians(target.m_146908_()));
        m_20256_(Vec3.f_82478_);
    }

    @Override
    public void m_8119_() {
        // The base tick runs on both sides before the client branch returns.
        m_6075_();
        // Clients only draw particles; all movement and hit logic runs on the server.
        if (m_9236_().f_46443_){
            if(hasFired()) m_9236_().m_7106_(ParticleTypes.f_123760_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
            return;
        }
        final Entity owner = m_19749_();
        // A missing or dead owner ends the sword in every phase.
        if (owner == null || !owner.m_6084_()) {
            burst();
            return;
        }
        if (f_19804_.m_135370_(PHASE) == 0) {
            orbit(getDelay());
            aim();
            // A bigger delay fires later, which staggers a volley. Example: hold limit 1000, delay
            // 3 -> fires on the first tick where game time is above 1003. A missing key reads as
            // 0, so the sword fires at once.
            if (m_9236_().m_46467_() > owner.getPersistentData().m_128454_("SB.BSHOLDLIMIT") + getDelay()) {
                f_19804_.m_135381_(PHASE, 1);
                age = 0;
                m_5496_(SoundEvents.f_11893_, 0.35f, 0.2f);
            }
            return;
        } else age++;
        if (f_19804_.m_135370_(PHASE) == 2) {
            // Stick to the hit target.
            final Entity target = target();
            if (target == null || !target.m_6084_()) {
                burst();
                return;
            }
            // Puts the sword back at its offset, rotated by the target's current yaw.
            m_146884_(target.m_20182_().m_82549_(attachment.m_82524_((float) Math.toRadians(- target.m_146908_()))));
            // After 200 ticks stuck it deals half damage (at least 1) with no stun, then bursts.
            if (age >= 200){
                damage(target, (float) Math.max(1, getDamage() / 2), false);
                burst();
            }
            return;
        }
        // A fired sword that hits nothing lasts 30 ticks.
        if (age >= 30){
            burst();
            return;
        }
        aim();
        // start to end is this tick's path; the projectile, target and block checks all test this
        // one segment.
        final Vec3 start = m_20182_(), end = start.m_82549_(m_20184_());
        // Block projectiles.
        for (Projectile projectile : m_9236_().m_6443_(Projectile.class, m_20191_().m_82369_(m_20184_()).m_82400_(1), p -> p != this && p.m_19749_() != owner)) {
            if (projectile.m_20191_().m_82400_(0.3).m_82371_(start, end).isPresent()) {
                WeldetroArts.deflect(owner, projectile, (float) getDamage());
                burst();
                return;
            }
        }
        // Hit the target.
        final Entity target = target();
        // The target check comes before the block check, so a target just in front of a wall is
        // still hit; the contains test catches a sword that starts inside the target's box.
        if (owner instanceof LivingEntity living && WeldetroArts.validTarget(living, target)) {
            if (target.m_20191_().m_82400_(0.3).m_82390_(start) || target.m_20191_().m_82400_(0.3).m_82371_(start, end).isPresent()) {
                setHitEntity(target);
                damage(target, (float) Math.max(1, getDamage()), true);
                return;
            }
        }
        // Hit a block.
        if (age >= 10 && m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() != HitResult.Type.MISS) {
            burst();
            return;
        }
        // The sword aims but does not move until age passes its delay. Example: delay 3 -> still
        // for ages 1 to 3, moving from age 4.
        if (age > getDelay())
            m_146884_(end);
    }

    /**
     * Does nothing unless the owner is living and the target is valid. Invulnerability ticks are
     * cleared first, so hits in quick succession all land. Damage uses the "weldetro:phantom"
     * type, with the sword as the direct source and the owner as the attacker.
     */
    private void damage(Entity target, float amount, boolean stun){
        final Entity owner = m_19749_();
        if (!(owner instanceof LivingEntity living) || !WeldetroArts.validTarget(living, target)) return;
        target.f_19802_ = 0;
        target.m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("weldetro:phantom"))), this, owner), amount);
        // After the damage: the stored blade's hit effects, a small upward push, a one-tick hurt
        // flash, hurtMarked so the new velocity reaches clients, and an optional stun.
        if (target instanceof LivingEntity victim){
            if (blade.m_41720_() instanceof ItemSlashBlade item) item.m_7579_(blade, victim, living);
            victim.m_20334_(0, 0.1, 0);
            victim.f_20916_ = 1;
            victim.f_19864_ = true;
            if (stun) StunManager.setStun(victim);
        }
    }

    /**
     * The removed check makes repeat calls do nothing. On the server, every valid living entity
     * within 1 block of the box, other than the stuck target, takes 1 damage with a stun, and 16
     * particles are sent. The sound and removal run on both sides.
     */
    public void burst(){
        if (m_213877_()) return;
        if (!m_9236_().f_46443_ && m_19749_() instanceof LivingEntity living) {
            for (LivingEntity victim : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(1), e -> WeldetroArts.validTarget(living, e) && e != getHitEntity()))
                damage(victim, 1, true);
            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123760_, m_20185_(), m_20186_(), m_20189_(), 16, 0.5, 0.5, 0.5, 0.25);
        }
        m_5496_(SoundEvents.f_11983_, 0.25f, 1.6f);
        m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        // UUIDs are stored rather than numeric ids because ids are not stable across loads. The
        // attachment offset goes under HitX/HitY/HitZ.
        super.m_7380_(nbt);
        if (ownerUuid != null) nbt.m_128362_("WeldetroOwner", ownerUuid);
        if (targetUuid != null) nbt.m_128362_("WeldetroTarget", targetUuid);
        nbt.m_128405_("WeldetroPhase", f_19804_.m_135370_(PHASE));
        nbt.m_128405_("WeldetroAge", age);
        nbt.m_128405_("WeldetroDelay", getDelay());
        nbt.m_128347_("WeldetroDamage", getDamage());
        nbt.m_128405_("WeldetroColor", getColor());
        nbt.m_128347_("HitX", attachment.f_82479_);
        nbt.m_128347_("HitY", attachment.f_82480_);
        nbt.m_128347_("HitZ", attachment.f_82481_);
        nbt.m_128365_("WeldetroBlade", blade.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        // Absent UUID keys give null. The synced target id is not restored here; target() sets it
        // again from the UUID on its next server call.
        super.m_7378_(nbt);
        ownerUuid = nbt.m_128403_("WeldetroOwner") ? nbt.m_128342_("WeldetroOwner") : null;
        targetUuid = nbt.m_128403_("WeldetroTarget") ? nbt.m_128342_("WeldetroTarget") : null;
        f_19804_.m_135381_(PHASE, nbt.m_128451_("WeldetroPhase"));
        age = nbt.m_128451_("WeldetroAge");
        setDelay(nbt.m_128451_("WeldetroDelay"));
        setDamage(nbt.m_128459_("WeldetroDamage"));
        setColor(nbt.m_128451_("WeldetroColor"));
        attachment = new Vec3(nbt.m_128459_("HitX"), nbt.m_128459_("HitY"), nbt.m_128459_("HitZ"));
        blade = ItemStack.m_41712_(nbt.m_128469_("WeldetroBlade"));
    }
}
