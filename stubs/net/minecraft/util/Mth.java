// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public final class Mth {
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); } // clamp

    public static float m_14177_(float deg) { // wrapDegrees: into [-180, 180)
        float f = deg % 360;
        return f >= 180 ? f - 360 : f < -180 ? f + 360 : f;
    }

    public static float m_14148_(float cur, float target, float max) { // approachDegrees: turn at most max toward target
        float to = cur + m_14177_(target - cur);
        max = Math.abs(max);
        return cur < to ? Math.min(cur + max, to) : Math.max(cur - max, to);
    }
}
