// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos f_58858_; // worldPosition

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { f_58858_ = pos; }

    public BlockPos m_58899_() { return f_58858_; } // getBlockPos
    /**
     * Empty here, while Minecraft marks the chunk for saving.
     */
    public void m_6596_() {} // setChanged
}
