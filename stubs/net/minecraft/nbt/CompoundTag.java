// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    public final Map<String, Object> tags = new LinkedHashMap<>();

    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }

    /**
     * Returns the value just stored, whereas Minecraft's put returns the tag it replaced, or null
     * when the key was new.
     */
    public Tag m_128365_(String key, Tag value) { tags.put(key, value); return value; } // put
    public void m_128359_(String key, String value) { tags.put(key, value); } // putString
    public void m_128405_(String key, int value) { tags.put(key, value); } // putInt
    public void m_128356_(String key, long value) { tags.put(key, value); } // putLong
    public void m_128347_(String key, double value) { tags.put(key, value); } // putDouble
    public void m_128350_(String key, float value) { tags.put(key, value); } // putFloat
    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); } // putBoolean
    public void m_128362_(String key, UUID value) { tags.put(key, value); } // putUUID
    public int m_128451_(String key) { return number(key).intValue(); } // getInt
    public long m_128454_(String key) { return number(key).longValue(); } // getLong
    public double m_128459_(String key) { return number(key).doubleValue(); } // getDouble
    public float m_128457_(String key) { return number(key).floatValue(); } // getFloat
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; } // getBoolean
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; } // getString
    public UUID m_128342_(String key) { return (UUID) tags.get(key); } // getUUID
    public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; } // hasUUID
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); } // getCompound
    /**
     * type is ignored here; Minecraft gives an empty list when the stored list holds another
     * element type.
     */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag t ? t : new ListTag(); } // getList
    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains
    public void m_128473_(String key) { tags.remove(key); } // remove

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

}
