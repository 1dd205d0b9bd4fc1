package weldetro;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.resources.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryManager;

import standin.Host;

/** Test helpers: start the host once per JVM (surefire forks one per test class) and read what the mod registered. */
final class Game {
    static void start(boolean client, String... mods) {
        if (Host.modBus == null) Host.start(client, mods);
    }

    static <T> Set<String> ids(ResourceKey<? extends net.minecraft.core.Registry<T>> registry) {
        return RegistryManager.get(registry).getEntries().stream().map(e -> e.getKey().m_135782_())
                .filter(id -> id.m_135827_().equals(Weldetro.ID)).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
    }

    static ItemStack stack(String id) { return new ItemStack(Weldetro.item(id)); }

    static List<String> names(List<ItemStack> stacks) { return stacks.stream().map(s -> s.toString().substring(s.toString().indexOf(':') + 1)).toList(); }
}
