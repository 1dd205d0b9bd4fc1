/*
 * Checks the blade content added on top of slashblade, with botania, ic2, exparmory and thaumcraft
 * also loaded. It covers named definitions and their NBT, smith villager trades, the item kinds
 * (void, thw, flux, electric, wrapped) and the two JSON recipe types, including their network
 * round trip. It also covers mana repair on a blade stand and the EnderMan teleport lock. The
 * named, state and lines helpers are static so that ArtsTest can reuse them. Each test starts with
 * a cleared Host.level and a fresh "Steve".
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.*;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.capability.concentrationrank.ConcentrationRankCapabilityProvider;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import ic2.api.item.IElectricItem;
import standin.Host;
import vazkii.botania.common.block.block_entity.mana.ManaPoolBlockEntity;
import weldetro.compat.blade.*;
import weldetro.content.WeldetroVillage;

/** Blade features with slashblade, botania, ic2, exparmory and thaumcraft loaded. */
class BladeTest {
    /**
     * Recreated before each test by player().
     */
    ServerPlayer player;

    @BeforeAll
    static void start() { Game.start(false, "slashblade", "botania", "ic2", "exparmory", "thaumcraft"); }

    @BeforeEach
    void player() {
        Host.level.entities.clear();
        player = Host.player("Steve");
    }

    /**
     * Looks up the SlashBladeDefinition under the weldetro path in Host.ACCESS and builds its
     * blade stack.
     */
    static ItemStack named(String path) { return Host.ACCESS.m_175515_(SlashBladeDefinition.REGISTRY_KEY).m_7745_(BladeCompat.id(path)).getBlade(); }
    /**
     * Throws if the stack lacks the slashblade state capability. Callers therefore use it as an
     * assertion that the state exists, as basicBlades does with assertNotNull.
     */
    static ISlashBladeState state(ItemStack stack) { return stack.getCapability(ItemSlashBlade.BLADESTATE).resolve().orElseThrow(); }
    static List<String> lines(ItemStack stack) { return ContentTest.lines(stack); }

    @Test
    void definitionsAndTheirEvents() {
        ItemStack blade = named("namedblade3");
        // The amplifier of 2 is expected both from the capability and in the bladeState tag, and
        // the definition id is written under WeldetroBlade.
        assertEquals(List.of("item.weldetro.namedblade3", 2f), List.of(state(blade).getTranslationKey(), state(blade).getAttackAmplifier()));
        assertEquals(2f, blade.m_41783_().m_128469_("bladeState").m_128457_("attackAmplifier"));
        assertEquals("weldetro:namedblade3", blade.m_41783_().m_128461_("WeldetroBlade"));
        assertFalse(named("yingjian").m_41619_());
        // A definition outside the weldetro namespace gets neither the amplifier (0) nor the
        // WeldetroBlade tag.
        ItemStack other = new SlashBladeDefinition(new ResourceLocation("other:blade"), 4, 40).getBlade();
        assertEquals(0f, state(other).getAttackAmplifier());
        assertFalse(other.m_41783_().m_128441_("WeldetroBlade"));
    }

    @Test
    void smithTrades() {
        var trades = Host.TRADES.get(WeldetroVillage.SMITH.get());
        // trades.get(level) lists the offers for levels 1 to 5. Example: the first level-1 offer
        // pairs a stack of 16 from m_45352_ with the basic named blade from m_45368_.
        var basic = trades.get(1).get(0).m_213663_(player, null);
        assertEquals(List.of(16, "item.weldetro.namedblade_basic"), List.of(basic.m_45352_().m_41613_(), state(basic.m_45368_()).getTranslationKey()));
        var feathers = trades.get(1).get(1).m_213663_(player, null);
        assertEquals(List.of(8, 4), List.of(feathers.m_45352_().m_41613_(), feathers.m_45368_().m_41613_()));
        var first = trades.get(2).get(0).m_213663_(player, null);
        var last = trades.get(5).get(0).m_213663_(player, null);
        // The first level-2 offer and the single level-5 offer differ in both stack count (10 vs
        // 6) and the m_45379_ value (10 vs 16).
        assertEquals(List.of(10, 10, 6, 16), List.of(first.m_45368_().m_41613_(), first.m_45379_(), last.m_45368_().m_41613_(), last.m_45379_()));
        assertEquals("item.weldetro.template_re2", last.m_45352_().m_41783_().m_128469_("bladeState").m_128461_("translationKey"));
        assertEquals(List.of(2, 2, 2, 1), List.of(trades.get(2).size(), trades.get(3).size(), trades.get(4).size(), trades.get(5).size()));
    }

    @Test
    void weldetroBladeKinds() {
        ItemStack voidBlade = Game.stack("void_blade"), thw = Game.stack("thw_blade");
        // The void blade reports warp 2 and the thw blade reports 0.
        assertEquals(List.of(2, 0), List.of(((WeldetroBladeItem) voidBlade.m_41720_()).getWarp(voidBlade, player), ((WeldetroBladeItem) thw.m_41720_()).getWarp(thw, player)));
        var target = Host.player("Alex");
        Host.server.m_129997_(false);
        // With the server flag passed to m_129997_ set to false, the void blade's hit applies no
        // effect to another player. With it true, the effect lasts 60.
        voidBlade.m_41720_().m_7579_(voidBlade, target, player);
        assertNull(target.effects.get(MobEffects.f_19613_));
        Host.server.m_129997_(true);
        voidBlade.m_41720_().m_7579_(voidBlade, target, player);
        assertEquals(60, target.effects.get(MobEffects.f_19613_).m_19557_());
        voidBlade.m_41721_(5);
        // f_19797_ is set to 40 before the inventory tick, and that tick lowers the void blade's
        // damage from 5 to 4.
        player.f_19797_ = 40;
        voidBlade.m_41720_().m_6883_(voidBlade, Host.level, player, 0, false);
        assertEquals(4, voidBlade.m_41773_());
        // Adding the item to forge:ingots/void makes it repair material for the void blade only,
        // not for thw.
        ItemTags.create(new ResourceLocation("forge:ingots/void")).add(Items.f_42616_);
        assertTrue(voidBlade.m_41720_().m_6832_(voidBlade, new ItemStack(Items.f_42616_)));
        assertFalse(thw.m_41720_().m_6832_(thw, new ItemStack(Items.f_42616_)));
        // Crafting records the crafter's name in the tooltip, while tls_blade shows a fixed
        // translated crafter line.
        thw.m_41720_().m_7836_(thw, Host.level, player);
        assertTrue(lines(thw).contains("blades.crafter: Steve"));
        assertTrue(lines(Game.stack("tls_blade")).contains("blades.crafter: the_last_smith.name"));
        assertEquals(Rarity.RARE, thw.m_41720_().m_41460_(thw));
        EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44977_, 1), thw);
        // Enchanting thw lifts its rarity from RARE to EPIC.
        assertEquals(Rarity.EPIC, thw.m_41720_().m_41460_(thw));
    }

    @Test
    void basicBlades() {
        ItemStack model = Game.stack("model_blade"), plain = Game.stack("unnamed_blade");
        assertNotNull(state(plain));
        plain.m_41720_().m_7836_(plain, Host.level, player);
        // The unnamed blade's tooltip starts with blades.ps and, once crafted, ends with the
        // crafter line. The model blade starts with blades.ps.model.
        assertEquals(List.of("blades.ps", "blades.crafter: Steve"), List.of(lines(plain).get(0), lines(plain).get(lines(plain).size() - 1)));
        assertEquals("blades.ps.model", lines(model).get(0));
        ItemTags.create(new ResourceLocation("forge", "nuggets/steel")).add(Items.f_42404_);
        assertTrue(model.m_41720_().m_6832_(model, new ItemStack(Items.f_42404_)));
    }

    @Test
    void fluxBladeEnergyToggleAndHits() {
        ItemStack blade = Game.stack("rf_blade");
        var energy = blade.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
        // A single receive is capped at 20,000, even when 50,000 is offered.
        assertEquals(20_000, energy.receiveEnergy(50_000, false));
        blade.m_41784_().m_128405_("Energy", 3_990_000);
        // Near the top only the room left is accepted: 4,000,000 − 3,990,000 = 10,000.
        assertEquals(List.of(10_000, 4_000_000, 4_000_000), List.of(energy.receiveEnergy(50_000, false), energy.getEnergyStored(), energy.getMaxEnergyStored()));
        blade.m_41784_().m_128405_("Energy", 100_000);
        player.m_21008_(InteractionHand.MAIN_HAND, blade);
        // A spectator's toggle does nothing. The same toggle as a normal player empowers the held
        // blade.
        player.spectator = true;
        BladeNetwork.toggle();
        assertFalse(FluxBladeItem.empowered(blade));
        player.spectator = false;
        BladeNetwork.toggle();
        assertTrue(FluxBladeItem.empowered(blade));
        var rank = player.getCapability(ConcentrationRankCapabilityProvider.RANK_POINT).resolve().orElseThrow();
        assertEquals(1500, rank.getRankPoint(0));
        // Empowering costs 2,000 (100,000 becomes 98,000) and the rank point reads 1500.
        assertEquals(98_000, FluxBladeItem.energy(blade));
        var target = Host.player("Alex");
        blade.m_41720_().m_7579_(blade, target, player);
        // An empowered hit costs 3,200, deals 5 and uses the flux damage type.
        assertEquals(98_000 - 3200, FluxBladeItem.energy(blade));
        assertTrue(target.lastDamageSource.isType("weldetro:flux"));
        assertEquals(5, target.lastHurt);
        Host.level.setGameTime(30);
        blade.m_41720_().m_6883_(blade, Host.level, player, 0, false);
        // At game time 30 the inventory tick drains another 100: 98,000 − 3,300 = 94,700, which
        // the tooltip shows along with the on line.
        assertEquals(98_000 - 3300, FluxBladeItem.energy(blade));
        assertTrue(lines(blade).containsAll(List.of("weldetro.flux.energy[94700,4000000]", "weldetro.flux.on")));
        // With only 100 left, a hit drains the blade to 0 and turns empowerment off. The hit's
        // damage, if any, is not the flux kind.
        blade.m_41784_().m_128405_("Energy", 100);
        target.lastDamageSource = null;
        // lastDamageSource and f_19802_ are reset first, so the checks read only this hit.
        target.f_19802_ = 0;
        blade.m_41720_().m_7579_(blade, target, player);
        assertEquals(List.of(0, false), List.of(FluxBladeItem.energy(blade), FluxBladeItem.empowered(blade)));
        assertNotEquals("weldetro.flux", target.lastDamageSource == null ? null : target.lastDamageSource.m_269150_().msgId());
        blade.m_41784_().m_128405_("Energy", 100_000);
        // Called with a client-side LocalPlayer, toggle leaves the blade off, even though energy
        // is back at 100,000.
        FluxBladeItem.toggle(new net.minecraft.client.player.LocalPlayer(new net.minecraft.client.multiplayer.ClientLevel(Host.ACCESS), player.m_36316_()), blade);
        assertFalse(FluxBladeItem.empowered(blade));
    }

    @Test
    void electricBlade() {
        ItemStack blade = Game.stack("eu_blade");
        var item = (IElectricItem) blade.m_41720_();
        // The EU blade reports tier 3 and transfer 2048, and cannot provide energy.
        assertEquals(List.of(3, 2048.0, false), List.of(item.getTier(blade), item.getTransferLimit(blade), item.canProvideEnergy(blade)));
        state(blade).setBroken(true);
        blade.m_41721_(blade.m_41776_() / 4);
        // One inventory tick at a quarter of max damage brings the charge to about 1,500,000
        // (within 50,000) and clears the broken flag.
        blade.m_41720_().m_6883_(blade, Host.level, player, 0, false);
        assertEquals(1_500_000, blade.m_41783_().m_128459_("charge"), 50_000);
        assertFalse(state(blade).isBroken());
    }

    /**
     * Writes the recipe with its own serializer into a FriendlyByteBuf and reads it back under the
     * same id, so tests can check that the network form still matches. The cast is unchecked
     * because m_7707_ does not carry R.
     */
    static <R extends net.minecraft.world.item.crafting.Recipe<?>> R network(R recipe) {
        @SuppressWarnings("unchecked") var serializer = (net.minecraft.world.item.crafting.RecipeSerializer<R>) recipe.m_7707_();
        var buffer = new FriendlyByteBuf();
        serializer.m_6178_(buffer, recipe);
        return serializer.m_8005_(recipe.m_6423_(), buffer);
    }

    @Test
    void wrapBladeRecipe() {
        var json = JsonParser.parseString("{\"type\":\"weldetro:wrap_blade\",\"pattern\":[\"hhh\",\"hfh\",\"shh\"],\"key\":{\"h\":{\"item\":\"weldetro:hone\"},"
                + "\"f\":{\"item\":\"weldetro:black_feather\"},\"s\":[{\"item\":\"minecraft:iron_sword\"},{\"item\":\"weldetro:wrapped_blade\"}]},\"result\":{\"item\":\"weldetro:wrapped_blade\"},\"texture\":\"weldetro:blade/iron.png\",\"attack\":7}").getAsJsonObject();
        var recipe = (WrapBladeRecipe) Host.RECIPES.load(new ResourceLocation("weldetro:wrap_iron"), json);
        var grid = new TransientCraftingContainer(3, 3);
        // Seven hones fill every slot except 4 (the feather) and 6, the bottom-left "s" slot that
        // takes the sword.
        for (int i : new int[]{0, 1, 2, 3, 5, 7, 8}) grid.m_6836_(i, Game.stack("hone"));
        grid.m_6836_(4, Game.stack("black_feather"));
        ItemStack sword = new ItemStack(Items.f_42383_);
        sword.m_41721_(3);
        EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44977_, 2), sword);
        grid.m_6836_(6, sword);
        // Both the loaded recipe and its network copy must match the same grid.
        for (var candidate : List.of(recipe, network(recipe))) assertTrue(candidate.m_5818_(grid, Host.level));
        ItemStack wrapped = recipe.m_5874_(grid, Host.ACCESS);
        var state = state(wrapped);
        // The result is unsealed, with max damage 250. Its base attack of 7 comes from the
        // "attack" field and its texture from "texture", while the model is the default blade.obj.
        assertEquals(List.of(false, 250, 7f, "weldetro:blade/blade.obj", "weldetro:blade/iron.png"), List.of(state.isSealed(), state.getMaxDamage(), state.getBaseAttackModifier(), state.getModel().toString(), state.getTexture().toString()));
        assertSame(Items.f_42383_, WrappedBladeItem.wrapped(wrapped).m_41720_());
        // The wrapped sword keeps its damage of 3, and its level-2 enchantment is carried onto the
        // result.
        assertEquals(3, WrappedBladeItem.wrapped(wrapped).m_41773_());
        assertEquals(2, EnchantmentHelper.m_44843_(Enchantments.f_44977_, wrapped));
        assertEquals("item.weldetro.wrapped_name[item.minecraft.iron_sword]", wrapped.m_41786_().getString());
        // The preview result from m_8043_ wraps the first "s" option, the iron sword.
        assertSame(Items.f_42383_, WrappedBladeItem.wrapped(recipe.m_8043_(Host.ACCESS)).m_41720_());
        ItemStack voidWrap = Game.stack("wrapped_blade");
        // A wrapped void blade takes on the void blade's hit effect and its void-ingot repair. The
        // iron wrap gets neither.
        voidWrap.m_41784_().m_128365_("WrapItem", Game.stack("void_blade").m_41739_(new net.minecraft.nbt.CompoundTag()));
        var target = Host.player("Alex");
        voidWrap.m_41720_().m_7579_(voidWrap, target, player);
        assertNotNull(target.effects.get(MobEffects.f_19613_));
        ItemTags.create(new ResourceLocation("forge:ingots/void")).add(Items.f_42616_);
        assertTrue(voidWrap.m_41720_().m_6832_(voidWrap, new ItemStack(Items.f_42616_)));
        assertFalse(wrapped.m_41720_().m_6832_(wrapped, new ItemStack(Items.f_42616_)));
        grid.m_6836_(6, wrapped);
        // A wrapped blade in the sword slot is rejected, although the key lists it as an "s"
        // option.
        assertFalse(recipe.m_5818_(grid, Host.level));
        grid.m_6836_(6, sword);
        grid.m_6836_(0, Game.stack("black_feather"));
        // A feather in slot 0 breaks the pattern.
        assertFalse(recipe.m_5818_(grid, Host.level));
        var bare = state(Game.stack("wrapped_blade"));
        // An unwrapped wrapped_blade is sealed, with defaults of 40 max damage and base attack 4.
        assertEquals(List.of(true, 40, 4f), List.of(bare.isSealed(), bare.getMaxDamage(), bare.getBaseAttackModifier()));
    }

    @Test
    void bladeCraftingRecipe() {
        var json = JsonParser.parseString("{\"type\":\"weldetro:blade_crafting\",\"pattern\":[\"b\",\"h\"],\"key\":{\"b\":{\"item\":\"slashblade:slashblade\"},\"h\":{\"item\":\"weldetro:hone\"}},"
                + "\"blade\":\"weldetro:namedblade1\",\"inherit\":\"first\",\"fixed\":true}").getAsJsonObject();
        var recipe = (WeldetroBladeRecipe) Host.RECIPES.load(new ResourceLocation("weldetro:up"), json);
        ItemStack source = named("namedblade");
        state(source).setKillCount(7);
        state(source).setProudSoulCount(90);
        EnchantmentHelper.m_44865_(Map.of(Enchantments.f_44978_, 9, Enchantments.f_44986_, 2), source);
        var grid = new TransientCraftingContainer(1, 2);
        grid.m_6836_(0, source);
        grid.m_6836_(1, Game.stack("hone"));
        for (var candidate : List.of(recipe, network(recipe))) assertTrue(candidate.m_5818_(grid, Host.level));
        ItemStack result = recipe.m_5874_(grid, Host.ACCESS);
        assertEquals(List.of("item.weldetro.namedblade1", 7, 90), List.of(state(result).getTranslationKey(), state(result).getKillCount(), state(result).getProudSoulCount()));
        assertEquals(List.of(5, 2), List.of(EnchantmentHelper.m_44843_(Enchantments.f_44978_, result), EnchantmentHelper.m_44843_(Enchantments.f_44986_, result)));
        var big = new TransientCraftingContainer(3, 3);
        big.m_6836_(0, source);
        big.m_6836_(3, Game.stack("hone"));
        // The same two items in a 3-by-3 grid, at slots 0 and 3, are not accepted.
        assertFalse(recipe.m_5818_(big, Host.level));
        json.addProperty("inherit", "none");
        json.addProperty("blade", "weldetro:nothing");
        // With no inheritance, an unknown blade id gives an empty result, and namedblade1 gives a
        // blade with a kill count of 0.
        assertTrue(((WeldetroBladeRecipe) Host.RECIPES.load(new ResourceLocation("weldetro:none"), json)).m_5874_(grid, Host.ACCESS).m_41619_());
        json.addProperty("blade", "weldetro:namedblade1");
        assertEquals(0, state(((WeldetroBladeRecipe) Host.RECIPES.load(new ResourceLocation("weldetro:none"), json)).m_5874_(grid, Host.ACCESS)).getKillCount());
    }

    @Test
    void botaniaManaRepairsYingjianOnItsStand() {
        var stand = SlashBlade.BLADE_STAND.get().m_20615_(Host.level);
        stand.m_6034_(0, 65, 0);
        var pool = new ManaPoolBlockEntity(new BlockPos(0, 64, 0), Blocks.f_50069_.m_49966_());
        Host.level.m_151523_(pool);
        pool.receiveMana(100);
        ItemStack blade = named("yingjian");
        blade.m_41721_(2);
        stand.m_31805_(blade);
        stand.m_8119_();
        // Repairing yingjian from damage 2 to 0 takes the pool from 100 to 25 mana.
        assertEquals(List.of(25, 0), List.of(pool.getCurrentMana(), stand.m_31822_().m_41773_()));
        ItemStack again = named("yingjian");
        again.m_41721_(5);
        stand.m_31805_(again);
        stand.m_8119_();
        // With only 25 mana left, a yingjian at damage 5 is not repaired.
        assertEquals(5, stand.m_31822_().m_41773_());
        ItemStack other = named("namedblade");
        other.m_41721_(5);
        pool.receiveMana(100);
        stand.m_31805_(other);
        stand.m_8119_();
        // A blade other than yingjian is not repaired and draws no mana, so the pool keeps 125.
        assertEquals(List.of(125, 5), List.of(pool.getCurrentMana(), stand.m_31822_().m_41773_()));
    }

    @Test
    void teleportLock() {
        var enderman = EntityType.f_20566_.m_20615_(Host.level);
        Host.level.setGameTime(100);
        enderman.getPersistentData().m_128356_("WeldetroTeleportBlockedUntil", 100);
        // The lock is inclusive: at game time 100, with the lock until 100, teleport fails, and at
        // 101 it succeeds.
        assertFalse(((EnderMan) enderman).teleport(5, 64, 5));
        Host.level.setGameTime(101);
        assertTrue(((EnderMan) enderman).teleport(5, 64, 5));
    }
}
