// Stand-in for Minecraft's SmeltingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmeltingRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final String group;
    private final CookingBookCategory category;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;
    private final int cookingTime;

    public SmeltingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public boolean m_5818_(Container c, Level level) { return ingredient.test(c.m_8020_(0)); }
    public ItemStack m_5874_(Container c, RegistryAccess access) { return result.m_41777_(); }
    public boolean m_8004_(int w, int h) { return true; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122780_(1, ingredient); }
    public String m_6076_() { return group; }
    public CookingBookCategory m_245232_() { return category; } // category
    public ResourceLocation m_6423_() { return id; }
    public RecipeType<?> m_6671_() { return RecipeType.f_44108_; }
    public RecipeSerializer<?> m_7707_() { return null; } // the vanilla smelting serializer is not stood in
    public float m_43750_() { return experience; } // getExperience
    public int m_43753_() { return cookingTime; } // getCookingTime
}
