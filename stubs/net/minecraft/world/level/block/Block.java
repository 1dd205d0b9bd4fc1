// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition stateDefinition;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder builder = new StateDefinition.Builder(this);
        m_7926_(builder);
        stateDefinition = builder.build();
    }

    protected void m_7926_(StateDefinition.Builder builder) {} // createBlockStateDefinition
    public StateDefinition m_49965_() { return stateDefinition; } // getStateDefinition
    public BlockState m_49966_() { return stateDefinition.m_61090_(); } // defaultBlockState
    public Item m_5456_() { return Item.m_41439_(this); } // asItem
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); } // getCloneItemStack

    /**
     * The item lands exactly at the block's centre and the block-drops game rule is not checked,
     * unlike Minecraft, which adds a small random offset and honours that rule.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { // popResource: an item entity at the block's centre
        if (!level.f_46443_ && !stack.m_41619_())
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5, stack));
    }
}
