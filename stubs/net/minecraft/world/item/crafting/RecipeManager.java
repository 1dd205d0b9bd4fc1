// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

import com.google.gson.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    // host-facing: parses a recipe JSON through the serializer registered under its "type" and keeps it
    public Recipe<?> load(ResourceLocation id, JsonObject json) {
        String type = GsonHelper.m_13906_(json, "type");
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        // Applies no Forge "conditions" check, unlike loading during a real resource reload.
        Recipe<?> recipe = serializer.m_6729_(id, json);
        recipes.put(id, recipe);
        return recipe;
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { // getRecipeFor
        return recipes.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).filter(r -> r.m_5818_(container, level)).findFirst();
    }

}
