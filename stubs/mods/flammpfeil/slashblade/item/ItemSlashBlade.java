// Stand-in for SlashBlade's ItemSlashBlade.
package mods.flammpfeil.slashblade.item;

import java.util.List;
import java.util.function.Consumer;

import mods.flammpfeil.slashblade.capability.slashblade.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.*;

public class ItemSlashBlade extends SwordItem {
    public static final Capability<ISlashBladeState> BLADESTATE = new Capability<>("slashblade:bladestate");

    public ItemSlashBlade(Tier tier, int attack, float speed, Item.Properties properties) {
        super(tier, attack, speed, properties);
    }

    // What happens to the blade when its wear breaks it: its state turns broken.
    public static Consumer<LivingEntity> getOnBroken(ItemStack stack) {
        return user -> stack.getCapability(BLADESTATE).ifPresent(state -> state.setBroken(true));
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return new NamedBladeStateCapabilityProvider(stack);
    }

    // A blade's durability is its state's max damage when set.
    @Override
    public int getMaxDamage(ItemStack stack) {
        int max = stack.getCapability(BLADESTATE).map(ISlashBladeState::getMaxDamage).orElse(0);
        return max > 0 ? max : super.getMaxDamage(stack);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.getCapability(BLADESTATE).ifPresent(state -> {
            if (!target.m_6084_()) state.setKillCount(state.getKillCount() + 1);
        });
        // With no damage override here, Minecraft's hurtAndBreak still removes the stack once it
        // wears out, after marking it broken; in SlashBlade a worn-out blade stays as a broken
        // blade.
        stack.m_41622_(1, attacker, getOnBroken(stack));
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        stack.getCapability(BLADESTATE).ifPresent(state -> {
            lines.add(Component.m_237110_("slashblade.tooltip.killcount", state.getKillCount()));
            lines.add(Component.m_237110_("slashblade.tooltip.proud_soul", state.getProudSoulCount()));
        });
    }
}
