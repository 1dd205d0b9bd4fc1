// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; } // use

    public static class Properties {
        float destroyTime;
        boolean collides = true, air;
        ToIntFunction<BlockState> light = state -> 0;

        public static Properties m_284310_() { return new Properties(); } // of

        /**
         * Copies only these four fields, while Minecraft copies every property.
         */
        public static Properties m_60926_(BlockBehaviour block) { // copy
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.collides = block.properties.collides;
            p.air = block.properties.air;
            p.light = block.properties.light;
            return p;
        }

        /**
         * Sets only the destroy time here, while Minecraft's strength also sets explosion
         * resistance.
         */
        public Properties m_60978_(float strength) { destroyTime = strength; return this; } // strength
        public Properties m_60910_() { collides = false; return this; } // noCollission
        public Properties m_60953_(ToIntFunction<BlockState> light) { this.light = light; return this; } // lightLevel
        public Properties m_60996_() { air = true; collides = false; return this; } // air
    }
}
