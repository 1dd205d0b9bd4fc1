// Stand-in for Minecraft's StructurePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public abstract class StructurePoolElement {
    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) { this.projection = projection; }


    public static Function<StructureTemplatePool.Projection, SinglePoolElement> m_210526_(String id) { // single
        return projection -> new SinglePoolElement(new ResourceLocation(id), projection);
    }
}
