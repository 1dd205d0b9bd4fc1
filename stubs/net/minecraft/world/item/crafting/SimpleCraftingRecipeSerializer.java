// Stand-in for Minecraft's SimpleCraftingRecipeSerializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final Factory<T> constructor;

    public SimpleCraftingRecipeSerializer(Factory<T> constructor) { this.constructor = constructor; }

    public T m_6729_(ResourceLocation id, JsonObject json) { return constructor.m_247600_(id, CraftingBookCategory.fromJson(json)); }
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buffer) { return constructor.m_247600_(id, buffer.m_130066_(CraftingBookCategory.class)); }
    public void m_6178_(FriendlyByteBuf buffer, T recipe) { buffer.m_130068_(recipe.m_245232_()); }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        T m_247600_(ResourceLocation id, CraftingBookCategory category); // create
    }
}
