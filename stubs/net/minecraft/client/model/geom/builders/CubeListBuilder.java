// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart.Cube;

public class CubeListBuilder {
    public final List<Cube> cubes = new ArrayList<>();
    private int u, v;
    private boolean mirror;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); } // create
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; } // texOffs
    public CubeListBuilder m_171480_() { return m_171555_(true); } // mirror
    public CubeListBuilder m_171555_(boolean mirror) { this.mirror = mirror; return this; } // mirror(boolean)

    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { // addBox
        // Stores finished cubes; Minecraft stores cube definitions that are baked later.
        cubes.add(new Cube(u, v, mirror, x, y, z, w, h, d));
        return this;
    }
}
