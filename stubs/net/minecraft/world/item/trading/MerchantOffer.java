// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

// components: baseCostA, costB, result, maxUses, xp, priceMultiplier
public record MerchantOffer(ItemStack m_45352_, ItemStack m_45364_, ItemStack m_45368_, int m_45373_, int m_45379_, float m_45378_) {
    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }
}
