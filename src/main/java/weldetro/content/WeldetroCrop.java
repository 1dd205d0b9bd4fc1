/*
 * A crop block with named seed and produce items, both resolved through Weldetro.item when used.
 * Right-click harvesting only proceeds when m_52307_ holds for the state. It then gives one
 * produce item and swaps the block's state in place instead of breaking it. All world changes run
 * only while f_46443_ is false.
 */
package weldetro.content;

import weldetro.Weldetro;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class WeldetroCrop extends CropBlock {
    private final String seed;
    private final String produce;

    public WeldetroCrop(String seed, String produce) {
        super(Properties.m_60926_(Blocks.f_50092_));
        this.seed = seed;
        this.produce = produce;
    }

    @Override
    protected ItemLike m_6404_() {
        // Returning the seed by name lets the crop and its seed be registered independently; the
        // lookup happens each time the seed is asked for.
        return Weldetro.item(seed);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // PASS rather than FAIL lets other interaction handling run on crops that are not ready.
        if (!m_52307_(state)) {
            return InteractionResult.PASS;
        }
        // A failed permission check returns FAIL before anything changes, so no produce is given
        // and the state stays as it was.
        if (!player.m_36204_(pos, hit.m_82434_(), player.m_21120_(hand))) {
            return InteractionResult.FAIL;
        }
        if (!level.f_46443_) {
            var drop = new ItemStack(Weldetro.item(produce));
            // If the inventory call returns false, the stack is dropped at the crop's position, so
            // the produce is never lost.
            if (!player.m_150109_().m_36054_(drop)) {
                m_49840_(level, pos, drop);
            }
            player.m_6756_(5);
            // The block stays in place and only its state is replaced with m_52289_(0) using flag
            // 2.
            level.m_7731_(pos, m_52289_(0), 2);
            level.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.BLOCKS, 1F, 1F);
        }
        // The result is chosen from the same f_46443_ flag that guards the work above, so both
        // sides return a matching outcome.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
