// Stand-in for Minecraft's CakeBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Clicking never eats a bite here, unlike Minecraft's cake.
 */
public class CakeBlock extends Block {
    public static final IntegerProperty f_51180_ = IntegerProperty.m_61631_("bites", 0, 6); // BITES

    public CakeBlock(Properties properties) { super(properties); }

    @Override protected void m_7926_(StateDefinition.Builder builder) { builder.m_61104_(f_51180_); }
}
