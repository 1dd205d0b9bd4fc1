/*
 * Exercises the slash arts that BladeCompat registers with slashblade, and the three entity kinds
 * they spawn: WeldetroSummonedSword, WeldetroDriveEntity and WeldetroCutEntity. Every test runs
 * against the one Host.level. Before each test, user() clears entities and sounds and builds a
 * fresh "Steve" holding namedblade3 with 1000 proud souls, plus an EnderMan from mob(0, 64, 4) as
 * the default target. Arts are fired through SlashArts.perform. Their results are then read back
 * from Host.level, the player's persistent data and the blade state.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import mods.flammpfeil.slashblade.ability.StunManager;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryManager;

import standin.Host;
import weldetro.compat.blade.*;

/** Slash arts and their entities, with slashblade loaded. */
class ArtsTest {
    /**
     * Rebuilt by user() before each test, so no test sees another test's player, blade or target.
     */
    ServerPlayer user;
    ItemStack blade;
    ISlashBladeState state;
    EnderMan target;

    /**
     * Runs once for the class, with false as the first argument and slashblade as the only mod id.
     */
    @BeforeAll
    static void start() { Game.start(false, "slashblade"); }

    @BeforeEach
    void user() {
        // Only entities and sounds are cleared here. Blocks, particles and game time carry over
        // between tests, so tests that read them reset them first, as summonedSwordBursts does
        // with Host.level.blocks.
        Host.level.entities.clear();
        Host.level.sounds.clear();
        user = Host.player("Steve");
        user.m_6034_(0, 64, 0);
        user.m_6853_(true);
        blade = BladeTest.named("namedblade3");
        blade.m_41721_(0);
        // The level-3 enchantment is part of the setup under which the damages checked below, such
        // as 7.0 and 10.0, are expected.
        EnchantmentHelper.m_44865_(java.util.Map.of(Enchantments.f_44986_, 3), blade);
        user.m_21008_(InteractionHand.MAIN_HAND, blade);
        state = BladeTest.state(blade);
        // 1000 souls is enough for sabailou1 to pay from souls (1000 becomes 970).
        // payingWithSoulsOrDurability lowers the count to 10 to reach the durability path.
        state.setProudSoulCount(1000);
        target = mob(0, 64, 4);
    }

    static EnderMan mob(double x, double y, double z) {
        var mob = (EnderMan) EntityType.f_20566_.m_20615_(Host.level);
        mob.m_6034_(x, y, z);
        Host.level.m_7967_(mob);
        return mob;
    }

    /**
     * Returns perform's boolean, but the tests ignore it and check the art's effects on the level
     * instead.
     */
    boolean art(String name) { return SlashArts.perform(user, BladeCompat.id(name)); }
    <T extends Entity> List<T> all(Class<T> type) { return Host.level.m_6443_(type, null, e -> true); }

    @Test
    void registration() {
        for (String name : WeldetroArts.NAMES) {
            ComboState combo = RegistryManager.get(ComboState.REGISTRY_KEY).getValue(BladeCompat.id(name));
            assertEquals(BladeCompat.id(name), RegistryManager.get(SlashArts.REGISTRY_KEY).getValue(BladeCompat.id(name)).getComboState(user));
            // A name is "draw" if it starts with "iai" or is saxianshizhan3, and "short" if it is
            // draw or one of three more listed names. For example, iai_speed is draw and short,
            // sabailou3 is short only, and sakuya is neither.
            boolean draw = name.startsWith("iai") || name.equals("saxianshizhan3"), short_ = draw || List.of("sabailou3", "saxianshizhan2", "slashdimension_old").contains(name);
            // Example: iai_speed expects frames 1923 to 1928, speed 0.5 and priority 20. sakuya
            // expects 2000 to 2019, speed 1 and priority 20.
            assertEquals(List.of(short_ ? 1923 : 2000, short_ ? 1928 : 2019, draw ? 0.5F : 1F, 20), List.of(combo.getStartFrame(), combo.getEndFrame(), combo.getSpeed(), combo.getPriority()));
            // Each art's combo state leads to NONE, both normally and on timeout, so an art never
            // chains into another state.
            assertEquals(ComboStateRegistry.NONE.getId(), combo.getNext(user));
            assertEquals(ComboStateRegistry.NONE.getId(), combo.getNextOfTimeout(user));
        }
    }

    @Test
    void payingWithSoulsOrDurability() {
        art("sabailou1");
        // sabailou1 costs 30 souls (1000 becomes 970) and leaves the blade undamaged.
        assertEquals(List.of(970, 0), List.of(state.getProudSoulCount(), blade.m_41773_()));
        assertEquals(1, user.effects.get(MobEffects.f_19596_).m_19564_());
        state.setProudSoulCount(10);
        art("sabailou2");
        // With only 10 souls, sabailou2 leaves the souls untouched and charges 20 durability
        // instead.
        assertEquals(List.of(10, 20), List.of(state.getProudSoulCount(), blade.m_41773_()));
        art("sabailou3");
        assertTrue(blade.m_41619_());
    }

    @Test
    void targeting() {
        var locked = mob(10, 64, 0);
        // A locked target takes priority over the nearer EnderMan at z 4.
        state.setTargetEntityId(locked);
        assertSame(locked, WeldetroArts.findTarget(user, state));
        state.setTargetEntityId(null);
        assertSame(target, WeldetroArts.findTarget(user, state));
        // Once both share the team "red", the only candidate is filtered out and findTarget yields
        // null.
        target.team = user.team = "red";
        assertNull(WeldetroArts.findTarget(user, state));
        var other = Host.player("Alex");
        // With the server flag passed to m_129997_ set to false, another player is not a valid
        // target. The user itself is never valid.
        Host.server.m_129997_(false);
        assertFalse(WeldetroArts.validTarget(user, other) || WeldetroArts.validTarget(user, user));
        Host.server.m_129997_(true);
        assertTrue(WeldetroArts.validTarget(user, other));
        other.spectator = true;
        assertFalse(WeldetroArts.validTarget(user, other));
        // With no target left, iai and saxianshizhan together leave one sound, spawn no drive and
        // charge no souls (still 1000).
        target.m_146870_();
        art("iai");
        art("saxianshizhan");
        assertEquals(List.of(1, 0, 1000), List.of(Host.level.sounds.size(), all(WeldetroDriveEntity.class).size(), state.getProudSoulCount()));
    }

    @Test
    void artEffects() {
        art("sakuya");
        assertEquals(6, all(WeldetroSummonedSword.class).size());
        assertEquals(7.0, all(WeldetroSummonedSword.class).get(0).getDamage());
        user.m_6853_(false);
        // With the flag passed to m_6853_ now false, sakuya2 is expected to spawn 4 drives and 2
        // cuts with damage 10.0.
        art("sakuya2");
        assertEquals(List.of(4, 2, 10.0), List.of(all(WeldetroDriveEntity.class).size(), all(WeldetroCutEntity.class).size(), all(WeldetroCutEntity.class).get(0).getDamage()));
        art("iai_speed");
        // iai_speed adds 4 drives to the 4 already present (8 in all) and raises the effect
        // amplifier to 4.
        assertEquals(List.of(8, 4), List.of(all(WeldetroDriveEntity.class).size(), user.effects.get(MobEffects.f_19596_).m_19564_()));
        user.m_6853_(true);
        art("saxianshizhan");
        // saxianshizhan moves the user to the target's x 0 and z 4 and gives the target an upward
        // motion of 0.5.
        assertEquals(List.of(0.0, 4.0, 0.5), List.of(user.m_20185_(), user.m_20189_(), target.m_20184_().f_82480_));
        assertTrue(target.lastHurt > 0);
        art("spear2");
        // spear2 starts a 7-tick counter in the user's persistent data and sets the user's z
        // motion to 3.5.
        assertEquals(7, user.getPersistentData().m_128451_("WeldetroSpearTicks"));
        assertEquals(3.5, user.m_20184_().f_82481_, 1e-9);
    }

    @Test
    void spearTicksDeflectAndHit() {
        target.m_6034_(0, 64, 1);
        var fireball = (LargeFireball) EntityType.f_20463_.m_20615_(Host.level);
        // The fireball's owner is the target, so the test can check that spear2 hands ownership to
        // the user.
        fireball.m_5602_(target);
        fireball.m_6034_(1, 64, 0);
        Host.level.m_7967_(fireball);
        art("spear2");
        // The first tick only deflects, taking over the fireball without hurting the target. The
        // hit lands on the second tick.
        Host.tick();
        assertSame(user, fireball.m_19749_());
        assertEquals(0, target.lastHurt);
        Host.tick();
        assertTrue(target.lastHurt > 0);
        // Two ticks have run since spear2 set the counter to 7, so it falls by one per tick to 5.
        assertEquals(5, user.getPersistentData().m_128451_("WeldetroSpearTicks"));
    }

    /**
     * Builds a sword shot by the user with damage 6, aimed at the current target with the given
     * delay, and adds it to the level.
     */
    WeldetroSummonedSword sword(int delay) {
        var sword = new WeldetroSummonedSword(BladeCompat.SWORDS.get(), Host.level);
        sword.setShooter(user);
        sword.setDamage(6);
        sword.configure(target, delay, 0);
        Host.level.m_7967_(sword);
        return sword;
    }

    @Test
    void moreArts() {
        art("saxianshizhan2");
        // saxianshizhan2 moves the user to (0, 4), spawns 4 cuts and gives the user a z motion of
        // -2.5.
        assertEquals(List.of(0.0, 4.0, 4, -2.5), List.of(user.m_20185_(), user.m_20189_(), all(WeldetroCutEntity.class).size(), user.m_20184_().f_82481_));
        assertTrue(target.lastHurt > 0);
        // The cuts are removed so that the indexes used by the checks below count only cuts from
        // later arts.
        Host.level.entities.removeIf(e -> e instanceof WeldetroCutEntity);
        art("saxianshizhan4");
        assertEquals(List.of(10, 1, 0.5), List.of(all(WeldetroSummonedSword.class).size(), all(WeldetroCutEntity.class).size(), target.m_20184_().f_82480_));
        art("slashdimension_old");
        // Index 1 is the cut from slashdimension_old, since saxianshizhan4 made index 0. It is
        // expected to carry damage 1.7.
        assertEquals(1.7, all(WeldetroCutEntity.class).get(1).getDamage(), 1e-6);
        assertTrue(Host.level.particles.stream().anyMatch(p -> p[0] == net.minecraft.core.particles.ParticleTypes.f_123813_));
        user.m_6853_(false);
        target = mob(0, 64, 6);
        art("saxianshizhan3");
        // Index 2 is saxianshizhan3's cut. It is aimed at the new mob at z 6, with the flag passed
        // to m_6853_ set to false.
        assertEquals(List.of(-2.5, 6.0), List.of(user.m_20184_().f_82480_, all(WeldetroCutEntity.class).get(2).getDamage()));
    }

    @Test
    void summonedSwordBursts() {
        // A hold limit of -100 is used so the swords here are expected to fly at once.
        user.getPersistentData().m_128356_("SB.BSHOLDLIMIT", -100);
        target.m_6034_(0, 65, 30);
        // Builds a 3-by-3 wall of blocks at z 20, between the sword and the target raised to z 30.
        for (int x = -1; x < 2; x++) for (int y = 65; y < 68; y++) Host.level.m_7731_(new BlockPos(x, y, 20), Blocks.f_50069_.m_49966_(), 3);
        var walled = sword(0);
        for (int i = 0; i < 20; i++) Host.tick();
        // The wall stops the sword within 20 ticks, so it is removed and the target is never hurt.
        assertTrue(walled.m_213877_());
        assertEquals(0, target.lastHurt);
        Host.level.blocks.clear();
        var fireball = (LargeFireball) EntityType.f_20463_.m_20615_(Host.level);
        fireball.m_6034_(0, 65, 8);
        Host.level.m_7967_(fireball);
        var deflecting = sword(0);
        for (int i = 0; i < 10; i++) Host.tick();
        assertTrue(deflecting.m_213877_());
        // A sword that meets a fireball on its way takes the fireball over for the user and is
        // removed.
        assertSame(user, fireball.m_19749_());
        var stuck = sword(0);
        stuck.setHitEntity(target);
        var near = mob(stuck.m_20185_(), stuck.m_20186_(), stuck.m_20189_());
        stuck.burst();
        // The test zeroes f_19802_ on near between the two bursts. After both, near reads 19F
        // while the target the sword sticks in still reads 0.
        near.f_19802_ = 0;
        stuck.burst();
        assertEquals(List.of(19F, 0F), List.of(near.m_21223_(), target.lastHurt));
    }

    @Test
    void summonedSwordOrbitsFliesSticksAndBursts() {
        var sword = sword(2);
        user.getPersistentData().m_128356_("SB.BSHOLDLIMIT", 5);
        Host.level.setGameTime(0);
        // With delay 2 and hold limit 5, the loop is expected to reach game time 7 before, or
        // exactly as, the sword fires.
        for (int i = 0; i < 7 && !sword.hasFired(); i++) Host.tick();
        assertEquals(7, Host.level.m_46467_());
        for (int i = 0; i < 30 && sword.getHitEntity() == null; i++) Host.tick();
        assertSame(target, sword.getHitEntity());
        assertTrue(target.lastDamageSource.isType("weldetro:phantom"));
        assertTrue(StunManager.isStunned(target));
        var copy = new WeldetroSummonedSword(BladeCompat.SWORDS.get(), Host.level);
        // Reading the saved tag into a new sword must keep damage, delay, the phase age, the stuck
        // target and the owner.
        copy.m_20258_(sword.m_20240_(new CompoundTag()));
        assertEquals(List.of(6.0, 2, 0, true, user), List.of(copy.getDamage(), copy.getDelay(), copy.phaseAge(), copy.getHitEntity() == target, copy.m_19749_()));
        double offset = sword.m_20189_() - target.m_20189_();
        target.m_6034_(0, 64, 10);
        Host.tick();
        // A stuck sword keeps its z offset from the target, so after the target jumps to z 10 the
        // sword sits at 10 plus that offset.
        assertEquals(10 + offset, sword.m_20189_(), 1e-9);
        // 200 more ticks are expected to outlast the stuck sword's life.
        for (int i = 0; i < 200; i++) Host.tick();
        assertTrue(sword.m_213877_());
        var lone = new WeldetroSummonedSword(BladeCompat.SWORDS.get(), Host.level);
        Host.level.m_7967_(lone);
        Host.tick();
        // A sword with no shooter and no target is removed on its first tick.
        assertTrue(lone.m_213877_());
    }

    @Test
    void driveDeflectsHitsAcceleratesAndStops() {
        var drive = new WeldetroDriveEntity(BladeCompat.DRIVE.get(), Host.level);
        drive.setShooter(user);
        drive.setDamage(0.5);
        drive.setLifetime(20);
        drive.m_6034_(0, 64, 3.5);
        drive.m_20334_(0, 0, 0.1);
        Host.level.m_7967_(drive);
        var fireball = (LargeFireball) EntityType.f_20463_.m_20615_(Host.level);
        fireball.m_6034_(0, 64, 3);
        Host.level.m_7967_(fireball);
        Host.tick();
        // Each tick speeds the drive up by 5%: 0.1 × 1.05 = 0.105.
        assertEquals(0.105, drive.m_20184_().f_82481_, 1e-9);
        // Either outcome of meeting the fireball is accepted: the fireball is removed or it is
        // handed to the user.
        assertTrue(fireball.m_213877_() || fireball.m_19749_() == user);
        Host.tick();
        // On the second tick the drive, with damage 0.5, reaches the target at z 4. The target is
        // expected to record 1F with the phantom damage type.
        assertEquals(List.of(1F, true), List.of(target.lastHurt, target.lastDamageSource.isType("weldetro:phantom")));
        var copy = new WeldetroDriveEntity(BladeCompat.DRIVE.get(), Host.level);
        copy.m_20258_(drive.m_20240_(new CompoundTag()));
        // The copy restores f_19797_ as 2, matching the two ticks run, along with the owner.
        assertEquals(List.of(2, user), List.of(copy.f_19797_, copy.m_19749_()));
        Host.level.m_7731_(BlockPos.m_274446_(drive.m_20182_()), Blocks.f_50069_.m_49966_(), 3);
        var brief = new WeldetroDriveEntity(BladeCompat.DRIVE.get(), Host.level);
        brief.setLifetime(1);
        Host.level.m_7967_(brief);
        Host.tick();
        // A block at the drive's own position, and a lifetime of 1 for brief, each end their drive
        // within one tick.
        assertTrue(drive.m_213877_() && brief.m_213877_());
    }

    @Test
    void cutLocksEndermenAndPushes() {
        var cut = new WeldetroCutEntity(BladeCompat.CUT.get(), Host.level);
        cut.setShooter(user);
        cut.setLifetime(6);
        cut.m_6034_(0, 63, 4);
        Host.level.m_7967_(cut);
        Host.level.setGameTime(0);
        Host.tick();
        Host.tick();
        // Two ticks after game time 0, the lock is set to 2 + 200 = 202.
        assertEquals(202, target.getPersistentData().m_128454_("WeldetroTeleportBlockedUntil"));
        assertFalse(target.teleport(0, 64, 20));
        // After two ticks the cut has locked the EnderMan but not pushed it yet. The push of 0.5
        // shows after the fourth tick.
        assertEquals(0, target.m_20184_().f_82481_);
        Host.tick();
        Host.tick();
        assertEquals(0.5, target.m_20184_().f_82481_, 1e-9);
        assertFalse(Host.level.sounds.isEmpty());
        var copy = new WeldetroCutEntity(BladeCompat.CUT.get(), Host.level);
        copy.m_20258_(cut.m_20240_(new CompoundTag()));
        // The copy's f_19797_ of 4 matches the four ticks run so far.
        assertEquals(List.of(4, user), List.of(copy.f_19797_, copy.m_19749_()));
        EnchantmentHelper.m_44865_(java.util.Map.of(Enchantments.f_44987_, 2), blade);
        Host.tick();
        Host.tick();
        // After the user's blade gets level 2 of f_44987_, the push reads -1 instead of 0.5. By
        // the sixth tick the cut, whose lifetime is 6, is removed.
        assertEquals(-1, target.m_20184_().f_82481_, 1e-9);
        assertTrue(cut.m_213877_());
    }
}
