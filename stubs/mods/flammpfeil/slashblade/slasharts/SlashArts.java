// Stand-in for SlashBlade's SlashArts.
package mods.flammpfeil.slashblade.slasharts;

import java.util.function.Function;

import mods.flammpfeil.slashblade.registry.combo.ComboState;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryManager;

public class SlashArts {
    public static final ResourceKey<Registry<SlashArts>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("slashblade", "slash_arts"));
    private final Function<LivingEntity, ResourceLocation> comboState;

    public SlashArts(Function<LivingEntity, ResourceLocation> comboState) {
        this.comboState = comboState;
    }

    /**
     * These setters ignore their argument in this stub, whereas SlashBlade's SlashArts keeps the
     * super combo state and the proud soul cost.
     */
    public SlashArts setComboStateSuper(Function<LivingEntity, ResourceLocation> state) { return this; }
    public SlashArts setProudSoulCost(int cost) { return this; }
    public ResourceLocation getComboState(LivingEntity user) { return comboState.apply(user); }

    // Fires the art registered as artId for user: runs its combo state's click action. False when art or state is unknown.
    public static boolean perform(LivingEntity user, ResourceLocation artId) {
        SlashArts art = RegistryManager.get(REGISTRY_KEY).getValue(artId);
        ComboState state = art == null ? null : RegistryManager.get(ComboState.REGISTRY_KEY).getValue(art.getComboState(user));
        if (state == null) return false;
        state.getClickAction().accept(user);
        return true;
    }
}
