// Stand-in for SlashBlade's IConcentrationRank.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import net.minecraft.world.entity.LivingEntity;

public interface IConcentrationRank {
    enum ConcentrationRanks {
        NONE(0), D(1), C(2), B(3), A(4), S(5), SS(6), SSS(7);

        public final int level;

        ConcentrationRanks(int level) { this.level = level; }

        public static ConcentrationRanks fromLevel(int level) { return values()[Math.max(0, Math.min(7, level))]; }
    }

    long getRankPoint(long time);
    void setRankPoint(long point);
    void addRankPoint(LivingEntity attacker, long point);
    long getUnitCapacity();

    // One rank level per full unit of points.
    default ConcentrationRanks getRank(long time) {
        return ConcentrationRanks.fromLevel((int) Math.min(7, getRankPoint(time) / getUnitCapacity()));
    }
}
