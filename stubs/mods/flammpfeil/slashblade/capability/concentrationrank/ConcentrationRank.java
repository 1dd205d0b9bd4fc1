// Stand-in for SlashBlade's ConcentrationRank.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import net.minecraft.world.entity.LivingEntity;

public class ConcentrationRank implements IConcentrationRank {
    public long unitCapacity = 300;
    private long points;

    /**
     * The time argument is ignored here, so points never decay, whereas SlashBlade's rank loses
     * points as time passes.
     */
    public long getRankPoint(long time) { return points; }
    public void setRankPoint(long point) { points = Math.max(0, point); }
    public void addRankPoint(LivingEntity attacker, long point) { setRankPoint(points + point); }
    public long getUnitCapacity() { return unitCapacity; }
}
