// Stand-in for SlashBlade's ComboState.
package mods.flammpfeil.slashblade.registry.combo;

import java.util.function.*;

import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.LivingEntity;

public class ComboState {
    public static final ResourceKey<Registry<ComboState>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("slashblade", "combo_state"));
    private int start, end, priority;
    private float speed = 1F;
    private Function<LivingEntity, ResourceLocation> next = e -> ComboStateRegistry.NONE.getId(), nextOfTimeout = next;
    private Consumer<LivingEntity> clickAction = e -> { };

    public int getStartFrame() { return start; }
    public int getEndFrame() { return end; }
    public float getSpeed() { return speed; }
    public int getPriority() { return priority; }
    public ResourceLocation getNext(LivingEntity user) { return next.apply(user); }
    public ResourceLocation getNextOfTimeout(LivingEntity user) { return nextOfTimeout.apply(user); }
    public Consumer<LivingEntity> getClickAction() { return clickAction; }

    public static class Builder {
        private final ComboState state = new ComboState();

        public static Builder newInstance() { return new Builder(); }
        public Builder startAndEnd(int start, int end) { state.start = start; state.end = end; return this; }
        public Builder speed(float speed) { state.speed = speed; return this; }
        public Builder priority(int priority) { state.priority = priority; return this; }
        public Builder next(Function<LivingEntity, ResourceLocation> next) { state.next = next; return this; }
        public Builder nextOfTimeout(Function<LivingEntity, ResourceLocation> next) { state.nextOfTimeout = next; return this; }
        public Builder clickAction(Consumer<LivingEntity> action) { state.clickAction = action; return this; }
        public ComboState build() { return state; }
    }
}
