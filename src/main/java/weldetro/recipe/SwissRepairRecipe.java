/*
 * A crafting recipe that takes a hone and a SwissItem tool in fixed grid slots and returns a
 * one-count copy of the tool. m_5818_ checks the layout, and m_5874_ then reads the tool from the
 * same slot index, so it relies on that match having passed.
 */
package weldetro.recipe;

import weldetro.Weldetro;
import weldetro.content.SwissItem;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class SwissRepairRecipe extends CustomRecipe {
    public SwissRepairRecipe(ResourceLocation pId, CraftingBookCategory pCategory) {
        super(pId, pCategory);

    }

    // A hone in slot 1 and a damaged tool (not in knife mode) at the start of the second row, nothing else
    @Override
    public boolean m_5818_(CraftingContainer pInv, Level pLevel) {
        if(!m_8004_(pInv.m_39347_(),pInv.m_39346_()))
            return false;
        ItemStack stone = pInv.m_8020_(1);
        // The index equal to the grid width is the first slot of the second row, so in a 3x3 grid
        // the hone sits at index 1 and the tool at index 3.
        ItemStack knife = pInv.m_8020_(pInv.m_39347_());
        if(stone.m_150930_(Weldetro.item("hone"))){
            if(knife.m_41720_() instanceof SwissItem swiss){
                if(!swiss.mode().equals("knife")&&knife.m_41768_()){
                    // Every slot other than those two must be empty, so any extra item blocks the
                    // match.
                    for (int i = 0; i < pInv.m_6643_(); i++) {
                        if(i!=1&&i!=pInv.m_39347_())
                            if(!pInv.m_8020_(i).m_41619_()){
                                return false;
                            }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer pInv, RegistryAccess pRegistryAccess) {
        ItemStack knife = pInv.m_8020_(pInv.m_39347_());
        ItemStack ret = knife.m_255036_(1);
        ret.m_41721_(0);
        return ret;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // The 2x2 minimum ensures that both index 1 and the index equal to the width exist in the
        // grid.
        return pWidth>=2&&pHeight>=2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Weldetro.SWISS_REPAIR.get();
    }
}
