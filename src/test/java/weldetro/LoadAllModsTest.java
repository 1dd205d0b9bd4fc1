/*
 * Loads the mod together with five other mods and checks what only appears when they are present.
 * It checks the registered blades, arts, combo states and entities, the blade house added to
 * plains villages, and the extra weaponsmith loot. It also checks the smith tab order, the enabled
 * research category, and the researcher item acting like the scribing tools. `Game.start` takes
 * effect only once per JVM, so this class depends on running in its own JVM.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.*;

import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

import standin.Host;
import thaumcraft.api.research.ResearchCategories;

/** Loading the mod with slashblade, botania, ic2, exparmory and thaumcraft. */
class LoadAllModsTest {
    /**
     * Names the five mods loaded next to this one.
     */
    @BeforeAll
    static void start() { Game.start(false, "slashblade", "botania", "ic2", "exparmory", "thaumcraft"); }

    @Test
    void registersBladesArtsAndTheirEntities() {
        assertTrue(Game.ids(ForgeRegistries.ITEMS.getRegistryKey()).containsAll(Set.of("thw_blade", "tls_blade", "void_blade", "xf_blade",
                "unnamed_blade", "model_blade", "model_blade_1", "rf_blade", "wrapped_blade", "eu_blade")));
        // Entity types and recipe serializers must match these sets exactly, not just contain
        // them.
        assertEquals(Set.of("slash_straw", "sanhua", "blistering_sword", "drive"), Game.ids(ForgeRegistries.ENTITY_TYPES.getRegistryKey()));
        assertEquals(Set.of("swiss_repair", "smelting", "blade_crafting", "wrap_blade"), Game.ids(ForgeRegistries.RECIPE_SERIALIZERS.getRegistryKey()));
        // Thirteen combo states and thirteen slash arts under the mod's namespace.
        assertEquals(13, Game.ids(ComboState.REGISTRY_KEY).size());
        assertEquals(13, Game.ids(SlashArts.REGISTRY_KEY).size());
    }

    @Test
    void hooksThatNeedSlashBlade() {
        var pool = Host.ACCESS.m_175515_(Registries.f_256948_).m_7745_(new ResourceLocation("village/plains/houses"));
        // The third raw entry of the plains house pool is the bladesmith house at weight 2, and
        // the pool expands to 14 templates.
        assertEquals("Single[weldetro:village/plains/bladesmith]=2", pool.rawTemplates().get(2).getFirst() + "=" + pool.rawTemplates().get(2).getSecond());
        assertEquals(14, pool.templates().size());
        // The weaponsmith table starts with one entry in its first pool and an empty second pool.
        // Afterwards the first pool has 3 entries: weights 10 and 4 are added, the last being
        // book2. The second pool stays empty.
        var weaponsmith = Host.lootTable(new ResourceLocation("chests/village/village_weaponsmith"), new LootTable(List.of(new LootPool(new LootItem(null, 1)), new LootPool())));
        var added = weaponsmith.pools().get(0).entries();
        assertEquals(List.of(3, 10, 4), List.of(added.length, ((LootItem) added[1]).weight, ((LootItem) added[2]).weight));
        assertSame(Weldetro.item("book2"), ((LootItem) added[2]).item);
        assertEquals(0, weaponsmith.pools().get(1).entries().length);
        // Tables with other ids are left as they were: one entry, and no pools.
        assertEquals(1, Host.lootTable(new ResourceLocation("chests/igloo_chest"), new LootTable(List.of(new LootPool(new LootItem(null, 1))))).pools().get(0).entries().length);
        assertTrue(Host.lootTable(new ResourceLocation("chests/jungle_temple"), new LootTable(List.of())).pools().isEmpty());
        var smith = RegistryManager.get(Registries.f_279569_).getValue(new ResourceLocation("weldetro:smith")).m_269498_(new CreativeModeTab.ItemDisplayParameters());
        // With the blade mod loaded, the wrapped blade comes right after the anvil in the smith
        // tab.
        assertEquals(List.of("smithing_anvil", "wrapped_blade"), Game.names(smith).subList(0, 2));
        assertTrue(ResearchCategories.isEnabled("weldetro:blades"));
    }

    @Test
    void researcherUsesTheScribingTools() {
        // The researcher must return what the scribing tools return, both with a player and with a
        // null player. The two results differ, so the player is what changes the outcome.
        var player = Host.player("Alex");
        var hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, BlockPos.f_121853_, false);
        var stack = Game.stack("swiss_researcher");
        var context = new UseOnContext(Host.level, player, InteractionHand.MAIN_HAND, stack, hit);
        var scribing = Weldetro.item("thaumcraft:scribing_tools");
        assertEquals(scribing.onItemUseFirst(stack, context), stack.m_41720_().onItemUseFirst(stack, context));
        var alone = new UseOnContext(Host.level, null, InteractionHand.MAIN_HAND, stack, hit);
        assertEquals(scribing.onItemUseFirst(stack, alone), stack.m_41720_().onItemUseFirst(stack, alone));
        assertNotEquals(stack.m_41720_().onItemUseFirst(stack, context), stack.m_41720_().onItemUseFirst(stack, alone));
    }
}
