// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public class RandomSource {
    public final Random random;
    public final ArrayDeque<Number> next = new ArrayDeque<>();

    public RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource m_216327_() { return new RandomSource(new Random().nextLong()); } // create
    /**
     * A queued value ignores bound; Minecraft's result always lies in [0, bound).
     */
    public int m_188503_(int bound) { return next.isEmpty() ? random.nextInt(bound) : next.poll().intValue(); } // nextInt
    public float m_188501_() { return next.isEmpty() ? random.nextFloat() : next.poll().floatValue(); } // nextFloat
    public double m_188583_() { return next.isEmpty() ? random.nextGaussian() : next.poll().doubleValue(); } // nextGaussian
}
