package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraftforge.registries.ForgeRegistries;

/** Loading the mod with slashblade, botania, ic2, exparmory and thaumcraft. */
class LoadAllModsTest {
    @BeforeAll
    static void start() { Game.start(false, "slashblade", "botania", "ic2", "exparmory", "thaumcraft"); }

    @Test
    void registersBladesArtsAndTheirEntities() {
        assertTrue(Game.ids(ForgeRegistries.ITEMS.getRegistryKey()).containsAll(Set.of("thw_blade", "tls_blade", "void_blade", "xf_blade",
                "unnamed_blade", "model_blade", "model_blade_1", "rf_blade", "wrapped_blade", "eu_blade")));
        assertEquals(Set.of("slash_straw", "sanhua", "blistering_sword", "drive"), Game.ids(ForgeRegistries.ENTITY_TYPES.getRegistryKey()));
        assertEquals(Set.of("swiss_repair", "smelting", "blade_crafting", "wrap_blade"), Game.ids(ForgeRegistries.RECIPE_SERIALIZERS.getRegistryKey()));
        assertEquals(13, Game.ids(ComboState.REGISTRY_KEY).size());
        assertEquals(13, Game.ids(SlashArts.REGISTRY_KEY).size());
    }
}
