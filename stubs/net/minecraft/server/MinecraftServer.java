// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private boolean pvp = true;

    public MinecraftServer(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public RegistryAccess m_206579_() { return registryAccess; } // registryAccess
    public boolean m_129799_() { return pvp; } // isPvpAllowed
    public void m_129997_(boolean pvp) { this.pvp = pvp; } // setPvpAllowed
}
