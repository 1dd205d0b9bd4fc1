// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation id);
    ResourceLocation getKey(V value);
    Set<Map.Entry<ResourceKey<V>, V>> getEntries();
    Collection<V> getValues();
    boolean containsKey(ResourceLocation id);
    ResourceKey<? extends net.minecraft.core.Registry<V>> getRegistryKey();
}
