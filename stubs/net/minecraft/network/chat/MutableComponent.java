// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.Collectors;

public class MutableComponent implements Component {
    public final String key, text;
    public final Object[] args;
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, String text, Object... args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); } // append literal
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append

    public String getString() {
        // Gives the key plus bracketed arguments; Minecraft would translate the key and fill in
        // its arguments.
        String self = key == null ? text : args.length == 0 ? key : key + Arrays.stream(args)
                .map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).collect(Collectors.joining(",", "[", "]"));
        return self + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }

    @Override public String toString() { return getString(); }
}
