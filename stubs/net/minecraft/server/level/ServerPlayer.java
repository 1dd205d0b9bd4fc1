// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
        // Joins the level here; Minecraft's constructor does not.
        level.m_7967_(this);
    }

    @Override public boolean m_7099_(Player other) { return (m_20194_() == null || m_20194_().m_129799_()) && super.m_7099_(other); } // canHarmPlayer: needs PvP on
}
