// Stand-in for Minecraft's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class LootContextParams {
    public static final LootContextParam<BlockState> f_81461_ = new LootContextParam<>(new ResourceLocation("block_state")); // BLOCK_STATE
}
