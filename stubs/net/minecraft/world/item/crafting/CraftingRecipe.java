// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.Container;

// Over Container, so a recipe's own m_5818_(Container, Level) overrides; grid recipes cast to CraftingContainer
public interface CraftingRecipe extends Recipe<Container> {
    CraftingBookCategory m_245232_(); // category

    default RecipeType<?> m_6671_() { return RecipeType.f_44107_; }
}
