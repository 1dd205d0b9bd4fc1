/*
 * Sets the mod up from a JSON content file bundled in the jar, which is read once when the class
 * loads. Its "blocks" and "items" arrays drive the deferred block and item registrations, and each
 * registry handle is kept in an ordered map keyed by id. The same file decides which creative tab
 * each item goes into. The constructor also registers two recipe serializers, the straw entity
 * with its attributes, the village and loot registers, optional slashblade compat, a language
 * resource converter and a research enablement filter. The item helper resolves names against the
 * item registry, so it only succeeds for items that are already registered.
 */
package weldetro;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import weldetro.compat.blade.BladeCompat;
import weldetro.content.ContentItems;
import weldetro.content.WeldetroCake;
import weldetro.content.WeldetroCrop;
import weldetro.content.WeldetroLoot;
import weldetro.content.WeldetroVillage;
import weldetro.content.StrawEntity;
import weldetro.recipe.CountedSmeltingSerializer;
import weldetro.recipe.SwissRepairRecipe;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.resources.ExternalResourceConverters;

@Mod("weldetro")
public class Weldetro {
    /**
     * Namespace for every register and resource location made in this class.
     */
    public static final String ID = "weldetro";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ID);
    /**
     * Declared as a static field so the attribute listener and the client renderer can both refer
     * to STRAW. The builder supplier only runs when the ENTITIES register fires, and its id string
     * matches the registered name.
     */
    public static final RegistryObject<EntityType<StrawEntity>> STRAW = ENTITIES.register("slash_straw", () -> EntityType.Builder.<StrawEntity>m_20704_(StrawEntity::new, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20702_(8).m_20712_(ID + ":slash_straw"));
    /**
     * Filled by the constructor in the order of the JSON array. ClientSetup reads these two maps
     * to find SwissItems and crop blocks.
     */
    public static final Map<String, RegistryObject<Item>> ITEM_MAP = new LinkedHashMap<>();
    public static final Map<String, RegistryObject<Block>> BLOCK_MAP = new LinkedHashMap<>();
    public static final RegistryObject<RecipeSerializer<SwissRepairRecipe>> SWISS_REPAIR = RECIPES
            .register("swiss_repair", () -> new SimpleCraftingRecipeSerializer<>(SwissRepairRecipe::new));
    public static final RegistryObject<RecipeSerializer<SmeltingRecipe>> SMELTING = RECIPES
            .register("smelting", CountedSmeltingSerializer::new);
    /**
     * Parsed during class initialisation, so if content.json is missing or unreadable, loading
     * this class fails before the constructor runs.
     */
    public static final JsonObject CONTENT = loadContent();

    public Weldetro() {
        // The converter rewrites the weldetro language files (see WeldetroLanguages.convert) under
        // the weldetro:achievement_text key.
        ExternalResourceConverters.register(new ResourceLocation(ID, "achievement_text"), WeldetroLanguages::convert);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        WeldetroVillage.register(bus);
        // Every block entry needs "id" and "kind". The lambda captures the JsonObject, so the
        // switch only runs when the register builds the block, and an unknown kind throws then
        // rather than here.
        for (JsonElement entry : CONTENT.getAsJsonArray("blocks")) {
            JsonObject block = entry.getAsJsonObject();
            String id = block.get("id").getAsString();
            BLOCK_MAP.put(id, BLOCKS.register(id, () -> switch (block.get("kind").getAsString()) {
                // A "crop" entry also needs "seed" and "produce" strings; a "cake" only needs its
                // id.
                case "crop" -> new WeldetroCrop(block.get("seed").getAsString(), block.get("produce").getAsString());
                case "cake" -> new WeldetroCake(id);
                default -> throw new IllegalArgumentException("Unknown Weldetro block: " + id);
            }));
        }
        for (JsonElement entry : CONTENT.getAsJsonArray("items")) {
            JsonObject item = entry.getAsJsonObject();
            String id = item.get("id").getAsString();
            // Each item's whole JSON object goes to ContentItems.create at the time the item is
            // built.
            ITEM_MAP.put(id, ITEMS.register(id, () -> ContentItems.create(item)));
        }
        // Tab icons resolve through item(), so "hammer" and "chocolate" must name registered items
        // or the icon supplier throws.
        TABS.register("smith", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.weldetro.smith"))
                .m_257737_(() -> new ItemStack(item("hammer"))).m_257501_((params, output) -> fillTab(output, false)).m_257652_());
        TABS.register("food", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.weldetro.food"))
                .m_257737_(() -> new ItemStack(item("chocolate"))).m_257501_((params, output) -> fillTab(output, true)).m_257652_());
        // None of the deferred registers above take effect until they are attached to the mod bus
        // here.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        TABS.register(bus);
        RECIPES.register(bus);
        ENTITIES.register(bus);
        // Supplies STRAW's attributes, built from StrawEntity.attributes(), when attribute
        // creation is requested.
        bus.addListener((EntityAttributeCreationEvent event) -> event
                .put(STRAW.get(), StrawEntity.attributes().m_22265_()));
        WeldetroLoot.REGISTER.register(bus);
        // BladeCompat is only referenced when slashblade is loaded.
        if (ModList.get().isLoaded("slashblade")) BladeCompat.register(bus);
        // Keys outside "weldetro:" always pass. Weldetro keys pass only with slashblade present.
        bus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> ResearchCategories
                .registerEnablementFilter(new ResourceLocation(ID, "slashblade"), key -> !key.startsWith("weldetro:")
                        || ModList.get().isLoaded("slashblade"))));
    }

    private static JsonObject loadContent() {
        // requireNonNull turns a missing content.json into a NullPointerException, and I/O errors
        // are rethrown as UncheckedIOException.
        try (var input = Objects.requireNonNull(Weldetro.class.getResourceAsStream("/data/weldetro/content.json"));
             var reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /**
     * Each tab opens with one village block: HEARTH for food, ANVIL for smith. After that, every
     * JSON item lands in exactly one of the two tabs, depending on whether it passes the eaten
     * test.
     */
    private static void fillTab(CreativeModeTab.Output output, boolean food) {
        output.m_246326_(food ? WeldetroVillage.HEARTH.get() : WeldetroVillage.ANVIL.get());
        // wrapped_blade is added to the smith tab only when both slashblade and exparmory are
        // loaded.
        if (!food && ModList.get().isLoaded("slashblade") && ModList.get().isLoaded("exparmory")) {
            output.m_246326_(item("wrapped_blade"));
        }
        for (JsonElement entry : CONTENT.getAsJsonArray("items")) {
            JsonObject item = entry.getAsJsonObject();
            String id = item.get("id").getAsString();
            String kind = item.get("kind").getAsString();
            // The regex must match the whole id. For example, an item of some other kind with id
            // "coffee_beans" matches coffee.* and goes to the food tab, as does "iron_plate".
            // "tea_leaves" does not match tea_leaf, so unless its kind is listed it goes to the
            // smith tab.
            boolean eaten = Set.of("food", "seed", "cake").contains(kind) || id.matches(
                    "(cup.*|cocoa.*|coffee.*|mashed_tea.*|tea_leaf|flour|dough.*|iron_plate)");
            if (food == eaten) output.m_246326_(item(id));
        }
    }

    /**
     * "hammer" becomes weldetro:hammer, while "minecraft:stick" is used as is. A null result or
     * Items.f_41852_ throws instead of returning.
     */
    public static Item item(String name) {
        ResourceLocation id = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(ID, name);
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item != null && item != Items.f_41852_) return item;
        throw new IllegalArgumentException("Missing Weldetro ingredient " + id);
    }
}
