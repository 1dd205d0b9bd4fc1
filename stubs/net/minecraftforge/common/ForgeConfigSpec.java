// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.*;

public class ForgeConfigSpec {
    public final List<IntValue> values;

    private ForgeConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();
        private String[] comment = {};

        public Builder comment(String... lines) {
            comment = lines;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, defaultValue, min, max, comment);
            values.add(value);
            comment = new String[]{};
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue {
        public final String path;
        public final int defaultValue, min, max;
        public final String[] comment;
        private Integer value;

        IntValue(String path, int defaultValue, int min, int max, String[] comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
        }

        public Integer get() { return value == null ? defaultValue : value; }

        public void set(Integer value) {
            if (value < min || value > max) throw new IllegalArgumentException(path + " out of range " + min + ".." + max);
            this.value = value;
        }
    }
}
