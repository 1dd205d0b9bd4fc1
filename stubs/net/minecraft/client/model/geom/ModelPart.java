// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class ModelPart {
    public record Cube(int u, int v, boolean mirror, float x, float y, float z, float w, float h, float d) {}

    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;
    public final PartPose pose;
    public int renders;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) { this.cubes = cubes; this.children = children; this.pose = pose; }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    /**
     * Only counts calls and renders children; Minecraft also applies the pose and draws the cubes.
     */
    public void m_104306_(PoseStack stack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // render
        renders++;
        for (ModelPart c : children.values()) c.m_104306_(stack, buffer, light, overlay, r, g, b, a);
    }
}
