/*
 * Defines thirteen blade arts by name and registers, for each, a combo state whose click action
 * runs perform and a slash art that points at that combo. perform runs on the server, finds a
 * target (a locked one or the nearest in a forward sweep), pays in proud souls or, failing that,
 * durability, and then applies the named art's mix of buffs, dashes, teleports, melee hits and
 * spawned drive, sword and cut entities. Every art except the sabailou ones and spear2 needs a
 * target; without one it costs nothing, and only the iai and sakuya arts make a sound. spearTick
 * deflects projectiles and strikes nearby targets for an art that lasts over several ticks.
 */
package weldetro.compat.blade;

import java.util.Optional;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;
import mods.flammpfeil.slashblade.util.AttackManager;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class WeldetroArts
{
    /**
     * Order does not matter, but each name is used as the registry id and as the key of the
     * switches in perform, so a rename has to match in both.
     */
    public static final String[] NAMES = {
        "sakuya", "spear2", "saxianshizhan", "sabailou1", "saxianshizhan2",
        "sabailou2", "saxianshizhan4", "saxianshizhan3", "sabailou3",
        "iai", "slashdimension_old", "sakuya2", "iai_speed"
    };

    public static void register()
    {
        for(String name : NAMES)
        {
            ResourceLocation id = BladeCompat.id(name);
            // Draw arts (iai, iai_speed, saxianshizhan3) and the legacy ones use frames 1923-1928
            // instead of 2000-2019; draw arts also play at half speed.
            boolean draw = name.startsWith("iai") || name.equals("saxianshizhan3");
            boolean legacy = name.equals("sabailou3") || name.equals("saxianshizhan2") || name.equals("slashdimension_old");
            BladeCompat.COMBOS.register(name, () -> ComboState.Builder.newInstance()
                .startAndEnd(draw || legacy ? 1923 : 2000, draw || legacy ? 1928 : 2019)
                .speed(draw ? 0.5F : 1.0F).priority(20)
                .next(e -> ComboStateRegistry.NONE.getId()).nextOfTimeout(e -> ComboStateRegistry.NONE.getId())
                .clickAction(e -> perform(name, e)).build());
            // Proud soul cost is zero here because perform pays through pay, which falls back to
            // durability.
            BladeCompat.ARTS.register(name, () -> new SlashArts(e -> id).setComboStateSuper(e -> id).setProudSoulCost(0));
        }
    }

    /**
     * A locked target wins if it is valid and closer than 30. Otherwise the user's box, widened by
     * 2 across and 0.25 up, is pushed along the look vector by 2, 4, ... 18; the first step with
     * any valid entity returns the closest one, and null comes back after all nine steps find
     * none.
     */
    public static Entity findTarget(LivingEntity user, ISlashBladeState state)
    {
        Entity locked = state.getTargetEntity(user.m_9236_());
        if(validTarget(user, locked) && user.m_20270_(locked) < 30.0F)
        {
            return locked;
        }
        for(int distance = 2; distance < 20; distance += 2)
        {
            AABB bounds = user.m_20191_().m_82377_(2.0, 0.25, 2.0).m_82383_(user.m_20154_().m_82541_().m_82490_(distance));
            Entity closest = null;
            float best = 30.0F;
            for(Entity candidate : user.m_9236_().m_6249_(user, bounds, e -> validTarget(user, e)))
            {
                float length = user.m_20270_(candidate);
                if(length < best)
                {
                    closest = candidate;
                    best = length;
                }
            }
            if(closest != null) return closest;
        }
        return null;
    }

    /**
     * Only living entities that are not the user and pass the other checks count; one player may
     * target another only when the user's m_7099_ allows it.
     */
    public static boolean validTarget(LivingEntity user, Entity target)
    {
        return target instanceof LivingEntity living && living.m_6084_() && target != user
            && !target.m_5833_() && !user.m_7307_(target)
            && (!(user instanceof Player player) || !(target instanceof Player other) || player.m_7099_(other));
    }

    /**
     * Projectiles owned by the user are left alone. A hurting projectile is hit with damage and
     * stays when that hit succeeds; every other case goes to m_146870_.
     */
    public static void deflect(Entity user, Projectile projectile, float damage)
    {
        if(projectile.m_19749_() == user) return;
        if(projectile instanceof AbstractHurtingProjectile && user instanceof LivingEntity living
            && projectile.m_6469_(user.m_269291_().m_269333_(living), damage))
        {
            return;
        }
        projectile.m_146870_();
    }

    /**
     * Covers a cube 1.5 out on each side of the user. Projectiles are handled every call, but
     * melee hits only land on even ages and only while the main hand holds a slash blade.
     */
    public static void spearTick(LivingEntity user, int age)
    {
        AABB box = new AABB(user.m_20182_().m_82492_(1.5, 1.5, 1.5), user.m_20182_().m_82520_(1.5, 1.5, 1.5));
        for(Projectile projectile : user.m_9236_().m_6443_(Projectile.class, box, p -> p.m_19749_() != user))
        {
            deflect(user, projectile, 1.0F);
        }
        if(age % 2 == 0 && user.m_21205_().m_41720_() instanceof ItemSlashBlade)
        {
            for(Entity victim : user.m_9236_().m_6249_(user, box, e -> validTarget(user, e)))
            {
                melee(user, victim);
            }
        }
    }

    /**
     * Souls are never spent in part: with 20 souls and a cost of 30, the full durability wear
     * applies instead.
     */
    private static void pay(LivingEntity user, ItemStack stack, ISlashBladeState state, int soul, int durability)
    {
        if(state.getProudSoulCount() >= soul)
            state.setProudSoulCount(state.getProudSoulCount() - soul);
        else
            stack.m_41622_(durability, user, ItemSlashBlade.getOnBroken(stack));
    }

    private static void effect(LivingEntity user, MobEffect effect, int ticks, int amplifier)
    {
        user.m_7292_(new MobEffectInstance(effect, ticks, amplifier, true, true));
    }

    /**
     * Sets horizontal speed along the user's yaw and keeps vertical speed: yaw 0 pushes toward +Z
     * and yaw 90 toward -X. A negative speed moves backwards.
     */
    private static void rush(LivingEntity user, double speed)
    {
        double yaw = Math.toRadians(user.m_146908_());
        user.m_20334_(-Math.sin(yaw) * speed, user.m_20184_().f_82480_, Math.cos(yaw) * speed);
        user.f_19864_ = true;
    }

    /**
     * Moves to the target's X and Z; the height is the target's only when targetY is true.
     */
    private static void teleport(LivingEntity user, Entity target, boolean targetY)
    {
        user.m_6021_(target.m_20185_(), targetY ? target.m_20186_() : user.m_20186_(), target.m_20189_());
        user.f_19864_ = true;
    }

    private static void melee(LivingEntity user, Entity target)
    {
        AttackManager.doMeleeAttack(user, target, true, true);
    }

    private static void launch(Entity target)
    {
        target.m_20334_(0.0, 0.5, 0.0);
        target.f_19864_ = true;
    }

    /**
     * Runs only on a server level and only with a blade state on the main-hand stack.
     */
    public static void perform(String name, LivingEntity user)
    {
        if(!(user.m_9236_() instanceof ServerLevel world)) return;
        ItemStack stack = user.m_21205_();
        Optional<ISlashBladeState> optional = stack.getCapability(ItemSlashBlade.BLADESTATE).resolve();
        if(optional.isEmpty()) return;
        ISlashBladeState state = optional.get();
        Entity target = findTarget(user, state);
        // The sabailou arts and spear2 do not use the target, so they run without one; the rest
        // fall to the else branch when findTarget returns null.
        if((name.startsWith("sabailou") || name.equals("spear2")) || target != null)
        {
            int cost = switch(name) { case "sabailou1" -> 30; case "sabailou2" -> 60; case "sabailou3" -> 100; case "iai" -> 25; case "saxianshizhan4", "iai_speed" -> 50; default -> 20; };
            // sabailou3's wear is the stack's m_41776_ plus one, so paying it in durability
            // consumes the whole remaining value.
            int wear = switch(name) { case "sabailou2", "iai_speed" -> 20; case "sabailou3" -> stack.m_41776_() + 1; case "saxianshizhan", "saxianshizhan2", "saxianshizhan3" -> 15; case "saxianshizhan4" -> 25; default -> 10; };
            pay(user, stack, state, cost, wear);
            int level = EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack);
            float amplifier = state.getAttackAmplifier();
            switch(name)
            {
                case "sabailou1" -> effect(user, MobEffects.f_19596_, 1_200, 1);
                case "sabailou2" -> { effect(user, MobEffects.f_19596_, 1_200, 2); effect(user, MobEffects.f_19610_, 100, 3); effect(user, MobEffects.f_19600_, 1_200, 1); }
                case "sabailou3" -> { effect(user, MobEffects.f_19605_, 80, 3); effect(user, MobEffects.f_19600_, 80, 1); effect(user, MobEffects.f_19608_, 80, 3); effect(user, MobEffects.f_19611_, 80, 3); effect(user, MobEffects.f_19601_, 10, 4); }
                // A grounded user rushes at 3.5 and an airborne one at about 1.225, and seven
                // ticks are stored in persistent data under WeldetroSpearTicks.
                case "spear2" -> { rush(user, user.m_20096_() ? 3.5 : 1.2249999999999999); user.getPersistentData().m_128405_("WeldetroSpearTicks", 7); }
                // Damage is 5 + amplifier*level/3: an amplifier of 1.5 and level 3 give 6.5. On
                // the ground, sakuya summons 6 swords and sakuya2 summons 8; in the air, sakuya
                // fires 2 drives 90 degrees apart. sakuya2 fires 4 drives 45 degrees apart either
                // way, and in the air it adds two cuts at the target's mid-height with 3 more
                // damage.
                case "sakuya", "sakuya2" -> { float damage = 5.0F + amplifier * (level / 3.0F); boolean enhanced = name.equals("sakuya2"); if(user.m_20096_()) swords(user, target, damage, enhanced ? 8 : 6, state.getColorCode()); if(!user.m_20096_() || enhanced) drives(user, damage, enhanced ? 4 : 2, enhanced ? 45 : 90, 2.0F, 20, state.getColorCode()); if(enhanced && !user.m_20096_()) for(int index = 0; index < 2; index++) cut(user, target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0), damage + 3.0F, 20, 0x3333FF); }
                case "iai", "iai_speed" -> { drives(user, 2.0F + amplifier * (level / 2.0F), 4, 45, name.equals("iai") ? 0.3F : 2.0F, 20, state.getColorCode()); if(name.equals("iai_speed")) effect(user, MobEffects.f_19596_, 1_200, 4); }
                case "saxianshizhan" -> { if(user.m_20096_()) { teleport(user, target, true); rush(user, 4.5); cut(user, target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0), 6.0F, 2, 0xFFE4E1); melee(user, target); launch(target); } }
                // Each offset is a float in [0,1) plus an int from 0 to 3, so it lies in [0,4) and
                // is used for both X and Z, which spreads the cuts along a diagonal. The closing
                // rush of -2.5 sends the user backwards.
                case "saxianshizhan2" -> { if(user.m_20096_()) { teleport(user, target, false); rush(user, 2.5); } for(Entity victim : world.m_6249_(user, target.m_20191_().m_82377_(2.0, 0.25, 2.0), e -> validTarget(user, e))) melee(user, victim); for(int index = 0; index < 4; index++) { float offset = user.m_217043_().m_188501_() + user.m_217043_().m_188503_(4); cut(user, target.m_20182_().m_82520_(offset, target.m_20206_() / 2.0F, offset), 1.0F + amplifier * (level / 5.0F), 20, 0xFFE4E1); } rush(user, -2.5); }
                // An airborne user has vertical speed replaced by -2.5 and gets an extra melee hit
                // before the cut.
                case "saxianshizhan3" -> { teleport(user, target, false); if(!user.m_20096_()) { user.m_20256_(user.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82520_(0.0, -2.5, 0.0)); melee(user, target); } cut(user, target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0), 6.0F, 2, 0xFFE4E1); melee(user, target); launch(target); }
                case "saxianshizhan4" -> { if(user.m_20096_()) { rush(user, 12.5); swords(user, target, 4.0F + amplifier * (level / 3.0F), 10, state.getColorCode()); cut(user, target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0), 6.0F, 2, 0xFFE4E1); melee(user, target); launch(target); } }
                case "slashdimension_old" -> { for(Entity victim : world.m_6249_(user, target.m_20191_().m_82377_(2.0, 0.25, 2.0), e -> validTarget(user, e))) melee(user, victim); cut(user, target.m_20182_().m_82520_(0.0, target.m_20206_() / 2.0F, 0.0), 0.5F + amplifier * (level / 5.0F), 1, 0xFFFFFF); world.m_8767_(ParticleTypes.f_123813_, target.m_20185_(), target.m_20186_() + target.m_20206_(), target.m_20189_(), 3, 1.0, 1.0, 1.0, 0.0); world.m_5594_(null, user.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.5F, 1.0F); }
            }
            // Runs after every art that passed the target check; sakuya, sakuya2 and spear2 share
            // one sound and the rest use the other.
            world.m_8767_(ParticleTypes.f_123766_, user.m_20185_(), user.m_20186_() + 1.0, user.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
            world.m_5594_(null, user.m_20183_(), name.startsWith("sakuya") || name.equals("spear2") ? SoundEvents.f_11913_ : SoundEvents.f_11704_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        else if(name.startsWith("iai") || name.startsWith("sakuya"))
        {
            world.m_5594_(null, user.m_20183_(), SoundEvents.f_11704_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /**
     * Drives start at half eye height and are rolled i*angle apart: 4 drives at 45 give 0, 45, 90
     * and 135. All of them travel along the look vector at the given speed, with zero spread.
     */
    private static void drives(LivingEntity user, float damage, int count, int angle, float speed, int lifetime, int color)
    {
        for(int i = 0; i < count; i++)
        {
            WeldetroDriveEntity drive = new WeldetroDriveEntity(BladeCompat.DRIVE.get(), user.m_9236_());
            drive.setShooter(user); drive.setDamage(damage); drive.setColor(color);
            drive.m_7678_(user.m_20185_(), user.m_20186_() + user.m_20192_() / 2.0F, user.m_20189_(), user.m_146908_(), user.m_146909_());
            drive.setRotationRoll(i * angle); drive.setSpeed(speed); drive.setLifetime(lifetime);
            Vec3 direction = user.m_20154_();
            drive.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, speed, 0.0F);
            user.m_9236_().m_7967_(drive);
        }
    }

    /**
     * Each sword i gets configure(target, 9 + 2*i, i), so 6 swords get 9, 11, 13, 15, 17 and 19.
     */
    private static void swords(LivingEntity user, Entity target, float damage, int count, int color)
    {
        for(int i = 0; i < count; i++)
        {
            WeldetroSummonedSword sword = new WeldetroSummonedSword(BladeCompat.SWORDS.get(), user.m_9236_());
            sword.setShooter(user); sword.setDamage(damage); sword.setColor(color);
            sword.configure(target, 9 + i * 2, i);
            user.m_9236_().m_7967_(sword);
        }
    }

    private static void cut(LivingEntity user, Vec3 pos, float damage, int lifetime, int color)
    {
        WeldetroCutEntity cut = new WeldetroCutEntity(BladeCompat.CUT.get(), user.m_9236_());
        cut.setShooter(user); cut.m_146884_(pos); cut.setDamage(damage); cut.setLifetime(lifetime); cut.setColor(color);
        user.m_9236_().m_7967_(cut);
    }
}
