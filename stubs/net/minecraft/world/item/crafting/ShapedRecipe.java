// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width, height;
    private final NonNullList<Ingredient> items;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> items, ItemStack result) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.items = items;
        this.result = result;
    }

    public ResourceLocation m_6423_() { return id; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return items; }
    public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
    public int m_44220_() { return width; } // getWidth
    public int m_44221_() { return height; } // getHeight
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return m_8043_(access).m_41777_(); }

    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int dx = 0; dx <= grid.m_39347_() - width; dx++)
            for (int dy = 0; dy <= grid.m_39346_() - height; dy++)
                if (matches(grid, dx, dy, true) || matches(grid, dx, dy, false)) return true;
        return false;
    }

    private boolean matches(CraftingContainer grid, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < grid.m_39347_(); x++)
            for (int y = 0; y < grid.m_39346_(); y++) {
                int k = x - dx, l = y - dy;
                boolean in = k >= 0 && l >= 0 && k < width && l < height;
                Ingredient i = in ? items.get((mirrored ? width - k - 1 : k) + l * width) : Ingredient.f_43901_;
                if (!i.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        return true;
    }

    public static ItemStack m_151274_(JsonObject json) { // itemStackFromJson
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "item"))), GsonHelper.m_13824_(json, "count", 1));
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<String, Ingredient> key = new HashMap<>();
            GsonHelper.m_13930_(json, "key").entrySet().forEach(e -> key.put(e.getKey(), Ingredient.m_43917_(e.getValue())));
            // Uses the pattern as written, where Minecraft first trims blank outer rows and
            // columns and rejects an empty pattern, rows of unequal width and more than three rows
            // or columns; none of this happens here.
            JsonArray rows = GsonHelper.m_13933_(json, "pattern");
            int w = rows.get(0).getAsString().length(), h = rows.size();
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    String c = rows.get(y).getAsString().substring(x, x + 1);
                    if (c.equals(" ")) continue;
                    // Minecraft also rejects key symbols the pattern never uses, and key entries
                    // that are a space or longer than one character; this stub does neither.
                    if (!key.containsKey(c)) throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
                    items.set(x + w * y, key.get(c));
                }
            return new ShapedRecipe(id, GsonHelper.m_13851_(json, "group", ""), CraftingBookCategory.fromJson(json), w, h, items,
                    m_151274_(GsonHelper.m_13930_(json, "result")));
        }

        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int w = buf.m_130242_(), h = buf.m_130242_();
            String group = buf.m_130277_();
            CraftingBookCategory category = buf.m_130066_(CraftingBookCategory.class);
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            items.replaceAll(i -> Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, group, category, w, h, items, buf.m_130267_());
        }

        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.m_130130_(recipe.width).m_130130_(recipe.height).m_130070_(recipe.group).m_130068_(recipe.category);
            recipe.items.forEach(i -> i.m_43923_(buf));
            buf.m_130055_(recipe.result);
        }
    }
}
