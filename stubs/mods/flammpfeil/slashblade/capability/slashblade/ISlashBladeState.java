// Stand-in for SlashBlade's ISlashBladeState.
package mods.flammpfeil.slashblade.capability.slashblade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface ISlashBladeState {
    float getAttackAmplifier();
    void setAttackAmplifier(float value);
    float getBaseAttackModifier();
    void setBaseAttackModifier(float value);
    String getTranslationKey();
    void setTranslationKey(String key);
    boolean isBroken();
    void setBroken(boolean value);
    boolean isSealed();
    void setSealed(boolean value);
    boolean isDefaultBewitched();
    boolean isEmpty();
    void setNonEmpty();
    int getMaxDamage();
    void setMaxDamage(int value);
    ResourceLocation getModel();
    void setModel(ResourceLocation model);
    ResourceLocation getTexture();
    void setTexture(ResourceLocation texture);
    int getKillCount();
    void setKillCount(int value);
    int getProudSoulCount();
    void setProudSoulCount(int value);
    int getRefine();
    void setRefine(int value);
    Vec3 getAdjust();
    void setAdjust(Vec3 value);
    int getColorCode();
    void setTargetEntityId(Entity target);
    // The locked target, or null when none is locked or it is not in the level.
    Entity getTargetEntity(Level level);
    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag tag);
}
