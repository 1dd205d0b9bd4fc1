package weldetro.compat.blade;

import ic2.api.item.IElectricItem;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The IC2 electric version of WeldetroBladeItem. It accepts charge up to 2,000,000 at tier 3 and
 * never provides energy. On every server inventory tick it turns the remaining durability into a
 * charge value and stores it under the charge tag.
 */
public class ElectricBladeItem extends WeldetroBladeItem implements IElectricItem {
    public ElectricBladeItem()
    {
        super("eu");
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack)
    {
        return false;
    }

    @Override
    public double getMaxCharge(ItemStack stack)
    {
        return 2000000;
    }

    @Override
    public int getTier(ItemStack stack)
    {
        return 3;
    }

    @Override
    public double getTransferLimit(ItemStack stack)
    {
        return 2048;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected)
    {
        super.m_6883_(stack, level, holder, slot, selected);
        if (!level.f_46443_)
        {
            // The charge follows the fraction of durability left. With max damage 1000 and damage
            // 250, it is 2,000,000 × 750 / 1000 = 1,500,000. The divisor is at least 1, so zero
            // max damage gives 0.
            double charge = this.getMaxCharge(stack) * (stack.m_41776_() - stack.m_41773_()) / Math.max(1, stack.m_41776_());
            stack.m_41784_().m_128347_("charge", charge);
            // At 50,000 or more, which is 2.5% of the maximum, the blade is marked unbroken.
            // Nothing here marks it broken again.
            if (charge >= 50000)
            {
                stack.getCapability(BLADESTATE).ifPresent(state -> state.setBroken(false));
            }
        }
    }
}
