// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import java.util.Optional;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_; // minX minY minZ maxX maxY maxZ

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2); f_82289_ = Math.min(y1, y2); f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2); f_82292_ = Math.max(y1, y2); f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }
    public AABB(BlockPos p) { this(p.m_123341_(), p.m_123342_(), p.m_123343_(), p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1); }

    public AABB m_82377_(double x, double y, double z) { return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z); } // inflate
    public AABB m_82400_(double d) { return m_82377_(d, d, d); } // inflate
    public AABB m_82383_(Vec3 v) { return new AABB(f_82288_ + v.f_82479_, f_82289_ + v.f_82480_, f_82290_ + v.f_82481_, f_82291_ + v.f_82479_, f_82292_ + v.f_82480_, f_82293_ + v.f_82481_); } // move

    public AABB m_82369_(Vec3 v) { // expandTowards
        double x = v.f_82479_, y = v.f_82480_, z = v.f_82481_;
        return new AABB(f_82288_ + Math.min(0, x), f_82289_ + Math.min(0, y), f_82290_ + Math.min(0, z), f_82291_ + Math.max(0, x), f_82292_ + Math.max(0, y), f_82293_ + Math.max(0, z));
    }

    public boolean m_82381_(AABB b) { return f_82288_ < b.f_82291_ && f_82291_ > b.f_82288_ && f_82289_ < b.f_82292_ && f_82292_ > b.f_82289_ && f_82290_ < b.f_82293_ && f_82293_ > b.f_82290_; } // intersects
    public boolean m_82390_(Vec3 v) { return v.f_82479_ >= f_82288_ && v.f_82479_ < f_82291_ && v.f_82480_ >= f_82289_ && v.f_82480_ < f_82292_ && v.f_82481_ >= f_82290_ && v.f_82481_ < f_82293_; } // contains

    // clip: where the segment a-b enters the box; empty when it starts inside or misses
    public Optional<Vec3> m_82371_(Vec3 a, Vec3 b) {
        double[] from = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - a.f_82479_, b.f_82480_ - a.f_82480_, b.f_82481_ - a.f_82481_};
        double[] min = {f_82288_, f_82289_, f_82290_}, max = {f_82291_, f_82292_, f_82293_};
        double enter = Double.NEGATIVE_INFINITY, exit = Double.POSITIVE_INFINITY;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1e-7) {
                if (from[i] < min[i] || from[i] > max[i]) return Optional.empty();
                continue;
            }
            double t1 = (min[i] - from[i]) / d[i], t2 = (max[i] - from[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        // An entry exactly at a or at b (enter of 0 or 1) is accepted here; Minecraft's clip takes
        // only crossings strictly between them and widens each face by 1e-7, which this exact slab
        // test does not.
        if (enter < 0 || enter > 1 || enter > exit) return Optional.empty();
        return Optional.of(a.m_82520_(d[0] * enter, d[1] * enter, d[2] * enter));
    }
}
