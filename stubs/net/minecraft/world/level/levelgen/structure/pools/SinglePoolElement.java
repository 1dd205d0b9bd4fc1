// Stand-in for Minecraft's SinglePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

import net.minecraft.resources.ResourceLocation;

public class SinglePoolElement extends StructurePoolElement {
    private final ResourceLocation template;

    public SinglePoolElement(ResourceLocation template, StructureTemplatePool.Projection projection) {
        super(projection);
        this.template = template;
    }

    public ResourceLocation template() { return template; }
    @Override public String toString() { return "Single[" + template + "]"; }
}
