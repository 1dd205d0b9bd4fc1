// Stand-in for Minecraft's Entity (with Forge's additions).
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final List<ICapabilityProvider> caps = new ArrayList<>();
    private final int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private Vec3 pos = Vec3.f_82478_, motion = Vec3.f_82478_;
    private AABB bb;
    private float yRot, xRot;
    private boolean onGround, noGravity, shiftKeyDown;
    private RemovalReason removed;
    private CompoundTag persistentData;
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19864_; // hurtMarked
    public boolean f_19798_; // wasTouchingWater
    public String team; // entities sharing a non-null team are allies
    public final SynchedEntityData f_19804_ = new SynchedEntityData(this); // entityData
    public final RandomSource f_19796_ = RandomSource.m_216327_(); // random

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        m_6034_(0, 0, 0);
        var event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        caps.addAll(event.providers.values());
    }

    protected void m_8097_() {} // defineSynchedData
    protected void m_7380_(CompoundTag tag) {} // addAdditionalSaveData
    protected void m_7378_(CompoundTag tag) {} // readAdditionalSaveData
    public void m_6075_() {} // baseTick
    public void m_8119_() { m_6075_(); } // tick

    public Level m_9236_() { return level; } // level
    public int m_19879_() { return id; } // getId
    public UUID m_20148_() { return uuid; } // getUUID
    public void m_20084_(UUID uuid) { this.uuid = uuid; } // setUUID
    public MinecraftServer m_20194_() { return level.m_7654_(); } // getServer
    public DamageSources m_269291_() { return level.m_269111_(); } // damageSources

    public Vec3 m_20182_() { return pos; } // position
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(pos); } // blockPosition
    public void m_146884_(Vec3 p) { m_6034_(p.f_82479_, p.f_82480_, p.f_82481_); } // setPos

    public void m_6034_(double x, double y, double z) { // setPos, box follows
        pos = new Vec3(x, y, z);
        double w = m_20205_() / 2.0;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; } // moveTo
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); } // teleportTo
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Any float is kept; Minecraft ignores non-finite rotations.
     */
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); } // getLookAngle
    public Vec3 m_20184_() { return motion; } // getDeltaMovement
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    /**
     * Only adds to motion; Minecraft's push also sets hasImpulse.
     */
    public void m_5997_(double x, double y, double z) { motion = motion.m_82520_(x, y, z); } // push

    public AABB m_20191_() { return bb; } // getBoundingBox
    public float m_20205_() { return type.m_20678_(); } // getBbWidth
    public float m_20206_() { return type.m_20679_(); } // getBbHeight
    public float m_20192_() { return m_20206_() * 0.85F; } // getEyeHeight
    public float m_20270_(Entity e) { return (float) pos.m_82554_(e.pos); } // distanceTo

    public boolean m_20096_() { return onGround; } // onGround
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20069_() { return f_19798_; } // isInWater
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean m_6094_() { return false; } // isPushable
    public boolean m_5833_() { return false; } // isSpectator
    /**
     * Teams here are plain strings compared with equals; Minecraft uses scoreboard teams.
     */
    public boolean m_7307_(Entity o) { return o != null && team != null && team.equals(o.team); } // isAlliedTo
    public boolean m_6084_() { return removed == null; } // isAlive
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard
    public void m_142687_(RemovalReason reason) { if (removed == null) removed = reason; } // remove
    public boolean m_213877_() { return removed != null; } // isRemoved
    /**
     * Only removal counts; there is no invulnerable flag as in Minecraft.
     */
    public boolean m_6673_(DamageSource source) { return removed != null; } // isInvulnerableTo
    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public ItemEntity m_5552_(ItemStack stack, float dy) { // spawnAtLocation
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + dy, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        tag.m_128362_("UUID", uuid);
        // Stored as doubles under keys V0 to V7, not Minecraft's Pos, Motion and Rotation lists.
        double[] v = {m_20185_(), m_20186_(), m_20189_(), motion.f_82479_, motion.f_82480_, motion.f_82481_, yRot, xRot};
        for (int i = 0; i < v.length; i++) tag.m_128347_("V" + i, v[i]);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("NoGravity", noGravity);
        // Capabilities are not saved; Forge writes them under ForgeCaps.
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) { // load
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        double[] v = new double[8];
        for (int i = 0; i < v.length; i++) v[i] = tag.m_128459_("V" + i);
        m_7678_(v[0], v[1], v[2], (float) v[6], (float) v[7]);
        m_20334_(v[3], v[4], v[5]);
        onGround = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (var p : caps) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    public enum RemovalReason { KILLED, DISCARDED }
}
