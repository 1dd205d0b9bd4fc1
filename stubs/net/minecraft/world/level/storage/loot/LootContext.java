// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();
    private final RandomSource random;

    public LootContext(RandomSource random) { this.random = random; }

    /**
     * Minecraft's context has no such setter; its parameters are fixed when it is built.
     */
    public <T> LootContext with(LootContextParam<T> param, T value) { params.put(param, value); return this; } // host-facing
    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); } // getParamOrNull
    public RandomSource m_230907_() { return random; } // getRandom
}
