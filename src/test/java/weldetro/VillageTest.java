/*
 * Checks the village, loot, tab and Thaumcraft hooks when no other mod is loaded. It covers job
 * sites and professions, cook trades, and house weights in village pools with the shared config
 * value. It also covers chest loot left alone, grass seed drops turned into crop seeds, the two
 * creative tabs, and language file conversion. The house weight is shared config, so the test that
 * changes it sets it back to 2.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import standin.Host;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.resources.ExternalResourceConverters;
import weldetro.content.WeldetroVillage;

/** Village, loot, tabs and Thaumcraft hooks with no other mod loaded. */
class VillageTest {
    @BeforeAll
    static void start() { Game.start(false); }

    /**
     * Builds a holder from a key with a null value, so the profession tests depend only on the id.
     */
    static Holder<net.minecraft.world.entity.ai.village.poi.PoiType> poi(String id) {
        return new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256805_, new ResourceLocation(id)), null);
    }

    @Test
    void jobSitesAndProfessions() {
        assertInstanceOf(BlockItem.class, Weldetro.item("smithing_anvil"));
        assertInstanceOf(BlockItem.class, Weldetro.item("cooking_hearth"));
        // The smith's point of interest matches every state of the anvil, not just its default
        // state.
        assertEquals(Set.copyOf(WeldetroVillage.ANVIL.get().m_49965_().m_61056_()), WeldetroVillage.SMITH_POI.get().matchingStates());
        assertTrue(WeldetroVillage.COOK_POI.get().m_148692_(WeldetroVillage.HEARTH.get().m_49966_()));
        // Both smith predicates accept the bladesmith site and reject the heartworker one.
        for (var profession : List.of(WeldetroVillage.SMITH.get().m_219657_(), WeldetroVillage.SMITH.get().m_219658_())) {
            assertTrue(profession.test(poi("weldetro:bladesmith")));
            assertFalse(profession.test(poi("weldetro:heartworker")));
        }
        assertTrue(WeldetroVillage.COOK.get().m_219658_().test(poi("weldetro:heartworker")));
        assertFalse(WeldetroVillage.COOK.get().m_219657_().test(poi("weldetro:bladesmith")));
    }

    @Test
    void cookTradesAndNoSmithTradesWithoutSlashBlade() {
        var trades = Host.TRADES.get(WeldetroVillage.COOK.get());
        // The cook has 2, 2, 2, 1 and 0 trades on levels 1 to 5.
        assertEquals(List.of(2, 2, 2, 1, 0), List.of(trades.get(1).size(), trades.get(2).size(), trades.get(3).size(), trades.get(4).size(), trades.get(5).size()));
        var offer = trades.get(4).get(0).m_213663_(null, RandomSource.m_216327_());
        // The level-4 offer reads 6, 6, 12, 17 and 0.05 in this getter order, trading the vanilla
        // item for toast.
        assertEquals(List.of(6, 6, 12, 17, 0.05F), List.of(offer.m_45352_().m_41613_(), offer.m_45368_().m_41613_(), offer.m_45373_(), offer.m_45379_(), offer.m_45378_()));
        assertSame(Items.f_42616_, offer.m_45352_().m_41720_());
        assertSame(Weldetro.item("toast"), offer.m_45368_().m_41720_());
        assertEquals(2, trades.get(1).get(1).m_213663_(null, null).m_45379_());
        // Every smith level is empty when the blade mod is absent.
        Host.TRADES.get(WeldetroVillage.SMITH.get()).values().forEach(level -> assertTrue(level.isEmpty()));
    }

    @Test
    void villageHousesAtTheConfiguredWeight() {
        assertEquals(ModConfig.Type.COMMON, ModLoadingContext.get().configs.get(WeldetroVillage.CONFIG));
        // The weight defaults to 2 and ranges from 0 to 50.
        assertEquals(List.of(2, 0, 50), List.of(WeldetroVillage.HOUSE_WEIGHT.get(), WeldetroVillage.HOUSE_WEIGHT.min, WeldetroVillage.HOUSE_WEIGHT.max));
        var pool = Host.ACCESS.m_175515_(Registries.f_256948_).m_7745_(new ResourceLocation("village/taiga/houses"));
        assertEquals(List.of("Single[minecraft:village/taiga/houses/house_1]=10", "Single[weldetro:village/taiga/heartworker]=2"),
                pool.rawTemplates().stream().map(p -> p.getFirst() + "=" + p.getSecond()).toList());
        // The vanilla house at weight 10 plus the heartworker house at weight 2 gives 10 + 2 = 12
        // templates.
        assertEquals(12, pool.templates().size());
        assertEquals(Integer.MIN_VALUE, pool.cachedSize());
        // At weight 0, running the hook again adds nothing, and the count stays 12.
        WeldetroVillage.HOUSE_WEIGHT.set(0);
        WeldetroVillage.addHouses(new ServerAboutToStartEvent(Host.server));
        assertEquals(12, pool.templates().size());
        // Sets the shared weight back to 2 and runs the hook on a server with an empty registry
        // access, checking only that this completes without an exception.
        WeldetroVillage.HOUSE_WEIGHT.set(2);
        WeldetroVillage.addHouses(new ServerAboutToStartEvent(new MinecraftServer(new RegistryAccess())));
    }

    @Test
    void chestLootNeedsSlashBlade() {
        var table = Host.lootTable(new ResourceLocation("chests/simple_dungeon"), new LootTable(List.of(new LootPool())));
        // Without the blade mod the dungeon pool stays empty.
        assertEquals(0, table.pools().get(0).entries().length);
    }

    @Test
    void grassSeedsBecomeCropSeeds() {
        var random = new RandomSource(1);
        var context = new LootContext(random).with(LootContextParams.f_81461_, Blocks.f_50034_.m_49966_());
        // Seven values are queued in the random source for the seven stacks that follow. Each
        // expected result pairs with one value: 9 keeps wheat seeds, 10 and 17 give coffee, 18
        // lettuce, 26 strawberry, and 34 and 40 give tea.
        random.next.addAll(List.of(9, 10, 17, 18, 26, 34, 40));
        List<ItemStack> seeds = new ArrayList<>();
        for (int i = 0; i < 7; i++) seeds.add(new ItemStack(Items.f_42404_, 3));
        var drops = Host.blockDrops(seeds, context);
        // `substring(2)` drops the first two characters of each stack's string before comparing
        // ids.
        assertEquals(List.of("minecraft:wheat_seeds", "weldetro:coffee_seeds", "weldetro:coffee_seeds", "weldetro:lettuce_seeds", "weldetro:strawberry_seeds",
                "weldetro:tea_seeds", "weldetro:tea_seeds"), drops.stream().map(s -> s.toString().substring(2)).toList());
        // The swapped stack keeps its count of 3.
        assertEquals(3, drops.get(6).m_41613_());
        var stone = new LootContext(random).with(LootContextParams.f_81461_, Blocks.f_50069_.m_49966_());
        // A stone state, or a context with no block state, leaves the seeds unchanged.
        assertSame(Items.f_42404_, Host.blockDrops(List.of(new ItemStack(Items.f_42404_)), stone).get(0).m_41720_());
        assertSame(Items.f_42404_, Host.blockDrops(List.of(new ItemStack(Items.f_42404_)), new LootContext(random)).get(0).m_41720_());
    }

    @Test
    void creativeTabs() {
        var tabs = net.minecraftforge.registries.RegistryManager.get(Registries.f_279569_);
        var smith = tabs.getValue(new ResourceLocation("weldetro:smith")).m_269498_(new CreativeModeTab.ItemDisplayParameters());
        var food = tabs.getValue(new ResourceLocation("weldetro:food")).m_269498_(new CreativeModeTab.ItemDisplayParameters());
        // Smith starts with the anvil then the hammer; food starts with the hearth.
        assertEquals(List.of("smithing_anvil", "hammer"), Game.names(smith).subList(0, 2));
        assertEquals("cooking_hearth", Game.names(food).get(0));
        assertTrue(Game.names(food).containsAll(List.of("coffee_seeds", "strawberry_cake", "cocoa_beans", "tea_leaf", "cup", "iron_plate", "chocolate")));
        assertTrue(Game.names(smith).containsAll(List.of("tea_leaves", "hone", "swiss_tools")));
        // Both tabs together hold ITEM_MAP's size plus two.
        assertEquals(Weldetro.ITEM_MAP.size() + 2, smith.size() + food.size());
        // The smith tab's title key and its icon, the hammer; the food tab's icon is chocolate.
        assertEquals(List.of("itemGroup.weldetro.smith", "hammer"), List.of(tabs.getValue(new ResourceLocation("weldetro:smith")).m_40786_().getString(), Game.names(List.of(tabs.getValue(new ResourceLocation("weldetro:smith")).m_40787_())).get(0)));
        assertEquals("chocolate", Game.names(List.of(tabs.getValue(new ResourceLocation("weldetro:food")).m_40787_())).get(0));
    }

    @Test
    void thaumcraftHooks() {
        assertTrue(ResearchCategories.isEnabled("thaumcraft:basics"));
        // The blades category is off when the blade mod is absent.
        assertFalse(ResearchCategories.isEnabled("weldetro:blades"));
        Map<String, byte[]> resources = new HashMap<>();
        // Only keys under "advancements.weldetro" get "<br>" turned into a newline; "item.b" keeps
        // it as written.
        resources.put("assets/weldetro/lang/en_us.json", "{\"advancements.weldetro.a\":\"x<br>y\",\"item.b\":\"p<br>q\"}".getBytes(StandardCharsets.UTF_8));
        ExternalResourceConverters.convert(resources);
        var lang = com.google.gson.JsonParser.parseString(new String(resources.get("assets/weldetro/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(List.of("x\ny", "p<br>q"), List.of(lang.get("advancements.weldetro.a").getAsString(), lang.get("item.b").getAsString()));
        // No Chinese language file is added by the conversion.
        assertFalse(resources.containsKey("assets/weldetro/lang/zh_cn.json"));
    }
}
