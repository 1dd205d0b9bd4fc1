// Stand-in for Minecraft's Tag: an NBT value that can be copied.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    int TAG_COMPOUND = 10;

    Tag m_6426_(); // copy
}
