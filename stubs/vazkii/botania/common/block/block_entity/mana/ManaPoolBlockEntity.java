// Stand-in for Botania's ManaPoolBlockEntity.
package vazkii.botania.common.block.block_entity.mana;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class ManaPoolBlockEntity extends BlockEntity {
    public static final BlockEntityType<ManaPoolBlockEntity> TYPE = new BlockEntityType<>();
    /**
     * Fixed here, whereas Botania sets the cap by pool variant.
     */
    public int manaCap = 1_000_000;
    private int mana;

    public ManaPoolBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    public int getCurrentMana() { return mana; }

    // Adds (or, negative, takes) mana, kept within 0..manaCap.
    public void receiveMana(int amount) { mana = Math.max(0, Math.min(manaCap, mana + amount)); }
}
