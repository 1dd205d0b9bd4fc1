// Stand-in for Minecraft's CraftingMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public class CraftingMenu extends AbstractContainerMenu {
    public CraftingMenu(int id, Inventory inventory, ContainerLevelAccess access) {}

    // stillValid; the crafting-table range check is not stood in
    public boolean m_6875_(Player player) { return true; }
}
