/*
 * Builds smelting recipes in the FOOD cook-book category, reading them either from a JSON object
 * or from a byte buffer and tying each one to the serializer held by Weldetro.SMELTING. Both
 * readers pass their values to create. m_6178_ writes the same five fields that m_8005_ reads, so
 * the two must keep the same order.
 */
package weldetro.recipe;

import com.google.gson.JsonObject;

import weldetro.Weldetro;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public class CountedSmeltingSerializer implements RecipeSerializer<SmeltingRecipe> {

    /**
     * The anonymous subclass overrides m_7707_ so every recipe built here reports
     * Weldetro.SMELTING's object instead of the parent's serializer. The category is fixed to FOOD
     * whatever the input says.
     */
    private static SmeltingRecipe create(ResourceLocation id, String pGroup, Ingredient pIngredient, ItemStack pResult, float pExperience, int pCookingTime) {
        return new SmeltingRecipe(id, pGroup, CookingBookCategory.FOOD, pIngredient, pResult, pExperience, pCookingTime) {
            @Override
            public RecipeSerializer<?> m_7707_() {
                return Weldetro.SMELTING.get();
            }
        };
    }

    @Override
    public SmeltingRecipe m_6729_(ResourceLocation id, JsonObject pJson) {
        // Missing keys fall back to an empty group, 0.0 experience and a cooking time of 200,
        // while ingredient and result have no default here.
        return create(id,
                GsonHelper.m_13851_(pJson, "group", ""),
                Ingredient.m_43917_(pJson.get("ingredient")),
                ShapedRecipe.m_151274_(GsonHelper.m_13930_(pJson, "result")),
                GsonHelper.m_13820_(pJson, "experience", 0.0F),
                GsonHelper.m_13824_(pJson, "cookingtime", 200));
    }

    @Override
    public SmeltingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf pBuffer) {
        // Fields are read as string, ingredient, item stack, float, then int, the exact order
        // m_6178_ writes them.
        return create(id,
                pBuffer.m_130277_(),
                Ingredient.m_43940_(pBuffer),
                pBuffer.m_130267_(),
                pBuffer.readFloat(),
                pBuffer.m_130242_());
    }

    @Override
    public void m_6178_(FriendlyByteBuf pBuffer, SmeltingRecipe pRecipe) {
        pBuffer.m_130070_(pRecipe.m_6076_());
        // Only the first ingredient is written, matching the single ingredient the reader expects.
        pRecipe.m_7527_().get(0).m_43923_(pBuffer);
        pBuffer.m_130055_(pRecipe.m_8043_(RegistryAccess.f_243945_));
        pBuffer.writeFloat(pRecipe.m_43750_());
        pBuffer.m_130130_(pRecipe.m_43753_());
    }
}
