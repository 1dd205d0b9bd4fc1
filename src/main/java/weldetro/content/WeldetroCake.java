/*
 * A cake block that copies another block's properties and reports the item named in its
 * constructor as its pick result. The name is resolved through Weldetro.item on every call rather
 * than at construction, so the item need not exist yet when the block is built.
 */
package weldetro.content;

import weldetro.Weldetro;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;

public class WeldetroCake extends CakeBlock {
    private final String item;

    public WeldetroCake(String item) {
        super(Properties.m_60926_(Blocks.f_50145_));
        this.item = item;
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(Weldetro.item(item));
    }
}
