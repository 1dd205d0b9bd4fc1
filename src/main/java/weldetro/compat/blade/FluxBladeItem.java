/*
 * Gives a blade an energy store kept in the stack's tag under "Energy", clamped to 0..CAPACITY on
 * every read, and an "Empowered" flag that only counts while that energy is above zero. toggle
 * flips the flag on the server; switching it on also tops the holder's concentration rank up to
 * five units and charges a startup fee scaled by the rank held before the top-up. While empowered,
 * each hit spends energy for extra flux damage, and the inventory tick drains a running cost every
 * ten game ticks. Other code moves energy in and out through the Forge energy capability, whose
 * storage reads and writes the same tag through energy and extract.
 */
package weldetro.compat.blade;

import java.util.List;

import mods.flammpfeil.slashblade.capability.concentrationrank.ConcentrationRankCapabilityProvider;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.capability.slashblade.NamedBladeStateCapabilityProvider;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

public class FluxBladeItem extends WeldetroBladeItem
{
    /**
     * Most energy the stack can hold; energy() clamps any stored value above this down to it.
     */
    public static final int CAPACITY = 4_000_000;
    /**
     * Most energy one receiveEnergy call accepts; extraction has no such limit.
     */
    public static final int TRANSFER = 20_000;

    public FluxBladeItem()
    {
        super("rf");
    }

    /**
     * Clamps the raw tag value, so a stored -5 reads as 0 and 5,000,000 reads as 4,000,000.
     */
    public static int energy(ItemStack stack)
    {
        return Math.max(0, Math.min(CAPACITY, stack.m_41784_().m_128451_("Energy")));
    }

    public static boolean empowered(ItemStack stack)
    {
        return energy(stack) > 0 && stack.m_41784_().m_128471_("Empowered");
    }

    /**
     * Takes at most what is stored, never a negative amount: asking for 300 with 200 stored
     * returns 200 and leaves 0. Reaching zero clears Empowered, so the flag cannot outlive the
     * charge.
     */
    public static int extract(ItemStack stack, int amount, boolean simulate)
    {
        int used = Math.min(Math.max(0, amount), energy(stack));
        if(!simulate)
        {
            stack.m_41784_().m_128405_("Energy", energy(stack) - used);
            if(energy(stack) == 0)
            {
                stack.m_41784_().m_128379_("Empowered", false);
            }
        }
        return used;
    }

    /**
     * Current concentration rank level at the entity's game time, or 0 when the entity has no rank
     * capability; the costs below use it as a power of two.
     */
    private static int rank(LivingEntity entity)
    {
        return entity.getCapability(ConcentrationRankCapabilityProvider.RANK_POINT)
            .map(rankPoint -> rankPoint.getRank(entity.m_9236_().m_46467_()).level)
            .orElse(0);
    }

    /**
     * Client calls and stacks of other items are ignored. Calling this while already empowered
     * turns the blade off, because enable is then false.
     */
    public static void toggle(Player player, ItemStack stack)
    {
        if(player.m_9236_().f_46443_ || !(stack.m_41720_() instanceof FluxBladeItem))
        {
            return;
        }

        // Turning on needs stored energy and a blade state that is not broken; a stack without the
        // blade state capability stays off.
        boolean enable = !empowered(stack) && energy(stack) > 0
            && stack.getCapability(BLADESTATE).map(state -> !state.isBroken()).orElse(false);
        stack.m_41784_().m_128379_("Empowered", enable);

        if(enable)
        {
            // Read before the rank is filled, so the startup fee scales with the rank the player
            // had, not the one they end with.
            int originalRank = rank(player);
            int startup = stack.m_41784_().m_128441_("StartupCost")
                ? Math.max(0, stack.m_41783_().m_128451_("StartupCost"))
                : 1_000;
            // A one-element array, because the lambda cannot assign a plain local.
            long[] added = {0L};
            // Fill the rank up to five units, paid for with stored energy
            player.getCapability(ConcentrationRankCapabilityProvider.RANK_POINT).ifPresent(rankPoint -> {
                // Missing points are counted against five units. With a unit capacity of 1000 and
                // 3500 points, missing is 1500.
                long missing = Math.max(0L, rankPoint.getUnitCapacity() * 5L - rankPoint.getRankPoint(player.m_9236_().m_46467_()));
                // Energy needed is the rounded-up missing*100/unitCapacity, capped by stored
                // energy: 150000/1000 gives 150, so one energy buys a hundredth of a unit.
                added[0] = Math.min(energy(stack), (missing * 100L + rankPoint.getUnitCapacity() - 1L) / rankPoint.getUnitCapacity());
                // Points granted are never more than missing: 150*1000/100 = 1500.
                rankPoint.addRankPoint(player, Math.min(missing, added[0] * rankPoint.getUnitCapacity() / 100L));
            });
            // Each energy used for the top-up costs double, plus startup*2^rank. At rank 0 with
            // the default startup that is 1000 + 150*2 = 1300. The long product is capped at
            // Integer.MAX_VALUE before the cast.
            extract(stack, (int)Math.min(Integer.MAX_VALUE, startup * (1L << originalRank) + added[0] * 2L), false);
        }

        player.m_9236_().m_5594_(null, player.m_20183_(), enable ? SoundEvents.f_12090_ : SoundEvents.f_11871_,
            SoundSource.PLAYERS, enable ? 0.4F : 0.2F, enable ? 1.0F : 0.6F);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        if(!attacker.m_9236_().f_46443_ && attacker instanceof Player player && empowered(stack))
        {
            int rank = rank(attacker);
            // Cost doubles per rank: rank 3 costs 800.
            int cost = 100 * (1 << rank);
            // extract drains whatever is left even when it falls short of the cost; in that case
            // no flux damage is dealt.
            if(extract(stack, cost, false) == cost)
            {
                // f_19802_ is zeroed so the flux damage is not blocked by the hit that precedes
                // it. That damage uses the weldetro:flux type and equals the rank.
                target.f_19802_ = 0;
                target.m_6469_(new DamageSource(attacker.m_9236_().m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("weldetro:flux"))),
                    player), rank);
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected)
    {
        super.m_6883_(stack, level, holder, slot, selected);
        // Runs on game ticks divisible by 10, and only when the stack is not the selected one or
        // the holder is a player for whom m_6117_ is false; a selected stack on a non-player
        // holder is never drained.
        if(empowered(stack) && level.m_46467_() % 10L == 0L && (!selected || holder instanceof Player p && !p.m_6117_()))
        {
            if(!level.f_46443_)
            {
                // The server drains RunningCost from the tag, or 100 when the tag lacks it, and
                // the client only shows a particle at the holder.
                extract(stack, stack.m_41784_().m_128441_("RunningCost")
                    ? Math.max(0, stack.m_41783_().m_128451_("RunningCost"))
                    : 100, false);
            }
            else
            {
                level.m_7106_(ParticleTypes.f_123771_,
                    holder.m_20185_(), holder.m_20186_(), holder.m_20189_(), 0.0, 0.02, 0.0);
            }
        }
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {
        return new FluxCapabilities(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag)
    {
        super.m_7373_(stack, level, lines, flag);
        lines.add(Component.m_237110_("weldetro.flux.energy", energy(stack), CAPACITY));
        lines.add(Component.m_237115_(empowered(stack) ? "weldetro.flux.on" : "weldetro.flux.off"));
    }

    /**
     * Adds the energy capability on top of the named blade state capabilities.
     */
    private static class FluxCapabilities extends NamedBladeStateCapabilityProvider
    {
        private final LazyOptional<IEnergyStorage> energy;

        FluxCapabilities(ItemStack stack)
        {
            super(stack);
            // Created lazily, and it captures the stack itself, so every call reads and writes
            // that stack's tag.
            energy = LazyOptional.of(() -> new IEnergyStorage()
            {
                public int receiveEnergy(int amount, boolean simulate)
                {
                    // Limited to TRANSFER and the room left: with 3,990,000 stored, a 50,000 offer
                    // accepts 10,000. Negative amounts accept 0.
                    int value = Math.min(Math.max(0, amount), Math.min(TRANSFER, CAPACITY - FluxBladeItem.energy(stack)));
                    if(!simulate)
                    {
                        stack.m_41784_().m_128405_("Energy", FluxBladeItem.energy(stack) + value);
                    }
                    return value;
                }
                public int extractEnergy(int amount, boolean simulate)
                {
                    return FluxBladeItem.extract(stack, amount, simulate);
                }
                public int getEnergyStored()
                {
                    return FluxBladeItem.energy(stack);
                }
                public int getMaxEnergyStored()
                {
                    return CAPACITY;
                }
                public boolean canExtract() { return true; }
                public boolean canReceive() { return true; }
            });
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
        {
            // Any other capability, such as the blade state, comes from the parent provider.
            return cap == ForgeCapabilities.ENERGY ? energy.cast() : super.getCapability(cap, side);
        }
    }
}
