// Stand-in for SlashBlade's BladeStandEntity.
package mods.flammpfeil.slashblade.entity;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class BladeStandEntity extends ItemFrame {
    public BladeStandEntity(EntityType<? extends BladeStandEntity> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ItemStack blade = m_31822_();
        if (blade.m_41720_() instanceof ItemSlashBlade)
            blade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> MinecraftForge.EVENT_BUS.post(new SlashBladeEvent.BladeStandTickEvent(blade, state, this)));
    }
}
