// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryAccess {
    public static final RegistryAccess f_243945_ = new RegistryAccess(); // EMPTY
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) { // registryOrThrow
        // Creates an empty registry for an unknown key, where Minecraft throws instead.
        return (Registry<E>) registries.computeIfAbsent(key, k -> new ForgeRegistry<>(k.location(), null));
    }
}
