// Stand-in for Minecraft's FlintAndSteelItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) {
        super(properties);
    }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        // Only air is checked; Minecraft also lights campfires and candles and checks fire can
        // stand there.
        if (!level.m_8055_(pos).m_60713_(Blocks.f_50016_)) return InteractionResult.FAIL;
        level.m_5594_(context.m_43723_(), pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1, 1);
        level.m_7731_(pos, Blocks.f_50083_.m_49966_(), 11);
        if (context.m_43723_() != null) context.m_43722_().m_41622_(1, context.m_43723_(), p -> p.m_21166_(EquipmentSlot.MAINHAND));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
