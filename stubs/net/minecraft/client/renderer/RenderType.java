// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    public final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType m_110463_() { return CUTOUT; } // cutout
}
