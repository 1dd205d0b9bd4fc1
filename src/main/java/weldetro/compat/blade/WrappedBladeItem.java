/*
 * Item for blades that carry another item in their "WrapItem" tag. A blade without stored state
 * gets a sealed default state. Each hit first runs the inner item's own hit logic, and the blade
 * can be repaired with whatever repairs the inner item.
 */
package weldetro.compat.blade;

import java.util.Optional;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.capability.slashblade.NamedBladeStateCapabilityProvider;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class WrappedBladeItem extends WeldetroBladeItem {

    public WrappedBladeItem() {
        super("wrapped");
    }

    /**
     * Returns the wrapped item; callers test the result with isEmpty to see if anything is
     * wrapped.
     */
    public static ItemStack wrapped(ItemStack stack){
        return ItemStack.m_41712_(stack.m_41784_().m_128469_("WrapItem"));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        final NamedBladeStateCapabilityProvider provider = new NamedBladeStateCapabilityProvider(stack);
        // Defaults apply only when the stack has no saved "bladeState"; blades made by the
        // wrapping recipe carry one, so they keep the recipe's texture and attack.
        if (!stack.m_41784_().m_128441_("bladeState")) {
            final Optional<ISlashBladeState> state = provider.getCapability(BLADESTATE, null).resolve();
            if (state.isPresent()) {
                state.get().setNonEmpty();
                state.get().setSealed(true);
                state.get().setMaxDamage(40);
                state.get().setBaseAttackModifier(4);
                state.get().setModel(new ResourceLocation("weldetro:blade/blade.obj"));
                state.get().setTexture(new ResourceLocation("weldetro:blade/scabbard.png"));
            }
        }
        return provider;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        final ItemStack inner = wrapped(stack);
        if (!inner.m_41619_()){
            // Invulnerability ticks are saved, cleared so the inner item's hit is not blocked,
            // then restored before the wrapper's own hurtEnemy runs. A player attacker also
            // triggers the inner item's left-click handling.
            final int prev = target.f_19802_;
            if (attacker instanceof Player player)
                inner.m_41720_().onLeftClickEntity(inner, player, target);
            target.f_19802_ = 0;
            inner.m_41720_().m_7579_(inner, target, attacker);
            target.f_19802_ = prev;
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean m_6832_(ItemStack left, ItemStack right) {
        final ItemStack inner = wrapped(left);
        return (!inner.m_41619_() && inner.m_41720_().m_6832_(inner, right)) || super.m_6832_(left, right);
    }
}
