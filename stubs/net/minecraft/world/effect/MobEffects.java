// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("speed");
    public static final MobEffect f_19600_ = new MobEffect("strength");
    public static final MobEffect f_19601_ = new MobEffect("instant_health");
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19608_ = new MobEffect("water_breathing");
    public static final MobEffect f_19610_ = new MobEffect("blindness");
    public static final MobEffect f_19611_ = new MobEffect("night_vision");
    public static final MobEffect f_19613_ = new MobEffect("weakness");
}
