// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class EnderMan extends PathfinderMob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }

    // moves there unless a listener cancels the event; true when it moved
    public boolean teleport(double x, double y, double z) {
        if (m_9236_().f_46443_ || MinecraftForge.EVENT_BUS.post(new EntityTeleportEvent(this, x, y, z))) return false;
        m_6021_(x, y, z);
        return true;
    }
}
