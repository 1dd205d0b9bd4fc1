// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.Set;

public final class ModList {
    /**
     * No mods until set; Forge lists those loaded.
     */
    private static ModList current = new ModList(Set.of());
    private final Set<String> loaded;

    public ModList(Set<String> loaded) {
        this.loaded = loaded;
    }

    public static ModList get() { return current; }
    public static void set(ModList list) { current = list; }
    public boolean isLoaded(String id) { return loaded.contains(id); }
}
