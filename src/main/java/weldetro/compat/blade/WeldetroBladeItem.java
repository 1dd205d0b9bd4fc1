/*
 * A slash blade item whose extra behaviour depends on the kind string it is built with. "void"
 * blades add 2 warp, add an effect on hit when the hit qualifies, lower the stack's m_41773_ value
 * by one every 20 counts of the holder, accept void ingots as repair material and add a tooltip
 * line. "thw" and "xf" blades store the player's profile name in the stack tag in m_7836_, and the
 * tooltip shows that stored name, or a fixed line for "tls".
 */
package weldetro.compat.blade;

import java.util.List;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import thaumcraft.api.IWarpingGear;

public class WeldetroBladeItem extends ItemSlashBlade implements IWarpingGear {
    /**
     * Compared by exact string everywhere, so any other value, including a different letter case,
     * gets only the base blade behaviour.
     */
    protected final String kind;

    public WeldetroBladeItem(String kind) {
        super(Tiers.IRON, 4, 0F, new Properties().m_41487_(1));
        this.kind = kind;
    }

    @Override
    public int getWarp(ItemStack stack, Player player) {
        // Only "void" yields 2; every other kind yields 0.
        return kind.equals("void") ? 2 : 0;
    }

    @Override
    public void m_7836_(ItemStack stack, Level world, Player player) {
        super.m_7836_(stack, world, player);
        // remember who crafted the blade for the tooltip
        if (kind.equals("thw") || kind.equals("xf")) {
            // Runs after the base handling and overwrites any earlier "WeldetroCrafter" value with
            // the current player's name each time this is called.
            stack.m_41784_().m_128359_("WeldetroCrafter", player.m_36316_().getName());
        }
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        // Does not call the base method: EPIC when the blade state reports isDefaultBewitched or
        // the stack's m_41793_ is true, otherwise RARE, and also RARE when the stack has no blade
        // state capability.
        return stack.getCapability(BLADESTATE).map(s -> s.isDefaultBewitched() || stack.m_41793_() ? Rarity.EPIC
                : Rarity.RARE).orElse(Rarity.RARE);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Requires the target's level not to be client-side, and for a player hitting a player
        // also requires the server's m_129799_ to be true; for example, a player hitting a mob
        // always qualifies.
        if (kind.equals("void") && !target.m_9236_().f_46443_ && (!(target instanceof Player) || !(attacker instanceof Player) || target.m_20194_().m_129799_())) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60));
        }
        // The base method runs for every kind and whether or not the effect was applied, and its
        // result is returned.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int invSlot, boolean inHand) {
        super.m_6883_(stack, world, entity, invSlot, inHand);
        // void blades slowly repair themselves once per second
        if (kind.equals("void") && !world.f_46443_ && entity instanceof LivingEntity && entity.f_19797_ % 20 == 0 && stack.m_41768_()) {
            stack.m_41721_(stack.m_41773_() - 1);
        }
    }

    @Override
    public boolean m_6832_(ItemStack blade, ItemStack material) {
        // The tag is created on each call; any non-void kind or other material falls through to
        // the base check.
        if (kind.equals("void") && material.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots/void")))) {
            return true;
        }
        return super.m_6832_(blade, material);
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        if (kind.equals("void")) {
            // Added after the base lines, so it appears below them.
            tooltip.add(Component.m_237115_("enchantment.special.sapless"));
        }
        // "tls" always shows the fixed crafter name and ignores any stored "WeldetroCrafter" tag.
        if (kind.equals("tls")) {
            tooltip.add(Component.m_237115_("blades.crafter").m_130946_(": ").m_7220_(Component.m_237115_("the_last_smith.name")));
        } else if (stack.m_41782_() && stack.m_41783_().m_128441_("WeldetroCrafter")) {
            // The stored name is appended as literal text, not as a translation key.
            tooltip.add(Component.m_237115_("blades.crafter").m_130946_(": " + stack.m_41783_().m_128461_("WeldetroCrafter")));
        }
    }
}
