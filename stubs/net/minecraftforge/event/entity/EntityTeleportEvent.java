// Stand-in for Forge's EntityTeleportEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityTeleportEvent extends Event {
    private final Entity entity;

    /**
     * Target coordinates are dropped here, unlike Forge.
     */
    public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
}
