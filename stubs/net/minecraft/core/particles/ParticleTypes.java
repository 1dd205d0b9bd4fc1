// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123760_ = new ParticleOptions("crit");
    public static final ParticleOptions f_123766_ = new ParticleOptions("sweep_attack");
    public static final ParticleOptions f_123771_ = new ParticleOptions("electric_spark");
    public static final ParticleOptions f_123813_ = new ParticleOptions("explosion");
}
