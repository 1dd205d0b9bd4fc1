// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess access;

    public DamageSources(RegistryAccess access) { this.access = access; }

    // a missing vanilla type is added to the registry first
    public DamageSource source(String id, Entity direct, Entity causing) {
        Registry<DamageType> registry = access.m_175515_(Registries.f_268580_);
        ResourceLocation loc = new ResourceLocation(id);
        if (registry.m_7745_(loc) == null) registry.register(loc, new DamageType(id));
        return new DamageSource(registry.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, loc)), direct, causing);
    }

    public DamageSource m_269333_(LivingEntity mob) { return source("mob_attack", mob, mob); } // mobAttack
    public DamageSource m_269075_(Player player) { return source("player_attack", player, player); } // playerAttack
}
