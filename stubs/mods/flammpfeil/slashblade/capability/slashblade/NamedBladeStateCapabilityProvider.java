// Stand-in for SlashBlade's NamedBladeStateCapabilityProvider.
package mods.flammpfeil.slashblade.capability.slashblade;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class NamedBladeStateCapabilityProvider implements ICapabilityProvider {
    protected final ISlashBladeState state = new SlashBladeState();
    private final LazyOptional<ISlashBladeState> holder = LazyOptional.of(() -> state);

    public NamedBladeStateCapabilityProvider(ItemStack stack) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("bladeState"))
            state.deserializeNBT(stack.m_41783_().m_128469_("bladeState"));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ItemSlashBlade.BLADESTATE ? holder.cast() : LazyOptional.empty();
    }
}
