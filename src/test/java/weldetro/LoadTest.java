/*
 * Loads the mod alone and checks that the registries hold exactly the content listed in the mod's
 * JSON. That means the two job-site blocks, the straw entity, the two recipe serializers, one loot
 * modifier, the two points of interest and professions, and the two tabs. It also checks that an
 * unknown item id fails with the mod's own message.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.google.gson.JsonElement;

import org.junit.jupiter.api.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Host;

/** Loading the mod with no other mod. */
class LoadTest {
    @BeforeAll
    static void start() { Game.start(false); }

    @Test
    void registersContentWithoutBlades() {
        // Both expected sets start with the two job-site blocks, which are not in the JSON lists.
        // `blocks` is copied from `items` before the JSON ids are added, so the two sets do not
        // share entries.
        Set<String> items = new HashSet<>(Set.of("smithing_anvil", "cooking_hearth")), blocks = new HashSet<>(items);
        for (JsonElement e : Weldetro.CONTENT.getAsJsonArray("items")) items.add(e.getAsJsonObject().get("id").getAsString());
        for (JsonElement e : Weldetro.CONTENT.getAsJsonArray("blocks")) blocks.add(e.getAsJsonObject().get("id").getAsString());
        // Exact equality, so any extra or missing id in the mod's namespace fails.
        assertEquals(items, Game.ids(ForgeRegistries.ITEMS.getRegistryKey()));
        assertEquals(blocks, Game.ids(ForgeRegistries.BLOCKS.getRegistryKey()));
        assertEquals(Set.of("slash_straw"), Game.ids(ForgeRegistries.ENTITY_TYPES.getRegistryKey()));
        assertEquals(Set.of("swiss_repair", "smelting"), Game.ids(ForgeRegistries.RECIPE_SERIALIZERS.getRegistryKey()));
        assertEquals(Set.of("grass_seeds"), Game.ids(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        assertEquals(Set.of("bladesmith", "heartworker"), Game.ids(Registries.f_256805_));
        assertEquals(Set.of("bladesmith", "heartworker"), Game.ids(ForgeRegistries.VILLAGER_PROFESSIONS.getRegistryKey()));
        assertEquals(Set.of("smith", "food"), Game.ids(Registries.f_279569_));
        var straw = Host.ATTRIBUTES.get(Weldetro.STRAW.get());
        // The straw dummy's attribute defaults are 20 and 0.
        assertEquals(20, straw.m_22245_(Attributes.f_22276_));
        assertEquals(0, straw.m_22245_(Attributes.f_22279_));
    }

    @Test
    void unknownItemThrowsItsOwnMessage() {
        var error = assertThrows(IllegalArgumentException.class, () -> Weldetro.item("nothing"));
        // The message names the full id, "weldetro:nothing". A known id returns the same object
        // held in ITEM_MAP.
        assertEquals("Missing Weldetro ingredient weldetro:nothing", error.getMessage());
        assertSame(Weldetro.ITEM_MAP.get("hammer").get(), Weldetro.item("hammer"));
    }
}
