package weldetro.compat.blade;

import mods.flammpfeil.slashblade.entity.BladeStandEntity;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.world.item.ItemStack;

import vazkii.botania.common.block.block_entity.mana.ManaPoolBlockEntity;

/**
 * On the server side, a blade stand holding a damaged blade with the yingjian translation key
 * draws on a mana pool directly beneath it. Each stand tick where the pool holds at least 75 mana
 * removes 75 and repairs 3 damage.
 */
public final class BotaniaBladeCompat {
    public static void tickStand(final SlashBladeEvent.BladeStandTickEvent event)
    {
        final BladeStandEntity stand = event.getBladeStand();
        final ItemStack blade = event.getBlade();
        if (!stand.m_9236_().f_46443_ && blade.m_41768_() && "item.weldetro.yingjian".equals(event.getSlashBladeState().getTranslationKey()))
        {
            if (stand.m_9236_().m_7702_(stand.m_20183_().m_7495_()) instanceof ManaPoolBlockEntity pool && pool.getCurrentMana() >= 75)
            {
                pool.receiveMana(-75);
                // Damage never goes below zero; for example, damage 2 becomes 0, not -1.
                blade.m_41721_(Math.max(0, blade.m_41773_() - 3));
                // Marks the pool as changed, so the mana it lost is saved.
                pool.m_6596_();
                // Puts a copy of the repaired stack back on the stand.
                stand.m_31805_(blade.m_41777_());
            }
        }
    }
}
