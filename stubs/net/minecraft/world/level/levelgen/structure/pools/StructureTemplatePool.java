// Stand-in for Minecraft's StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class StructureTemplatePool {
    private List<Pair<StructurePoolElement, Integer>> f_210559_; // rawTemplates
    private final ObjectArrayList<StructurePoolElement> f_210560_ = new ObjectArrayList<>(); // templates, each once per weight
    private int f_210562_; // cached size, Integer.MIN_VALUE when stale

    public StructureTemplatePool(List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this.f_210559_ = rawTemplates;
        for (Pair<StructurePoolElement, Integer> p : rawTemplates) for (int i = 0; i < p.getSecond(); i++) f_210560_.add(p.getFirst());
        this.f_210562_ = f_210560_.size();
    }

    public List<Pair<StructurePoolElement, Integer>> rawTemplates() { return f_210559_; }
    public List<StructurePoolElement> templates() { return f_210560_; }
    public int cachedSize() { return f_210562_; }

    public enum Projection { TERRAIN_MATCHING, RIGID }
}
