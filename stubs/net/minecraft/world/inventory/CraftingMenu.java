// Stand-in for Minecraft's CraftingMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public class CraftingMenu extends AbstractContainerMenu {
    public final ContainerLevelAccess f_39350_; // access
    public final Inventory inventory;

    public CraftingMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(id);
        this.inventory = inventory;
        this.f_39350_ = access;
    }

    // stillValid; the crafting-table range check is not stood in
    public boolean m_6875_(Player player) { return true; }
}
