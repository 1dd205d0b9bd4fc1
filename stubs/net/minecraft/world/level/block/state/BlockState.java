// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block block;
    final Map<String, Integer> values;

    BlockState(Block block, Map<String, Integer> values) { this.block = block; this.values = values; }

    private BlockBehaviour.Properties props() { return ((BlockBehaviour) block).properties; }

    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block other) { return block == other; } // is
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); } // is(tag)
    public boolean m_60795_() { return props().air; } // isAir
    public float m_60800_(BlockGetter level, BlockPos pos) { return props().destroyTime; } // getDestroySpeed
    /**
     * Every colliding block gets a full cube here, cake included, while Minecraft uses each
     * block's own shape.
     */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return props().collides ? Shapes.m_83144_() : Shapes.m_83040_(); } // getCollisionShape

    public Integer m_61143_(IntegerProperty p) { // getValue
        Integer v = values.get(p.name());
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p.name() + " of " + this);
        return v;
    }

    public BlockState m_61124_(IntegerProperty p, Integer value) { // setValue
        if (!values.containsKey(p.name()) || value < p.min() || value > p.max()) throw new IllegalArgumentException("Cannot set " + p.name() + " to " + value + " on " + this);
        Map<String, Integer> changed = new HashMap<>(values);
        changed.put(p.name(), value);
        return block.m_49965_().find(changed);
    }

}
