// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    int TAG_COMPOUND = 10;

    Tag m_6426_(); // copy
}
