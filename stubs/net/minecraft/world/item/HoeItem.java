// Stand-in for Minecraft's HoeItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        var state = level.m_8055_(pos);
        // Only these two blocks till; Minecraft's hoe converts more through its tilling table.
        if (context.m_43719_() == Direction.DOWN || !level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50016_)
                || !state.m_60713_(Blocks.f_50440_) && !state.m_60713_(Blocks.f_50493_)) return InteractionResult.PASS;
        level.m_5594_(context.m_43723_(), pos, SoundEvents.f_12317_, SoundSource.BLOCKS, 1, 1);
        if (!level.f_46443_) {
            level.m_7731_(pos, Blocks.f_50093_.m_49966_(), 11);
            if (context.m_43723_() != null) context.m_43722_().m_41622_(1, context.m_43723_(), p -> p.m_21166_(EquipmentSlot.MAINHAND));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
