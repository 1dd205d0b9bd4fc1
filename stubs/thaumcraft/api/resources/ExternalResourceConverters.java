// Stand-in for Thaumcraft's ExternalResourceConverters.
package thaumcraft.api.resources;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

public final class ExternalResourceConverters {
    public static final Map<ResourceLocation, Consumer<Map<String, byte[]>>> CONVERTERS = new LinkedHashMap<>();

    public static void register(ResourceLocation id, Consumer<Map<String, byte[]>> converter) { CONVERTERS.put(id, converter); }

    public static void convert(Map<String, byte[]> resources) { CONVERTERS.values().forEach(c -> c.accept(resources)); }
}
