// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos f_58858_; // worldPosition
    protected Level f_58857_; // level
    private final BlockState state;
    public int changes; // setChanged calls

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { f_58858_ = pos; this.state = state; }

    public BlockPos m_58899_() { return f_58858_; } // getBlockPos
    public BlockState m_58900_() { return state; } // getBlockState
    public Level m_58904_() { return f_58857_; } // getLevel
    public void m_142339_(Level level) { f_58857_ = level; } // setLevel
    public void m_6596_() { changes++; } // setChanged
    public void m_142466_(CompoundTag tag) {} // load
    protected void m_183515_(CompoundTag tag) {} // saveAdditional
}
