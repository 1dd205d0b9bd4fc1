// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final Map<ForgeConfigSpec, ModConfig.Type> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Records the pair only; no config file is loaded, unlike Forge.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(spec, type); }
}
