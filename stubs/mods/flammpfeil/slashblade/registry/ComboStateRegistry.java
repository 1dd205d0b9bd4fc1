// Stand-in for SlashBlade's ComboStateRegistry.
package mods.flammpfeil.slashblade.registry;

import mods.flammpfeil.slashblade.registry.combo.ComboState;
import net.minecraftforge.registries.*;

public final class ComboStateRegistry {
    public static final DeferredRegister<ComboState> COMBO_STATE = DeferredRegister.create(ComboState.REGISTRY_KEY, "slashblade");
    /**
     * This stub registers only the none state, whereas SlashBlade registers its whole set of combo
     * states.
     */
    public static final RegistryObject<ComboState> NONE = COMBO_STATE.register("none", () -> ComboState.Builder.newInstance().startAndEnd(0, 1).build());
}
