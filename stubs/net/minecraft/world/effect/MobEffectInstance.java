// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

// effect, duration, amplifier
public record MobEffectInstance(MobEffect m_19544_, int m_19557_, int m_19564_) {
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    /**
     * ambient and visible are dropped; Minecraft stores both.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
}
