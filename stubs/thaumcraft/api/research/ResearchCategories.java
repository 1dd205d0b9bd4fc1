// Stand-in for Thaumcraft's ResearchCategories.
package thaumcraft.api.research;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public final class ResearchCategories {
    public static final Map<ResourceLocation, Predicate<String>> FILTERS = new LinkedHashMap<>();

    public static void registerEnablementFilter(ResourceLocation id, Predicate<String> filter) { FILTERS.put(id, filter); }

    // A research key is enabled when every filter passes it.
    public static boolean isEnabled(String key) { return FILTERS.values().stream().allMatch(f -> f.test(key)); }
}
