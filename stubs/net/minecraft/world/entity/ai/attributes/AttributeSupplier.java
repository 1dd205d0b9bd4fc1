// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) {
        this.values = values;
    }

    public static Builder m_22244_() { return new Builder(); } // builder
    /**
     * A missing attribute throws NullPointerException here; Minecraft's throws
     * IllegalArgumentException.
     */
    public double m_22245_(Attribute attribute) { return values.get(attribute); } // getBaseValue

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) { values.put(attribute, value); return this; } // add
        public AttributeSupplier m_22265_() { return new AttributeSupplier(Map.copyOf(values)); } // build
    }
}
