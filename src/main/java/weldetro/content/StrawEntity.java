/*
 * A stationary dummy mob that can only be destroyed by a single large hit. The constructor sets
 * two flags, and the attributes give 20 of one attribute and 0 of another. m_8099_ is left empty,
 * and the per-tick override never calls super; it only runs down two counters and sets motion to
 * Vec3.f_82478_ each tick. Hits below 20 are refused and play a sound. Overrides at the end return
 * false for their checks regardless of input.
 */
package weldetro.content;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class StrawEntity extends PathfinderMob {
    public StrawEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        m_21557_(true);
        m_21530_();
    }

    public static AttributeSupplier.Builder attributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22279_, 0);
    }

    @Override
    protected void m_8099_() {
    }

    @Override
    public void m_8119_() {
        // Both counters are only decremented while positive, so they stop at zero instead of going
        // negative, because super's tick, which would normally handle them, is skipped.
        if (f_20916_ > 0) {
            f_20916_--;
        }
        if (f_19802_ > 0) {
            f_19802_--;
        }
        m_20256_(Vec3.f_82478_);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Rejected hits return false before any sound plays, including every call on the f_46443_
        // side, so the outcome is decided in one place.
        if (m_6673_(source) || m_9236_().f_46443_ || m_213877_()) {
            return false;
        }
        // Only a single strong enough hit removes the dummy
        if (amount >= 20) {
            m_5496_(SoundEvents.f_11704_, 1, 1);
            m_146870_();
            return true;
        }
        // Damage below 20 never accumulates: a 19-point hit only plays a sound and returns false,
        // so ten such hits still leave the dummy in place.
        m_5496_(SoundEvents.f_11992_, 1, 1);
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }
}
