// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(false), EMPTY = new VoxelShape(true);

    public static VoxelShape m_83144_() { return BLOCK; } // block
    public static VoxelShape m_83040_() { return EMPTY; } // empty
}
