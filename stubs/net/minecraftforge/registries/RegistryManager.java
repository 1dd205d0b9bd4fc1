// Stand-in for Forge's RegistryManager.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public final class RegistryManager {
    public static final Map<ResourceLocation, ForgeRegistry<?>> ACTIVE = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> get(ResourceKey<? extends net.minecraft.core.Registry<V>> key) {
        // An unknown key makes a new empty registry here; Forge gives null.
        return (ForgeRegistry<V>) ACTIVE.computeIfAbsent(key.location(), name -> new ForgeRegistry<>(name, null));
    }

    static <V> ForgeRegistry<V> make(String name, String defaultId) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(new ResourceLocation(name), defaultId == null ? null : new ResourceLocation(defaultId));
        ACTIVE.put(new ResourceLocation(name), registry);
        return registry;
    }
}
