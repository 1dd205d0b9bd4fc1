package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraftforge.registries.ForgeRegistries;

/** Loading the mod with slashblade but without ic2 or botania. */
class LoadNoIc2Test {
    @BeforeAll
    static void start() { Game.start(false, "slashblade"); }

    @Test
    void noElectricBladeWithoutIc2() {
        var items = Game.ids(ForgeRegistries.ITEMS.getRegistryKey());
        assertTrue(items.contains("rf_blade"));
        assertFalse(items.contains("eu_blade"));
    }
}
