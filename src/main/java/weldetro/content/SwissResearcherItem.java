package weldetro.content;

import weldetro.Weldetro;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

import thaumcraft.api.IScribeTools;

/**
 * A Swiss item in 'researcher' mode which counts as Thaumcraft scribing tools.
 * 
 * Its first use on a block is delegated to the Thaumcraft Scribing Tools item.
 */
public class SwissResearcherItem extends SwissItem implements IScribeTools{

    public SwissResearcherItem(int durability){
        super(durability,"researcher");
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack,UseOnContext context){
        // The first use and its result come entirely from the item registered as
        // thaumcraft:scribing_tools; this item's open state and wear play no part.
        return Weldetro.item("thaumcraft:scribing_tools").onItemUseFirst(stack,context);
    }

}
