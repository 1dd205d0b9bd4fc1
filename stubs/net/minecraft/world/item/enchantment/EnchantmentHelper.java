// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return m_44831_(stack).getOrDefault(enchantment, 0); } // getItemEnchantmentLevel

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { // getEnchantments
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        if (!stack.m_41782_()) return result;
        // Reads only "Enchantments", where Minecraft reads "StoredEnchantments" for enchanted
        // books and clamps each level to 0–255.
        for (Tag tag : stack.m_41783_().m_128437_("Enchantments", Tag.TAG_COMPOUND)) {
            Enchantment enchantment = Enchantments.BY_ID.get(((CompoundTag) tag).m_128461_("id"));
            if (enchantment != null) result.put(enchantment, ((CompoundTag) tag).m_128451_("lvl"));
        }
        return result;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) { // setEnchantments
        ListTag list = new ListTag();
        enchantments.forEach((enchantment, level) -> Enchantments.BY_ID.forEach((id, known) -> {
            if (known != enchantment) return;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", id);
            entry.m_128405_("lvl", level);
            list.add(entry);
        }));
        if (list.isEmpty()) {
            if (stack.m_41782_()) stack.m_41783_().m_128473_("Enchantments");
        } else stack.m_41784_().m_128365_("Enchantments", list);
    }
}
