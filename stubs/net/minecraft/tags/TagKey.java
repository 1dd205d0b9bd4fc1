// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /**
     * Filled only by add; Minecraft fills tags from data packs.
     */
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new TagKey<>(registry, id); } // create

    public void add(Object member) { MEMBERS.computeIfAbsent(this, k -> new HashSet<>()).add(member); }
    public boolean contains(Object member) { return MEMBERS.getOrDefault(this, Set.of()).contains(member); }
}
