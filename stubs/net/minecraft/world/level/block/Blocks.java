// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Every entry except wheat and cake is a plain Block here, while in Minecraft blocks such as
 * grass_block, fire, furnace and anvil have their own subclasses with behaviour.
 */
public final class Blocks {
    public static final Map<String, Block> VANILLA = new LinkedHashMap<>();
    public static final Block f_50016_ = add("air", new Block(Properties.m_284310_().m_60996_())); // AIR
    public static final Block f_50069_ = add("stone", solid(1.5F)); // STONE
    public static final Block f_50440_ = add("grass_block", solid(0.6F)); // GRASS_BLOCK
    public static final Block f_50493_ = add("dirt", solid(0.5F)); // DIRT
    public static final Block f_50034_ = add("grass", plant()); // GRASS
    public static final Block f_50035_ = add("fern", plant()); // FERN
    public static final Block f_50359_ = add("tall_grass", plant()); // TALL_GRASS
    public static final Block f_50360_ = add("large_fern", plant()); // LARGE_FERN
    public static final Block f_50033_ = add("cobweb", new Block(Properties.m_284310_().m_60978_(4).m_60910_())); // COBWEB
    public static final Block f_50080_ = add("obsidian", solid(50)); // OBSIDIAN
    public static final Block f_50092_ = add("wheat", new CropBlock(Properties.m_284310_().m_60910_())); // WHEAT
    public static final Block f_50093_ = add("farmland", solid(0.6F)); // FARMLAND
    public static final Block f_50094_ = add("furnace", solid(3.5F)); // FURNACE
    public static final Block f_50083_ = add("fire", new Block(Properties.m_284310_().m_60910_().m_60953_(s -> 15))); // FIRE
    public static final Block f_50145_ = add("cake", new CakeBlock(Properties.m_284310_().m_60978_(0.5F))); // CAKE
    public static final Block f_50322_ = add("anvil", solid(5)); // ANVIL

    private static Block solid(float strength) { return new Block(Properties.m_284310_().m_60978_(strength)); }
    private static Block plant() { return new Block(Properties.m_284310_().m_60910_()); }
    private static Block add(String id, Block block) { VANILLA.put(id, block); return block; }
}
