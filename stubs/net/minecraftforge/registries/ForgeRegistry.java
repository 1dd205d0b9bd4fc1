// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name, ResourceLocation defaultId) {
        this.key = ResourceKey.m_135788_(name);
        this.defaultId = defaultId;
    }

    public void register(ResourceLocation id, V value) {
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        values.put(id, value);
        // The same value under a second id just remaps its id here; Forge rejects a value
        // registered twice.
        ids.put(value, id);
    }

    public V getValue(ResourceLocation id) {
        V value = values.get(id);
        return value != null || defaultId == null ? value : values.get(defaultId);
    }

    public ResourceLocation getKey(V value) { return ids.get(value); }

    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> entries = new LinkedHashSet<>();
        values.forEach((id, value) -> entries.add(Map.entry(ResourceKey.m_135785_(key, id), value)));
        return entries;
    }

    public Collection<V> getValues() { return values.values(); }
    public boolean containsKey(ResourceLocation id) { return values.containsKey(id); }
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * Ignores defaultId, unlike getValue and the game's defaulted get.
     */
    public V m_7745_(ResourceLocation id) { return values.get(id); }

    public Holder.Reference<V> m_246971_(ResourceKey<V> key) {
        V value = values.get(key.location());
        if (value == null) throw new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location());
        return new Holder.Reference<>(key, value);
    }
}
