// Stand-in for Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting"); // CRAFTING
    RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting"); // SMELTING

    /**
     * Creates a type that is never registered, unlike Minecraft, which registers it.
     */
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) { // register
        return new RecipeType<>() { public String toString() { return name; } };
    }
}
