// Stand-in for Minecraft's CraftingBookCategory.
package net.minecraft.world.item.crafting;

import java.util.Locale;

import com.google.gson.JsonObject;

import net.minecraft.util.GsonHelper;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    public String m_7912_() { return name().toLowerCase(Locale.ROOT); } // getSerializedName

    // reads "category" by name, MISC when absent or unknown
    public static CraftingBookCategory fromJson(JsonObject json) {
        String name = GsonHelper.m_13851_(json, "category", "misc");
        for (CraftingBookCategory c : values()) if (c.m_7912_().equals(name)) return c;
        return MISC;
    }
}
