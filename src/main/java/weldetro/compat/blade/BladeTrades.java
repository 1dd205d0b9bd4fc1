/*
 * Adds blade-related villager trades. At trade level 1, players can buy a basic named blade for 16
 * emeralds, or four black feathers for 8. Seven more named blades become trades where the villager
 * buys the blade for emeralds, spread over levels 2 to 5. Each of those blades gets a fresh tag
 * holding only its weldetro translation key.
 */
package weldetro.compat.blade;

import weldetro.Weldetro;

import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;

public final class BladeTrades {
    public static ItemStack blade(Entity trader, String path)
    {
        // Resolves the definition by weldetro id through the level's registry access. The path is
        // not checked here.
        return trader.m_9236_().m_9598_().m_175515_(SlashBladeDefinition.REGISTRY_KEY).m_7745_(BladeCompat.id(path)).getBlade();
    }

    public static void add(final VillagerTradesEvent event)
    {
        event.getTrades().get(1).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 16), blade(trader, "namedblade_basic"), 12, 2, 0.05F));
        event.getTrades().get(1).add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 8), new ItemStack(Weldetro.item("black_feather"), 4), 12, 2, 0.05F));
        final String[] paths = new String[]{"namedblade", "namedblade1", "namedblade2", "namedblade3", "namedblade4", "template_re", "template_re2"};
        for (int i = 0; i < paths.length; i++)
        {
            final int n = i;
            // Two blades per level: for example, i = 0 and 1 go to level 2, 4 and 5 to level 4,
            // and 6 alone to level 5.
            event.getTrades().get(2 + i / 2).add((trader, random) -> {
                final ItemStack stack = blade(trader, paths[n]);
                CompoundTag tag = new CompoundTag();
                CompoundTag bladeState = new CompoundTag();
                bladeState.m_128359_("translationKey", "item.weldetro." + paths[n]);
                tag.m_128365_("bladeState", bladeState);
                // Replaces the whole tag of the resolved blade, so only bladeState.translationKey
                // is left.
                stack.m_41751_(tag);
                // The player gives the blade and gets 10 emeralds for the first five paths and 6
                // for the last two. The xp is 10 plus the index, so 10 to 16.
                return new MerchantOffer(stack, new ItemStack(Items.f_42616_, n < 5 ? 10 : 6), 12, 10 + n, 0.05F);
            });
        }
    }
}
