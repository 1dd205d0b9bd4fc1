// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public interface Registry<T> {
    T m_7745_(ResourceLocation id); // get, null when absent
    Holder.Reference<T> m_246971_(ResourceKey<T> key); // getHolderOrThrow
    void register(ResourceLocation id, T value);
}
