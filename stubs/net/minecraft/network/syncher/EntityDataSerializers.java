// Stand-in for Minecraft's EntityDataSerializers: the synched value kinds.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {}; // INT
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {}; // FLOAT
}
