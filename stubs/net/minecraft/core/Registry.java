// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public interface Registry<T> {
    T m_7745_(ResourceLocation id); // get, null when absent
    ResourceLocation m_7981_(T value); // getKey
    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
    Set<Map.Entry<ResourceKey<T>, T>> m_6579_(); // entrySet
    void register(ResourceLocation id, T value);
}
