// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StateDefinition {
    private final List<BlockState> states = new ArrayList<>();

    private StateDefinition(Block owner, List<IntegerProperty> properties) {
        List<Map<String, Integer>> combos = List.of(Map.of());
        for (IntegerProperty p : properties) {
            List<Map<String, Integer>> next = new ArrayList<>();
            for (Map<String, Integer> c : combos)
                for (int v = p.min(); v <= p.max(); v++) {
                    Map<String, Integer> m = new HashMap<>(c);
                    m.put(p.name(), v);
                    next.add(m);
                }
            combos = next;
        }
        for (Map<String, Integer> c : combos) states.add(new BlockState(owner, Map.copyOf(c)));
    }

    /**
     * Returns the live mutable list, while Minecraft's list is immutable.
     */
    public List<BlockState> m_61056_() { return states; } // getPossibleStates
    public BlockState m_61090_() { return states.get(0); } // any
    BlockState find(Map<String, Integer> values) { return states.stream().filter(s -> s.values.equals(values)).findFirst().orElseThrow(); }

    public static class Builder {
        private final Block owner;
        private final List<IntegerProperty> properties = new ArrayList<>();

        public Builder(Block owner) { this.owner = owner; }

        /**
         * Accepts duplicates here, while Minecraft's builder throws on a property added twice.
         */
        public Builder m_61104_(IntegerProperty... add) { properties.addAll(List.of(add)); return this; } // add
        public StateDefinition build() { return new StateDefinition(owner, properties); }
    }
}
