// Stand-in for SlashBlade's ConcentrationRankCapabilityProvider.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class ConcentrationRankCapabilityProvider implements ICapabilityProvider {
    public static final Capability<IConcentrationRank> RANK_POINT = new Capability<>("slashblade:rank_point");
    private final LazyOptional<IConcentrationRank> rank = LazyOptional.of(ConcentrationRank::new);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == RANK_POINT ? rank.cast() : LazyOptional.empty();
    }
}
