// Stand-in for Forge's ForgeCapabilities.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.IEnergyStorage;

public final class ForgeCapabilities {
    public static final Capability<IEnergyStorage> ENERGY = new Capability<>("energy");
}
