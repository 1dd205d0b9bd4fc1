// Stand-in for Minecraft's ItemFrame.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) { super(type, level); }

    public ItemStack m_31822_() { return item; } // getItem
    public void m_31805_(ItemStack stack) { item = stack.m_255036_(1); } // setItem, one of it
}
