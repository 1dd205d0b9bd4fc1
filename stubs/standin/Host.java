// Stand-in host: loads and runs the mod the way Forge and the game do (mod scan, mod bus, registries, setup, data, server, ticks).
package standin;

import com.google.gson.*;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.pools.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;

public final class Host {
    // other mods' stand-in main classes, constructed first when loaded
    private static final Map<String, String> STAND_INS = Map.of("slashblade", "mods.flammpfeil.slashblade.SlashBlade", "thaumcraft", "thaumcraft.Thaumcraft");
    public static boolean client;
    public static String modId;
    public static Path root;
    public static IEventBus modBus;
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, Object> RENDERERS = new LinkedHashMap<>();
    public static final Map<ResourceLocation, BakedModel> MODELS = new HashMap<>();
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();
    public static final RegistryAccess ACCESS = new RegistryAccess();
    public static final RecipeManager RECIPES = new RecipeManager();
    public static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> TRADES = new HashMap<>();
    public static MinecraftServer server;
    public static ServerLevel level;

    // once per JVM, as in the game: the mod's registers are static
    public static synchronized void start(boolean isClient, String... mods) {
        if (modBus != null) throw new IllegalStateException("The host is started once per JVM");
        client = isClient;
        Set<String> loaded = new HashSet<>(Arrays.asList(mods));
        loaded.add("minecraft");
        loaded.add("forge");
        try {
            root = Path.of(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
            // Only the first modId in mods.toml is taken; Forge loads every mod the file declares.
            id.find();
            modId = id.group(1);
        } catch (IOException | URISyntaxException exception) {
            throw new IllegalStateException("No mods.toml on the class path", exception);
        }
        loaded.add(modId);
        ModList.set(new ModList(loaded));
        modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Items.VANILLA.forEach((name, item) -> ForgeRegistries.ITEMS.register(new ResourceLocation(name), item));
        Blocks.VANILLA.forEach((name, block) -> ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block));
        // Other listed mods are only marked as loaded; no code of theirs runs.
        for (String other : mods) {
            if (STAND_INS.containsKey(other)) construct(STAND_INS.get(other));
        }
        scanMod();
        fireRegistries();
        modBus.post(new EntityAttributeCreationEvent(ATTRIBUTES));
        setup(new FMLCommonSetupEvent());
        if (client) startClient();
        startServer();
    }

    // Forge's scan: the @Mod class and the event subscribers
    private static void scanMod() {
        Class<?> main = null;
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader()));
            }
        } catch (IOException | ClassNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
        Dist side = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> type : classes) {
            Mod owner = type.getAnnotation(Mod.class);
            if (owner != null && owner.value().equals(modId)) main = type;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber with no modid set is skipped here, since the default is empty; Forge
            // assigns such a class to the mod that contains it.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        if (main == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");
        construct(main.getName());
    }

    private static void construct(String name) {
        try {
            Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
            constructor.setAccessible(true);
            constructor.newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Cannot construct " + name, exception.getCause() != null ? exception.getCause() : exception);
        }
    }

    // one RegisterEvent per registry: blocks, items, then the rest
    private static void fireRegistries() {
        List<ForgeRegistry<?>> order = new ArrayList<>(List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS));
        for (ForgeRegistry<?> registry : List.copyOf(RegistryManager.ACTIVE.values())) if (!order.contains(registry)) order.add(registry);
        order.forEach(registry -> modBus.post(new RegisterEvent(registry)));
    }

    private static void setup(ParallelDispatchEvent event) {
        modBus.post(event);
        // Enqueued work runs on this thread right after every listener returns, in enqueue order;
        // Forge dispatches this event to mods in parallel.
        event.work.forEach(Runnable::run);
    }

    private static void startClient() {
        setup(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
        modBus.post(new RegisterKeyMappingsEvent(KEYS));
        for (ResourceLocation id : ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey).toList()) {
            MODELS.put(new ModelResourceLocation(id, "inventory"), new SimpleBakedModel());
        }
        modBus.post(new ModelEvent.ModifyBakingResult(MODELS));
    }

    private static void startServer() {
        eachJson("damage_type", (id, json) -> ACCESS.m_175515_(Registries.f_268580_).register(id, new DamageType(json.get("message_id").getAsString())));
        eachJson("recipes", RECIPES::load);
        if (ModList.get().isLoaded("slashblade")) eachJson("slashblade/named_blades", (id, json) -> ACCESS.m_175515_(SlashBladeDefinition.REGISTRY_KEY).register(id, SlashBladeDefinition.fromJson(id, json)));
        for (String variant : new String[]{"plains", "desert", "savanna", "snowy", "taiga"}) {
            // Each village house pool gets one element with weight 10; the game's pools hold many.
            ACCESS.m_175515_(Registries.f_256948_).register(new ResourceLocation("village/" + variant + "/houses"),
                    new StructureTemplatePool(List.of(com.mojang.datafixers.util.Pair.of(StructurePoolElement.m_210526_("village/" + variant + "/houses/house_1")
                            .apply(StructureTemplatePool.Projection.RIGID), 10))));
        }
        for (JsonElement entry : read(root.resolve("data/forge/loot_modifiers/global_loot_modifiers.json")).getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = read(root.resolve("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json"));
            Codec<? extends IGlobalLootModifier> codec = RegistryManager.get(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                    .getValue(new ResourceLocation(json.get("type").getAsString()));
            LOOT_MODIFIERS.add(codec.parse(json));
        }
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            // Every level from 1 to 5 starts with an empty list; Forge fills these with the
            // vanilla trades before posting.
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            TRADES.put(profession, trades);
        }
        server = new MinecraftServer(ACCESS);
        level = new ServerLevel(server);
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
    }

    // each data/<namespace>/<folder>/<path>.json, as the game's data loader reads them
    public static void eachJson(String folder, java.util.function.BiConsumer<ResourceLocation, JsonObject> consumer) {
        // Only this mod's own data folder is read; the game merges the data of every loaded pack,
        // vanilla's included.
        try (Stream<Path> namespaces = Files.list(root.resolve("data"))) {
            for (Path namespace : namespaces.toList()) {
                Path base = namespace.resolve(folder);
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String path = base.relativize(file).toString().replace('\\', '/');
                        consumer.accept(new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5)), read(file));
                    }
                }
            }
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private static JsonObject read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
    }

    public static ServerPlayer player(String name) {
        ServerPlayer player = new ServerPlayer(level, new GameProfile(java.util.UUID.nameUUIDFromBytes(name.getBytes()), name));
        level.m_7967_(player);
        NetworkRegistry.connected = player;
        return player;
    }

    // one game tick, with the player tick events around it
    public static void tick() {
        // All START events fire before the level ticks and all END events after it; the game posts
        // each player's pair inside that player's own tick.
        List<ServerPlayer> players = level.m_6443_(ServerPlayer.class, null, p -> true);
        players.forEach(p -> MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p)));
        level.tick();
        players.forEach(p -> MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p)));
    }

    public static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Nothing runs between the two phases here.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // the game posts LootTableLoadEvent as it loads a table
    public static LootTable lootTable(ResourceLocation id, LootTable table) {
        LootTableLoadEvent event = new LootTableLoadEvent(id, table);
        // A cancel is ignored and the table kept; Forge returns an empty table for a canceled
        // event.
        MinecraftForge.EVENT_BUS.post(event);
        return event.getTable();
    }

    // a block's loot after the global loot modifiers
    public static List<ItemStack> blockDrops(List<ItemStack> loot, LootContext context) {
        ObjectArrayList<ItemStack> result = new ObjectArrayList<>(loot);
        for (IGlobalLootModifier modifier : LOOT_MODIFIERS) result = modifier.apply(result, context);
        return result;
    }
}
