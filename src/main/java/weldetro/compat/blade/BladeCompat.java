/*
 * Sets up the blade integration: deferred registers for recipe serializers, slash arts, combo
 * states, entity types and items, plus Forge event listeners. register(bus) first queues all
 * items, with the IC2 blade only when that mod is loaded, and lets WeldetroArts add its entries.
 * It then attaches every register to the given bus and adds listeners on the game bus. METADATA is
 * read from blades.json when the class initializes. beforeCreate and onCreate use it to cancel
 * blades whose required mod is missing, and to apply an attack amplifier and a WeldetroBlade name
 * tag. The living-tick listener counts down a per-entity spear counter that drives
 * WeldetroArts.spearTick.
 */
package weldetro.compat.blade;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import mods.flammpfeil.slashblade.event.SlashBladeRegistryEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BladeCompat {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "weldetro");

    public static final RegistryObject<RecipeSerializer<WeldetroBladeRecipe>> CRAFTING = RECIPES.register("blade_crafting", WeldetroBladeRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<WrapBladeRecipe>> WRAPPING = RECIPES.register("wrap_blade", WrapBladeRecipe.Serializer::new);

    public static final DeferredRegister<SlashArts> ARTS = DeferredRegister.create(SlashArts.REGISTRY_KEY, "weldetro");

    public static final DeferredRegister<ComboState> COMBOS = DeferredRegister.create(ComboState.REGISTRY_KEY, "weldetro");

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "weldetro");

    /**
     * Builds a 4 by 4 hitbox, tracked within 10 and updated every tick. The string given to the
     * last builder call matches the registered id.
     */
    public static final RegistryObject<EntityType<WeldetroCutEntity>> CUT = ENTITIES.register("sanhua", () -> EntityType.Builder.m_20704_(WeldetroCutEntity::new, MobCategory.MISC).m_20699_(4.0F, 4.0F).m_20702_(10).m_20717_(1).m_20712_("weldetro:sanhua"));

    public static final RegistryObject<EntityType<WeldetroSummonedSword>> SWORDS = ENTITIES.register("blistering_sword", () -> EntityType.Builder.m_20704_(WeldetroSummonedSword::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(10).m_20717_(1).m_20712_("weldetro:blistering_sword"));

    public static final RegistryObject<EntityType<WeldetroDriveEntity>> DRIVE = ENTITIES.register("drive", () -> EntityType.Builder.m_20704_(WeldetroDriveEntity::new, MobCategory.MISC).m_20699_(1.0F, 2.0F).m_20702_(10).m_20717_(1).m_20712_("weldetro:drive"));

    /**
     * Static fields initialize in the order written, so this file is read when the class loads,
     * before ITEMS is created.
     */
    public static final JsonObject METADATA = load();

    private static JsonObject load() {
        // A missing resource makes requireNonNull throw, and class initialization fails. Read
        // errors are rethrown unchecked.
        try (InputStreamReader reader = new InputStreamReader(Objects.requireNonNull(BladeCompat.class.getResourceAsStream("/data/weldetro/blades.json")), StandardCharsets.UTF_8)) {
            // The top level of the file must be a JSON object, or getAsJsonObject throws.
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "weldetro");

    public static void register(IEventBus bus)
    {
        for (String name : new String[]{"thw", "tls", "void", "xf"})
        {
            // Each short name becomes an id with _blade appended, passed to the item as its key.
            // For example, "thw" registers thw_blade as WeldetroBladeItem("thw").
            ITEMS.register(name + "_blade", () -> new WeldetroBladeItem(name));
        }
        for (String name : new String[]{"unnamed_blade", "model_blade", "model_blade_1"})
        {
            // Only unnamed_blade gets model false; model_blade and model_blade_1 get true.
            ITEMS.register(name, () -> new BasicBladeItem(!name.equals("unnamed_blade")));
        }
        ITEMS.register("rf_blade", FluxBladeItem::new);
        ITEMS.register("wrapped_blade", WrappedBladeItem::new);
        // Registered only when ic2 is present, because ElectricBladeItem implements an IC2
        // interface.
        if (ModList.get().isLoaded("ic2")) ITEMS.register("eu_blade", ElectricBladeItem::new);
        // All entries, including any added by WeldetroArts, are queued before the registers are
        // attached to the bus.
        WeldetroArts.register();
        RECIPES.register(bus);
        COMBOS.register(bus);
        ARTS.register(bus);
        ENTITIES.register(bus);
        ITEMS.register(bus);
        // Adds the toggle message to the network channel.
        BladeNetwork.register();
        MinecraftForge.EVENT_BUS.addListener(BladeCompat::beforeCreate);
        MinecraftForge.EVENT_BUS.addListener(BladeCompat::onCreate);
        MinecraftForge.EVENT_BUS.addListener(BladeCompat::onLivingTick);
        // block teleports while the entity's teleport lock has not expired
        MinecraftForge.EVENT_BUS.addListener((EntityTeleportEvent event) -> {
            final Entity entity = event.getEntity();
            // The lock is inclusive. With a stored value of 1200, a teleport at game time 1200 is
            // cancelled and one at 1201 goes ahead.
            if (entity.getPersistentData().m_128454_("WeldetroTeleportBlockedUntil") >= entity.m_9236_().m_46467_())
            {
                event.setCanceled(true);
            }
        });
        if (ModList.get().isLoaded("botania"))
        {
            // Added only with Botania present, because the listener uses Botania's mana pool
            // class.
            MinecraftForge.EVENT_BUS.addListener(BotaniaBladeCompat::tickStand);
        }
    }

    public static ResourceLocation id(String value)
    {
        // Shared helper that builds ids under the weldetro namespace, used by the network channel
        // and the trades.
        return new ResourceLocation("weldetro", value);
    }

    private static void beforeCreate(final SlashBladeRegistryEvent.Pre event)
    {
        // The lookup key is the definition name's string form, such as a namespaced id. A blade
        // with no entry gives null and is never cancelled.
        final JsonElement data = METADATA.get(event.getSlashBladeDefinition().getName().toString());
        // Cancels only when the entry names a required_mod that is not loaded. An entry without
        // that field lets the blade through.
        if (data != null && data.getAsJsonObject().has("required_mod") && !ModList.get().isLoaded(data.getAsJsonObject().get("required_mod").getAsString()))
        {
            event.setCanceled(true);
        }
    }

    private static void onCreate(final SlashBladeRegistryEvent.Post event)
    {
        final String name = event.getSlashBladeDefinition().getName().toString();
        // Blades without metadata keep their default state and get no WeldetroBlade tag.
        if (!METADATA.has(name))
        {
            return;
        }
        final JsonObject data = METADATA.getAsJsonObject(name);
        // If the stack has no blade-state capability, the amplifier step is skipped, but the name
        // tag below is still written.
        event.getBlade().getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state ->
        {
            if (data.has("attack_amplifier"))
            {
                state.setAttackAmplifier(data.get("attack_amplifier").getAsFloat());
            }
            // Writes the changed state back into the bladeState tag, so the amplifier is stored in
            // the stack's NBT.
            event.getBlade().m_41784_().m_128365_("bladeState", state.serializeNBT());
        });
        event.getBlade().m_41784_().m_128359_("WeldetroBlade", name);
    }

    private static void onLivingTick(LivingEvent.LivingTickEvent event)
    {
        LivingEntity user = event.getEntity();
        if (user.m_9236_().f_46443_)
        {
            // server side only
            return;
        }
        // A missing key reads as 0, so entities that never started a spear skip the block.
        int ticks = user.getPersistentData().m_128451_("WeldetroSpearTicks");
        if (ticks > 0)
        {
            user.getPersistentData().m_128405_("WeldetroSpearTicks", ticks - 1);
            // The step number comes from the value before the decrement. A counter set to 7 calls
            // steps 1 through 7 over seven ticks, then stops at 0.
            WeldetroArts.spearTick(user, 8 - ticks);
        }
    }
}
