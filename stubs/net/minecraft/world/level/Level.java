// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level implements BlockGetter {
    public final boolean f_46443_; // isClientSide
    private final RegistryAccess access;
    private DamageSources damageSources;
    public long gameTime;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Object[]> sounds = new ArrayList<>(); // {SoundEvent, SoundSource, Vec3, volume, pitch}
    public final List<Object[]> particles = new ArrayList<>(); // {ParticleOptions, x, y, z, ...}

    public Level(boolean client, RegistryAccess access) { f_46443_ = client; this.access = access; }

    public long m_46467_() { return gameTime; } // getGameTime
    public void setGameTime(long time) { gameTime = time; }
    public RegistryAccess m_9598_() { return access; } // registryAccess
    /**
     * Always null, even for a level that is not client-side.
     */
    public MinecraftServer m_7654_() { return null; } // getServer

    public DamageSources m_269111_() { // damageSources
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_151523_(BlockEntity e) { blockEntities.put(e.m_58899_(), e); } // setBlockEntity
    public boolean m_7967_(Entity e) { if (!entities.contains(e)) entities.add(e); return true; } // addFreshEntity

    /**
     * Ignores flags, sends no block updates and always returns true, where Minecraft notifies
     * neighbours and clients as the flags say.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        return true;
    }

    public Entity m_6815_(int id) { // getEntity
        for (Entity e : entities) if (e.m_19879_() == id && !e.m_213877_()) return e;
        return null;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities; a null box (host use) means anywhere
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.m_213877_() && (box == null || e.m_20191_().m_82381_(box)) && filter.test(e)) out.add(e);
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, type::isInstance)) if (filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    // noCollision: no block with a collision shape meets the entity's box (mobs and items don't block)
    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        for (int x = (int) Math.floor(box.f_82288_); x <= box.f_82291_; x++)
            for (int y = (int) Math.floor(box.f_82289_); y <= box.f_82292_; y++)
                for (int z = (int) Math.floor(box.f_82290_); z <= box.f_82293_; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!m_8055_(pos).m_60812_(this, pos).m_83281_() && new AABB(pos).m_82381_(box)) return false;
                }
        return true;
    }

    // clip: steps along the segment; the first block with a collision shape is the hit
    public BlockHitResult m_45547_(ClipContext c) {
        Vec3 d = c.to.m_82546_(c.from);
        Direction face = Direction.m_122372_((float) -d.f_82479_, (float) -d.f_82480_, (float) -d.f_82481_);
        int steps = (int) Math.ceil(d.m_82553_() * 20) + 1;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = c.from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(at);
            if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) return new BlockHitResult(at, face, pos, i == 0);
        }
        return BlockHitResult.m_82426_(c.to, face.m_122424_(), BlockPos.m_274446_(c.to));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(player, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, sound, source, volume, pitch);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        sounds.add(new Object[]{sound, source, new Vec3(x, y, z), volume, pitch});
    }

    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Object[]{p, x, y, z, dx, dy, dz}); } // addParticle
}
