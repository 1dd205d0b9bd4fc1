// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11704_ = create("entity.player.attack.strong");
    public static final SoundEvent f_11852_ = create("entity.generic.explode");
    public static final SoundEvent f_11871_ = create("entity.item.pickup");
    public static final SoundEvent f_11893_ = create("entity.arrow.shoot");
    public static final SoundEvent f_11913_ = create("entity.player.attack.sweep");
    public static final SoundEvent f_11983_ = create("block.glass.break");
    public static final SoundEvent f_11992_ = create("entity.player.attack.nodamage");
    public static final SoundEvent f_12090_ = create("block.beacon.activate");
    public static final SoundEvent f_12557_ = create("item.trident.throw");
    public static final SoundEvent f_12564_ = create("entity.villager.work_butcher");
    public static final SoundEvent f_12575_ = create("entity.villager.work_weaponsmith");
    public static final SoundEvent f_12317_ = create("item.hoe.till");
    public static final SoundEvent f_11942_ = create("item.flintandsteel.use");

    /**
     * Built without registering; Minecraft's sound events are entries in the sound event registry.
     */
    private static SoundEvent create(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
