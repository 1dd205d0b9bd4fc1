// Stand-in for SlashBlade's SlashBladeState.
package mods.flammpfeil.slashblade.capability.slashblade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SlashBladeState implements ISlashBladeState {
    private float attackAmplifier, baseAttackModifier = 4F;
    private String translationKey = "";
    private boolean broken, sealed, defaultBewitched, empty = true;
    private int maxDamage, killCount, proudSoul, refine, color = 0x3333FF, target = -1;
    private ResourceLocation model, texture;
    private Vec3 adjust = Vec3.f_82478_;

    public float getAttackAmplifier() { return attackAmplifier; }
    public void setAttackAmplifier(float value) { attackAmplifier = value; }
    public float getBaseAttackModifier() { return baseAttackModifier; }
    public void setBaseAttackModifier(float value) { baseAttackModifier = value; }
    public String getTranslationKey() { return translationKey; }
    public void setTranslationKey(String key) { translationKey = key; }
    public boolean isBroken() { return broken; }
    public void setBroken(boolean value) { broken = value; }
    public boolean isSealed() { return sealed; }
    public void setSealed(boolean value) { sealed = value; }
    public boolean isDefaultBewitched() { return defaultBewitched; }
    public boolean isEmpty() { return empty; }
    public void setNonEmpty() { empty = false; }
    public int getMaxDamage() { return maxDamage; }
    public void setMaxDamage(int value) { maxDamage = value; }
    public ResourceLocation getModel() { return model; }
    public void setModel(ResourceLocation value) { model = value; }
    public ResourceLocation getTexture() { return texture; }
    public void setTexture(ResourceLocation value) { texture = value; }
    public int getKillCount() { return killCount; }
    public void setKillCount(int value) { killCount = value; }
    public int getProudSoulCount() { return proudSoul; }
    public void setProudSoulCount(int value) { proudSoul = Math.max(0, value); }
    public int getRefine() { return refine; }
    public void setRefine(int value) { refine = value; }
    public Vec3 getAdjust() { return adjust; }
    public void setAdjust(Vec3 value) { adjust = value; }
    public int getColorCode() { return color; }
    public void setTargetEntityId(Entity entity) { target = entity == null ? -1 : entity.m_19879_(); }
    public Entity getTargetEntity(Level level) { return target < 0 ? null : level.m_6815_(target); }

    /**
     * This stub saves only the fields below, whereas SlashBlade's blade state also saves the
     * blade's slash art and combo progress.
     */
    public CompoundTag serializeNBT() {
        CompoundTag t = new CompoundTag();
        t.m_128350_("attackAmplifier", attackAmplifier);
        t.m_128350_("baseAttackModifier", baseAttackModifier);
        t.m_128359_("translationKey", translationKey);
        t.m_128379_("isBroken", broken);
        t.m_128379_("isSealed", sealed);
        t.m_128379_("isDefaultBewitched", defaultBewitched);
        t.m_128379_("isEmpty", empty);
        t.m_128405_("maxDamage", maxDamage);
        t.m_128405_("killCount", killCount);
        t.m_128405_("proudSoul", proudSoul);
        t.m_128405_("refine", refine);
        t.m_128405_("color", color);
        t.m_128405_("targetEntity", target);
        if (model != null) t.m_128359_("model", model.toString());
        if (texture != null) t.m_128359_("texture", texture.toString());
        t.m_128347_("adjustX", adjust.f_82479_);
        t.m_128347_("adjustY", adjust.f_82480_);
        t.m_128347_("adjustZ", adjust.f_82481_);
        return t;
    }

    // Keys missing from the tag keep their current value.
    public void deserializeNBT(CompoundTag t) {
        if (t.m_128441_("attackAmplifier")) attackAmplifier = t.m_128457_("attackAmplifier");
        if (t.m_128441_("baseAttackModifier")) baseAttackModifier = t.m_128457_("baseAttackModifier");
        if (t.m_128441_("translationKey")) translationKey = t.m_128461_("translationKey");
        if (t.m_128441_("isBroken")) broken = t.m_128471_("isBroken");
        if (t.m_128441_("isSealed")) sealed = t.m_128471_("isSealed");
        if (t.m_128441_("isDefaultBewitched")) defaultBewitched = t.m_128471_("isDefaultBewitched");
        if (t.m_128441_("isEmpty")) empty = t.m_128471_("isEmpty");
        if (t.m_128441_("maxDamage")) maxDamage = t.m_128451_("maxDamage");
        if (t.m_128441_("killCount")) killCount = t.m_128451_("killCount");
        if (t.m_128441_("proudSoul")) proudSoul = t.m_128451_("proudSoul");
        if (t.m_128441_("refine")) refine = t.m_128451_("refine");
        if (t.m_128441_("color")) color = t.m_128451_("color");
        if (t.m_128441_("targetEntity")) target = t.m_128451_("targetEntity");
        if (t.m_128441_("model")) model = new ResourceLocation(t.m_128461_("model"));
        if (t.m_128441_("texture")) texture = new ResourceLocation(t.m_128461_("texture"));
        if (t.m_128441_("adjustX")) adjust = new Vec3(t.m_128459_("adjustX"), t.m_128459_("adjustY"), t.m_128459_("adjustZ"));
    }
}
