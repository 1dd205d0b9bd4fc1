// Stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; } // getOpposite

    public static Direction m_122372_(float x, float y, float z) { // getNearest
        Direction best = NORTH;
        float max = Float.MIN_VALUE;
        for (Direction d : values())
            if (x * d.x + y * d.y + z * d.z > max) { max = x * d.x + y * d.y + z * d.z; best = d; }
        return best;
    }
}
