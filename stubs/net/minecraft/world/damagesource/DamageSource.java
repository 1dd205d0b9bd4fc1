// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causing;

    /**
     * The direct entity is dropped; Minecraft keeps it for getDirectEntity.
     */
    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; this.causing = causing; }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }

    public Entity m_7639_() { return causing; } // getEntity
    public DamageType m_269150_() { return type.m_203334_(); } // type
    public boolean isType(String id) { return type.m_203373_(new ResourceLocation(id)); }
}
