/*
 * Loads the mod with the blade mod only. The electric blade is then left out while the RF blade
 * stays, and the blade definition that needs botania gives an empty blade while another definition
 * does not.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

import net.minecraftforge.registries.ForgeRegistries;

/** The mod with slashblade but without ic2 or botania. */
class LoadNoIc2Test {
    /**
     * Only the blade mod is loaded; this class depends on running in its own JVM, since only the
     * first start in a JVM takes effect.
     */
    @BeforeAll
    static void start() { Game.start(false, "slashblade"); }

    @Test
    void noElectricBladeWithoutIc2() {
        var items = Game.ids(ForgeRegistries.ITEMS.getRegistryKey());
        assertTrue(items.contains("rf_blade"));
        assertFalse(items.contains("eu_blade"));
    }

    @Test
    void bladeNeedingBotaniaIsCancelled() {
        var definitions = standin.Host.ACCESS.m_175515_(mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition.REGISTRY_KEY);
        // The definition that needs botania yields an empty stack; the named blade still yields an
        // item.
        assertTrue(definitions.m_7745_(new net.minecraft.resources.ResourceLocation("weldetro:yingjian")).getBlade().m_41619_());
        assertFalse(definitions.m_7745_(new net.minecraft.resources.ResourceLocation("weldetro:namedblade")).getBlade().m_41619_());
    }
}
