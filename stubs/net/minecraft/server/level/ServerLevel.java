// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false, server == null ? RegistryAccess.f_243945_ : server.m_206579_());
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }

    public Entity m_8791_(UUID id) { // getEntity
        for (Entity e : entities) if (e.m_20148_().equals(id) && !e.m_213877_()) return e;
        return null;
    }

    public <T extends ParticleOptions> int m_8767_(T p, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        particles.add(new Object[]{p, x, y, z, dx, dy, dz, count, speed});
        // Always 1 here; Minecraft returns how many players the particles were sent to.
        return 1;
    }

    // host-facing: one game tick; time +1, each live entity's tickCount +1 then its tick; removed entities dropped
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
