// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    public final Player f_35978_; // player
    public int f_35977_; // selected

    public Inventory(Player player) { f_35978_ = player; }

    public int m_6643_() { return 41; } // getContainerSize
    public ItemStack m_8020_(int i) { return i < 36 ? f_35974_.get(i) : i < 40 ? f_35975_.get(i - 36) : f_35976_.get(0); } // getItem

    public void m_6836_(int i, ItemStack stack) { // setItem
        List<ItemStack> l = i < 36 ? f_35974_ : i < 40 ? f_35975_ : f_35976_;
        l.set(i < 36 ? i : i < 40 ? i - 36 : 0, stack);
    }

    // add: tops up equal stacks, then takes the first empty main slot; the given stack is emptied by what fit
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int max = stack.m_41720_().m_41459_();
        // Minecraft tries the selected slot and offhand first; this tops up main stacks in index
        // order.
        for (ItemStack held : f_35974_)
            if (!stack.m_41619_() && !held.m_41619_() && held.m_41720_() == stack.m_41720_() && Objects.equals(held.m_41783_(), stack.m_41783_())) {
                int moved = Math.max(0, Math.min(max - held.m_41613_(), stack.m_41613_()));
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        if (stack.m_41619_()) return true;
        // The rest goes whole into one empty slot, even past the max stack size; Minecraft splits
        // it across slots.
        for (int i = 0; i < 36; i++)
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        return false;
    }

    public void m_36068_() { // tick: inventoryTick of each stack
        for (int i = 0; i < 41; i++) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_()) s.m_41720_().m_6883_(s, f_35978_.m_9236_(), f_35978_, i, i == f_35977_);
        }
    }
}
