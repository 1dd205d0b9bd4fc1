// Stand-in for Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPS = new HashMap<>();

    public static ClampedItemPropertyFunction register(Item item, ResourceLocation id, ClampedItemPropertyFunction fn) {
        PROPS.computeIfAbsent(item, i -> new HashMap<>()).put(id, fn);
        return fn;
    }

    /**
     * Per-item lookup only; Minecraft first checks generic properties like damaged, which give
     * null in this stub.
     */
    public static ClampedItemPropertyFunction getProperty(Item item, ResourceLocation id) { return PROPS.getOrDefault(item, Map.of()).get(id); }
}
