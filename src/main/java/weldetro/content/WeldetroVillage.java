/*
 * Adds two workstation blocks, point-of-interest types built from all their states, and two
 * villager professions tied to those types. It also adds a common config with the village house
 * weight. register must run during mod setup: it adds the block items, attaches POIS and
 * PROFESSIONS to the given bus, registers the config, and adds three game-bus listeners. The
 * listeners add cook trades, insert house pieces into vanilla village pools at server start, and
 * add guide books to chest loot. Bladesmith trades, houses and books only take effect when
 * "slashblade" is loaded.
 */
package weldetro.content;

import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.util.Pair;

import weldetro.Weldetro;
import weldetro.compat.blade.BladeTrades;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class WeldetroVillage {
    /**
     * These static fields register into Weldetro.BLOCKS when this class first loads, which calling
     * register triggers, so the class must load before that register fires.
     */
    public static final RegistryObject<Block> ANVIL = Weldetro.BLOCKS.register("smithing_anvil", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_)));
    /**
     * The hearth copies another block's properties and passes a function that returns 0 for every
     * state.
     */
    public static final RegistryObject<Block> HEARTH = Weldetro.BLOCKS.register("cooking_hearth", () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50094_).m_60953_(state -> 0)));
    public static final DeferredRegister<PoiType> POIS = DeferredRegister.create(Registries.f_256805_, "weldetro");
    /**
     * Each POI type is built from the full state set of its block, so ANVIL and HEARTH must
     * resolve by the time these suppliers run.
     */
    public static final RegistryObject<PoiType> SMITH_POI = POIS.register("bladesmith", () -> new PoiType(Set.copyOf(ANVIL.get().m_49965_().m_61056_()), 1, 1));
    public static final RegistryObject<PoiType> COOK_POI = POIS.register("heartworker", () -> new PoiType(Set.copyOf(HEARTH.get().m_49965_().m_61056_()), 1, 1));
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "weldetro");
    /**
     * Both profession predicates accept only holders keyed to SMITH_POI's id; the two item sets
     * are empty.
     */
    public static final RegistryObject<VillagerProfession> SMITH = PROFESSIONS.register("bladesmith",
            () -> new VillagerProfession("weldetro.bladesmith", holder -> holder.m_203373_(SMITH_POI.getId()), holder -> holder.m_203373_(SMITH_POI.getId()), ImmutableSet.of(),
                    ImmutableSet.of(), SoundEvents.f_12575_));
    public static final RegistryObject<VillagerProfession> COOK = PROFESSIONS.register("heartworker",
            () -> new VillagerProfession("weldetro.heartworker", holder -> holder.m_203373_(COOK_POI.getId()), holder -> holder.m_203373_(COOK_POI.getId()),
                    ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12564_));
    public static final ForgeConfigSpec CONFIG;
    public static final ForgeConfigSpec.IntValue HOUSE_WEIGHT;

    static {
        var builder = new ForgeConfigSpec.Builder();
        // The range is 0 to 50 with default 2; addHouses returns at once on 0.
        HOUSE_WEIGHT = builder.comment("Weight of each Weldetro house in modern village house pools. Zero disables new generation.",
                "The legacy weight of 50 belonged to a different village algorithm with per-house limits.").defineInRange("villageHouseWeight", 2, 0, 50);
        CONFIG = builder.build();
    }

    public static void register(IEventBus bus) {
        Weldetro.ITEMS.register("smithing_anvil", () -> new BlockItem(ANVIL.get(), new Item.Properties()));
        Weldetro.ITEMS.register("cooking_hearth", () -> new BlockItem(HEARTH.get(), new Item.Properties()));
        POIS.register(bus);
        PROFESSIONS.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONFIG);
        MinecraftForge.EVENT_BUS.addListener(WeldetroVillage::trades);
        MinecraftForge.EVENT_BUS.addListener(WeldetroVillage::addHouses);
        MinecraftForge.EVENT_BUS.addListener(WeldetroVillage::chestLoot);
    }

    public static void trades(VillagerTradesEvent event) {
        // Trade levels come from 1 + i / 2 and experience from 2 + 5 * (i / 2): pairs of foods
        // share a level, e.g. biscuit at i = 2 costs 6, gives 8, sits at level 2 and rewards 7,
        // while toast at i = 6 lands alone at level 4 with 17.
        if (event.getType() == COOK.get()) {
            var foods = new String[]{"sweetpotato_baked", "pear", "biscuit", "marshmallows", "butter", "cheese", "toast"};
            var prices = new int[]{6, 4, 6, 6, 4, 4, 6};
            var counts = new int[]{4, 1, 8, 6, 4, 2, 6};
            for (int i = 0; i < foods.length; i++) {
                // n copies i so each lambda captures its own index rather than the changing loop
                // variable.
                int n = i;
                event.getTrades().get(1 + i / 2).add((entity, random) -> new MerchantOffer(new ItemStack(Items.f_42616_,
                        prices[n]), new ItemStack(Weldetro.item(foods[n]), counts[n]), 12, 2 + 5 * (n / 2), 0.05F));
            }
        } else if (event.getType() == SMITH.get() && ModList.get().isLoaded("slashblade")) {
            BladeTrades.add(event);
        }
    }

    public static void addHouses(ServerAboutToStartEvent event) {
        if (HOUSE_WEIGHT.get() == 0) {
            return;
        }
        // A variant whose houses pool is absent from the registry is skipped, not treated as an
        // error.
        var registry = event.getServer().m_206579_().m_175515_(Registries.f_256948_);
        for (String variant : new String[]{"plains", "desert", "savanna", "snowy", "taiga"}) {
            var pool = registry.m_7745_(new ResourceLocation("minecraft:village/" + variant + "/houses"));
            if (pool == null) {
                continue;
            }
            try {
                // The houses go into both the weighted entry list and the expanded element list
                var entries = ObfuscationReflectionHelper.findField(StructureTemplatePool.class, "f_210559_");
                // The weighted list is copied into a new ArrayList so it can be appended to, then
                // written back to the pool at 443; the expanded list is changed in place.
                var modern = new ArrayList<>((List<Pair<StructurePoolElement, Integer>>) entries.get(pool));
                var counted = (List<StructurePoolElement>) ObfuscationReflectionHelper.findField(StructureTemplatePool.class, "f_210560_").get(pool);
                for (String house : new String[]{"heartworker", "bladesmith"}) {
                    if (house.equals("bladesmith") && !ModList.get().isLoaded("slashblade")) {
                        continue;
                    }
                    // The location is built per variant and house, e.g.
                    // "weldetro:village/desert/heartworker", so each variant needs its own
                    // structure pieces.
                    var element = (SinglePoolElement) StructurePoolElement
                            .m_210526_("weldetro:village/" + variant + "/" + house).apply(StructureTemplatePool.Projection.RIGID);
                    // With weight W, the house gets one weighted pair of W and appears W times in
                    // the expanded list; the default of 2 adds each house twice to both views.
                    modern.add(Pair.of(element, HOUSE_WEIGHT.get()));
                    for (int i = 0; i < HOUSE_WEIGHT.get(); i++) {
                        counted.add(element);
                    }
                }
                entries.set(pool, modern);
                ObfuscationReflectionHelper.findField(StructureTemplatePool.class, "f_210562_").setInt(pool, Integer.MIN_VALUE);
            } catch (ReflectiveOperationException exception) {
                // Any reflection failure stops server start with the variant named, instead of
                // silently leaving some pools extended and others not.
                throw new IllegalStateException("Cannot extend village pool " + variant, exception);
            }
        }
    }

    public static void chestLoot(LootTableLoadEvent event) {
        if (!ModList.get().isLoaded("slashblade")) {
            return;
        }
        var name = event.getName().toString();
        int book1;
        int book2;
        // Each matched table sets the two book numbers, e.g. 16 and 10 for simple dungeons; every
        // other table returns before any change.
        if (name.equals("minecraft:chests/village/village_weaponsmith") || name.equals("minecraft:chests/jungle_temple")) {
            book1 = 10;
            book2 = 4;
        } else if (name.equals("minecraft:chests/stronghold_corridor") || name.equals("minecraft:chests/stronghold_crossing")) {
            book1 = 16;
            book2 = 4;
        } else if (name.equals("minecraft:chests/simple_dungeon")) {
            book1 = 16;
            book2 = 10;
        } else {
            return;
        }
        try {
            var pools = (List<LootPool>) ObfuscationReflectionHelper.findField(LootTable.class, "f_79109_").get(event.getTable());
            // A table with no pools gets nothing, since the books are only added to the first
            // pool.
            if (pools.isEmpty()) {
                return;
            }
            // Append both guide books to the entries of the first pool
            var field = ObfuscationReflectionHelper.findField(LootPool.class, "f_79023_");
            var original = (LootPoolEntryContainer[]) field.get(pools.get(0));
            // copyOf keeps every original entry and leaves two null slots at the end, which the
            // next two lines fill before the array is written back.
            var extra = Arrays.copyOf(original, original.length + 2);
            extra[original.length] = LootItem.m_79579_(Weldetro.item("book1")).m_79707_(book1).m_7512_();
            extra[original.length + 1] = LootItem.m_79579_(Weldetro.item("book2")).m_79707_(book2).m_7512_();
            field.set(pools.get(0), extra);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Cannot extend Weldetro chest loot " + name, exception);
        }
    }
}
