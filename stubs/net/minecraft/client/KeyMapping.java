// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    private final String name, category;
    private final int key;
    private int clicks;

    /**
     * Unlike Minecraft, constructing a mapping adds it to no global key list.
     */
    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public String getName() { return name; }
    public int getKey() { return key; }
    public String getCategory() { return category; }
    public void press() { clicks++; }

    public boolean m_90859_() { // consumeClick
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
