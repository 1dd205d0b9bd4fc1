/*
 * A plain slash-blade item that records who crafted it and shows that name in its tooltip.
 * Crafting writes the player's name into the stack tag under WeldetroCrafter, and the tooltip
 * method reads it back only when the key exists. Steel ingots or nuggets, matched by forge tag,
 * repair it on top of whatever the parent accepts. The model flag picks between two tooltip
 * translation keys.
 */
package weldetro.compat.blade;

import java.util.List;

import mods.flammpfeil.slashblade.capability.slashblade.NamedBladeStateCapabilityProvider;
import mods.flammpfeil.slashblade.item.ItemSlashBladeDetune;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class BasicBladeItem extends ItemSlashBladeDetune {
    /**
     * Set once in the constructor. When true, the tooltip's first line uses blades.ps.model
     * instead of blades.ps.
     */
    private final boolean model;

    public BasicBladeItem(boolean model)
    {
        // Passes the iron tier and two fixed numbers to the parent, and limits the stack to one
        // item.
        super(Tiers.IRON, 4, 0, new Item.Properties().m_41487_(1));
        this.model = model;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt)
    {
        // Each stack gets its own named-blade state provider, so the state lives on that stack.
        return new NamedBladeStateCapabilityProvider(stack);
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player crafter)
    {
        super.m_7836_(stack, level, crafter);
        // Records the crafter's name under WeldetroCrafter. The tooltip reads the same key back.
        stack.m_41784_().m_128359_("WeldetroCrafter", crafter.m_36316_().getName());
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack source)
    {
        // The two forge steel tags are checked first, and the parent's repair rule is asked only
        // when neither matches. The tag keys are built again on each call.
        return source.m_204117_(ItemTags.create(new ResourceLocation("forge", "ingots/steel"))) || source.m_204117_(ItemTags.create(new ResourceLocation("forge", "nuggets/steel"))) || super.m_6832_(stack, source);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag)
    {
        // Added before the parent's lines, so the model or plain line is always the first line
        // this method adds.
        list.add(Component.m_237115_(this.model? "blades.ps.model" : "blades.ps"));
        super.m_7373_(stack, level, list, flag);
        // Only stacks with a tag holding WeldetroCrafter get the crafter line, so blades that
        // were never crafted show none.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("WeldetroCrafter"))
            list.add(Component.m_237115_("blades.crafter").m_130946_(": " + stack.m_41783_().m_128461_("WeldetroCrafter")));
    }
}
