/*
 * Checks the mod's own items, blocks, recipes and entities on one server level with a single
 * player and no other mod loaded. The host starts once for the class. Before each test the level's
 * entity, block and sound records are emptied and a new player is made, so counts and `get(0)`
 * lookups only see what that test created. The helpers build the state the tests act on: `hold`
 * puts a fresh stack in the main hand, `open` writes a chosen "active" flag and "Exp" value, and
 * `click` aims at a block's top face. `drop`, `repairs` and `lines` read back the dropped item,
 * whether a crafting recipe matches, and the tooltip text.
 */
package weldetro;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.*;

import standin.Host;
import weldetro.content.*;

/** Content features on a server level with a player, no other mod loaded. */
class ContentTest {
    /**
     * Every helper and test uses this one hand, so the stack `hold` places is the one that `click`
     * and the use calls act on.
     */
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * Made fresh for each test, so sneaking, abilities, tick count and inventory changed by one
     * test do not carry into the next.
     */
    ServerPlayer player;

    /**
     * The first argument is the client flag, false here. `Game.start` does nothing once the host's
     * mod bus exists, so only the first start in a JVM takes effect.
     */
    @BeforeAll
    static void start() { Game.start(false); }

    @BeforeEach
    void player() {
        // Without this, `drop()` and the straw lookup would take `get(0)` from entities left over
        // by an earlier test.
        Host.level.entities.clear();
        // Clears blocks set by earlier tests, such as the stone the straw test places above its
        // ground, so later placements at those positions start from an empty level.
        Host.level.blocks.clear();
        // Emptied so the crop test can expect exactly one recorded sound from its single harvest.
        Host.level.sounds.clear();
        player = Host.player("Steve");
    }

    /**
     * Returns the same stack object it hands over, so tests can read the damage, tag and count
     * changes the item makes while it is held.
     */
    ItemStack hold(String id) {
        ItemStack stack = Game.stack(id);
        player.m_21008_(HAND, stack);
        return stack;
    }

    /**
     * Writes the "active" flag and an "Exp" value straight into the stack's tag, so a test starts
     * from an opened stack with a known experience count without using the sneak toggle. For
     * example, `open(tools, 50)` followed by one mined stone block reads back 51.
     */
    static ItemStack open(ItemStack stack, int exp) {
        stack.m_41784_().m_128379_("active", true);
        stack.m_41784_().m_128405_("Exp", exp);
        return stack;
    }

    /**
     * The hit is on the block's UP face, which is why seeds and straw used through it act on the
     * space above `pos`.
     */
    UseOnContext click(BlockPos pos) {
        return new UseOnContext(player, HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
    }

    /**
     * Returns the stack of the first item entity in the level and throws if there is none. Tests
     * call it only after exactly one drop is expected.
     */
    static ItemStack drop() { return Host.level.m_6443_(ItemEntity.class, null, e -> true).get(0).m_32055_(); }

    /**
     * True when any recipe of the crafting type matches the grid; the tests use it to check that a
     * layout is rejected.
     */
    static boolean repairs(CraftingContainer grid) { return Host.RECIPES.m_44015_(RecipeType.f_44107_, grid, Host.level).isPresent(); }

    /**
     * Collects the tooltip as plain strings. The expected values are bare keys such as
     * "weldetro.swiss.open", so these lines are compared without translation.
     */
    static List<String> lines(ItemStack stack) {
        List<Component> lines = new java.util.ArrayList<>();
        stack.m_41720_().m_7373_(stack, Host.level, lines, TooltipFlag.f_256752_);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void swissSneakUseTogglesOnTheServerOnly() {
        ItemStack tools = hold("swiss_tools");
        // Without sneaking, use returns PASS and leaves the stack as it was.
        assertEquals(InteractionResult.PASS, tools.m_41720_().m_7203_(Host.level, player, HAND).m_19089_());
        player.m_20260_(true);
        // Sneaking use on the server returns CONSUME and marks the stack active.
        assertEquals(InteractionResult.CONSUME, tools.m_41720_().m_7203_(Host.level, player, HAND).m_19089_());
        assertTrue(SwissItem.active(tools));
        Level client = new net.minecraft.client.multiplayer.ClientLevel(Host.ACCESS);
        // The same sneaking use on a client level returns SUCCESS. The next assertion shows it did
        // not flip the flag back, so only the server side toggles it.
        assertEquals(InteractionResult.SUCCESS, tools.m_41720_().m_7203_(client, player, HAND).m_19089_());
        assertTrue(SwissItem.active(tools));
        player.m_20260_(false);
        // The crafter is used here with sneaking off and still ends up active.
        ItemStack crafter = hold("swiss_crafter");
        crafter.m_41720_().m_7203_(Host.level, player, HAND);
        assertTrue(SwissItem.active(crafter));
    }

    @Test
    void swissCrafterOpensAGridWhileTheSameStackIsHeld() {
        ItemStack crafter = hold("swiss_crafter");
        player.m_20260_(true);
        crafter.m_41720_().m_7203_(Host.level, player, HAND);
        // One sneaking use costs the crafter 12 points of damage.
        assertEquals(12, crafter.m_41773_());
        assertInstanceOf(CraftingMenu.class, player.f_36096_);
        assertEquals("container.crafting", player.menuTitle.getString());
        // The menu's check passes while the very stack that opened it is in the hand.
        assertTrue(player.f_36096_.m_6875_(player));
        // Puts an equal copy in the hand; the check then fails, so it compares the stack object
        // and not its contents.
        player.m_21008_(HAND, crafter.m_41777_());
        assertFalse(player.f_36096_.m_6875_(player));
        // Cleared so the `assertNull` below shows that no new menu was opened, rather than seeing
        // the old one.
        player.f_36096_ = null;
        ItemStack worn = hold("swiss_crafter");
        // Damage is set so only 12 points remain, exactly one use's cost. The player is still
        // sneaking from above, so this use breaks the stack: it ends empty and no grid opens.
        worn.m_41721_(worn.m_41776_() - 12);
        worn.m_41720_().m_7203_(Host.level, player, HAND);
        assertTrue(worn.m_41619_());
        assertNull(player.f_36096_);
    }

    @Test
    void swissMiningSpeedWearAndExperience() {
        ItemStack tools = Game.stack("swiss_tools"), combat = open(Game.stack("swiss_combat"), 100);
        BlockState web = Blocks.f_50033_.m_49966_(), obsidian = Blocks.f_50080_.m_49966_(), stone = Blocks.f_50069_.m_49966_();
        Item item = tools.m_41720_();
        // A closed stack mines stone at speed 0 and is not the right tool for its drops.
        assertEquals(0, item.m_8102_(tools, stone));
        assertFalse(item.isCorrectToolForDrops(tools, stone));
        assertEquals(1, Weldetro.item("swiss_knife").m_8102_(open(Game.stack("swiss_knife"), 100), stone));
        open(tools, 50);
        // Puts three blocks into three block tags the speed check reads. The tags are static, so
        // these additions stay for the rest of the JVM.
        BlockTags.f_13035_.add(Blocks.f_50034_);
        BlockTags.f_13089_.add(Blocks.f_50035_);
        BlockTags.f_13106_.add(Blocks.f_50359_);
        var states = List.of(web, Blocks.f_50034_.m_49966_(), Blocks.f_50035_.m_49966_(), obsidian, Blocks.f_50359_.m_49966_(), stone);
        // Opened tools with Exp 50 give 20 on the web and the three tagged blocks, 1 on obsidian
        // and 4 on stone. The combat stack with Exp 100 is checked on the same six states in the
        // same order.
        assertEquals(List.of(20f, 20f, 20f, 1f, 20f, 4f), states.stream().map(state -> item.m_8102_(tools, state)).toList());
        assertEquals(List.of(160f, 160f, 100f, 5f, 80f, 12f), states.stream().map(state -> combat.m_41720_().m_8102_(combat, state)).toList());
        assertTrue(item.isCorrectToolForDrops(tools, stone));
        // Mining stone with the opened tools costs 2 damage and raises Exp from 50 to 51.
        item.m_6813_(tools, Host.level, stone, BlockPos.f_121853_, player);
        assertEquals(2, tools.m_41773_());
        assertEquals(51, tools.m_41783_().m_128451_("Exp"));
        // Mining this tagged block adds no damage; it stays at 2.
        item.m_6813_(tools, Host.level, Blocks.f_50034_.m_49966_(), BlockPos.f_121853_, player);
        assertEquals(2, tools.m_41773_());
        ItemStack knife = open(Game.stack("swiss_knife"), 0);
        // A knife opened with Exp 0 still reads 0 after mining stone.
        knife.m_41720_().m_6813_(knife, Host.level, stone, BlockPos.f_121853_, player);
        assertEquals(0, knife.m_41783_().m_128451_("Exp"));
        ItemStack closed = Game.stack("swiss_tools");
        // A closed stack still wears through this callback, which is called here with the player
        // as both arguments: 4 damage.
        closed.m_41720_().m_7579_(closed, player, player);
        assertEquals(4, closed.m_41773_());
    }

    @Test
    void swissUseOnBlockDelegatesToVanillaTools() {
        BlockPos pos = new BlockPos(0, 64, 0);
        Host.level.m_7731_(pos, Blocks.f_50440_.m_49966_(), 3);
        ItemStack tools = open(hold("swiss_tools"), 0);
        // The block set at `pos` above is changed into the one the crop test uses as soil; the use
        // costs 4 damage and gives 2 Exp.
        assertEquals(InteractionResult.CONSUME, tools.m_41720_().m_6225_(click(pos)));
        assertTrue(Host.level.m_8055_(pos).m_60713_(Blocks.f_50093_));
        assertEquals(4, tools.m_41773_());
        assertEquals(2, tools.m_41783_().m_128451_("Exp"));
        ItemStack combat = open(hold("swiss_combat"), 0);
        // The combat stack places a block on the space above `pos` instead of changing `pos`, and
        // gains 1 Exp.
        combat.m_41720_().m_6225_(click(pos));
        assertTrue(Host.level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50083_));
        assertEquals(1, combat.m_41783_().m_128451_("Exp"));
        // An opened knife has no block action and passes, and so does closed tools on the next
        // line.
        assertEquals(InteractionResult.PASS, open(hold("swiss_knife"), 0).m_41720_().m_6225_(click(pos)));
        assertEquals(InteractionResult.PASS, hold("swiss_tools").m_41720_().m_6225_(click(pos)));
        // With this ability flag cleared, the same opened tools return FAIL instead of acting.
        player.m_150110_().f_35938_ = false;
        assertEquals(InteractionResult.FAIL, open(hold("swiss_tools"), 0).m_41720_().m_6225_(click(pos)));
    }

    /**
     * Minimal mob that can always be sheared and always yields a stack of 2, so the shearing test
     * can check the count exactly.
     */
    static class Sheep extends PathfinderMob implements IForgeShearable {
        /**
         * Passes null as the type when the vanilla field is unset, and otherwise a new type sized
         * 0.9 by 1.3.
         */
        Sheep(Level level) { super(EntityType.f_20461_ == null ? null : new EntityType<>(null, 0.9F, 1.3F, "sheep"), level); }
        public boolean isShearable(ItemStack item, Level level, BlockPos pos) { return true; }
        public List<ItemStack> onSheared(net.minecraft.world.entity.player.Player player, ItemStack item, Level level, BlockPos pos, int fortune) { return List.of(new ItemStack(Items.f_42616_, 2)); }
    }

    @Test
    void swissToolsShearAnimals() {
        Sheep sheep = new Sheep(Host.level);
        sheep.m_6034_(3, 64, 3);
        ItemStack tools = open(hold("swiss_tools"), 0);
        assertEquals(InteractionResult.CONSUME, tools.m_41720_().m_6880_(tools, player, sheep, HAND));
        ItemEntity drop = Host.level.m_6443_(ItemEntity.class, null, e -> true).get(0);
        // The drop holds the sheep's 2 items and sits at the sheep's x of 3.0; shearing costs the
        // tools 4 damage.
        assertEquals(List.of(2, 3.0), List.of(drop.m_32055_().m_41613_(), drop.m_20185_()));
        assertEquals(4, tools.m_41773_());
    }

    @Test
    void swissRules() {
        ItemStack tools = Game.stack("swiss_tools"), combat = open(Game.stack("swiss_combat"), 0);
        // Closed, the tools refuse tilling and their main-hand attack modifier is 0.
        assertFalse(tools.m_41720_().canPerformAction(tools, ToolActions.HOE_TILL));
        assertEquals(0, tools.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, tools).get(Attributes.f_22281_).iterator().next().m_22218_());
        open(tools, 0);
        assertTrue(tools.m_41720_().canPerformAction(tools, ToolActions.SHEARS_HARVEST));
        assertFalse(tools.m_41720_().canPerformAction(tools, ToolActions.SWORD_SWEEP));
        assertTrue(combat.m_41720_().canPerformAction(combat, ToolActions.SWORD_SWEEP));
        var modifiers = tools.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, tools);
        // Opened tools give a main-hand attack modifier of 5 and a speed modifier of -2.4, and no
        // modifiers in the off hand.
        assertEquals(5, modifiers.get(Attributes.f_22281_).iterator().next().m_22218_());
        assertEquals(-2.4, modifiers.get(Attributes.f_22283_).iterator().next().m_22218_());
        assertTrue(tools.m_41720_().getAttributeModifiers(EquipmentSlot.OFFHAND, tools).isEmpty());
        tools.m_41721_(5);
        // At a tick count of 400 the held tools mend one point, 5 to 4. The knife at the same tick
        // stays at 5, and at 401 the tools stay at 4.
        player.f_19797_ = 400;
        tools.m_41720_().m_6883_(tools, Host.level, player, 0, true);
        assertEquals(4, tools.m_41773_());
        ItemStack knife = Game.stack("swiss_knife");
        knife.m_41721_(5);
        knife.m_41720_().m_6883_(knife, Host.level, player, 0, true);
        assertEquals(5, knife.m_41773_());
        player.f_19797_ = 401;
        tools.m_41720_().m_6883_(tools, Host.level, player, 0, true);
        assertEquals(4, tools.m_41773_());
        assertTrue(tools.m_41720_().m_6832_(tools, Game.stack("hone")));
        // An opened stack with Exp 0 shows its state, proficiency and use keys; a closed knife
        // shows only two lines.
        assertEquals(List.of("weldetro.swiss.open", "weldetro.swiss.proficiency[1,0]", "weldetro.swiss.use.tools"), lines(tools));
        assertEquals(List.of("weldetro.swiss.closed", "weldetro.swiss.use.knife"), lines(Game.stack("swiss_knife")));
    }

    @Test
    void swissRepairRecipe() {
        TransientCraftingContainer grid = new TransientCraftingContainer(3, 3);
        ItemStack tools = Game.stack("swiss_tools");
        tools.m_41721_(30);
        // Slot 1 holds a hone and slot 3 holds tools with 30 damage. The match returns the same
        // item with its damage reset to 0.
        grid.m_6836_(1, Game.stack("hone"));
        grid.m_6836_(3, tools);
        var recipe = Host.RECIPES.m_44015_(RecipeType.f_44107_, grid, Host.level).orElseThrow();
        ItemStack result = recipe.m_5874_(grid, Host.ACCESS);
        assertEquals(0, result.m_41773_());
        assertSame(tools.m_41720_(), result.m_41720_());
        // A second hone makes the grid stop matching, so exactly one hone is needed.
        grid.m_6836_(8, Game.stack("hone"));
        assertFalse(repairs(grid));
        grid.m_6836_(8, ItemStack.f_41583_);
        // Undamaged tools do not match either, so there must be damage to repair.
        grid.m_6836_(3, Game.stack("swiss_tools"));
        assertFalse(repairs(grid));
        ItemStack knife = Game.stack("swiss_knife");
        knife.m_41721_(3);
        // A damaged knife with one hone does not match this recipe.
        grid.m_6836_(3, knife);
        assertFalse(repairs(grid));
        // A hone alone in a 2 by 1 grid, with no tool, matches nothing.
        TransientCraftingContainer row = new TransientCraftingContainer(2, 1);
        row.m_6836_(1, Game.stack("hone"));
        assertFalse(repairs(row));
    }

    @Test
    void countedSmeltingDefaultsAndNetwork() {
        // The JSON gives only type, ingredient and result with a count of 2. Category, group,
        // experience and cooking time come out as FOOD, "", 0 and 200.
        var json = JsonParser.parseString("{\"type\":\"weldetro:smelting\",\"ingredient\":{\"item\":\"weldetro:flour\"},\"result\":{\"item\":\"weldetro:dough\",\"count\":2}}").getAsJsonObject();
        var recipe = (SmeltingRecipe) Host.RECIPES.load(new ResourceLocation("weldetro:dough"), json);
        assertEquals(CookingBookCategory.FOOD, recipe.m_245232_());
        assertSame(Weldetro.SMELTING.get(), recipe.m_7707_());
        assertEquals(List.of("", 0f, 200), List.of(recipe.m_6076_(), recipe.m_43750_(), recipe.m_43753_()));
        // Writes the recipe to a buffer and reads it back under the same id. The count of 2, the
        // ingredient test and the three defaults must all survive the round trip.
        var buffer = new net.minecraft.network.FriendlyByteBuf();
        Weldetro.SMELTING.get().m_6178_(buffer, recipe);
        var copy = Weldetro.SMELTING.get().m_8005_(recipe.m_6423_(), buffer);
        assertEquals(2, copy.m_8043_(Host.ACCESS).m_41613_());
        assertTrue(copy.m_7527_().get(0).test(Game.stack("flour")));
        assertEquals(List.of("", 0f, 200), List.of(copy.m_6076_(), copy.m_43750_(), copy.m_43753_()));
    }

    @Test
    void steelToolsFromContent() {
        var pickaxe = (TieredItem) Weldetro.item("highpower_steel_pickaxe");
        assertInstanceOf(PickaxeItem.class, pickaxe);
        // Tier numbers of the high-power pickaxe in their getter order: 3, 1800, 9, 3.5 and 16.
        assertEquals(List.of(3, 1800, 9f, 3.5f, 16), List.of(pickaxe.m_43314_().m_6604_(), pickaxe.m_43314_().m_6609_(), pickaxe.m_43314_().m_6624_(), pickaxe.m_43314_().m_6631_(), pickaxe.m_43314_().m_6601_()));
        assertEquals(BlockTags.f_144284_, pickaxe.m_43314_().getTag());
        assertEquals(BlockTags.f_144285_, ((TieredItem) Weldetro.item("power_steel_hoe")).m_43314_().getTag());
        for (var kind : List.of(SwordItem.class, AxeItem.class, HoeItem.class, ShovelItem.class)) {
            // Builds each id from the class name: "SwordItem" becomes "power_steel_sword", and the
            // same for axe, hoe and shovel.
            assertInstanceOf(kind, Weldetro.item("power_steel_" + kind.getSimpleName().replace("Item", "").toLowerCase()));
        }
        // Iron plate is accepted to repair a power steel axe.
        assertTrue(pickaxe.m_6832_(Game.stack("power_steel_axe"), Game.stack("iron_plate")));
        var json = JsonParser.parseString("{\"id\":\"x\",\"kind\":\"tool\",\"tool\":\"spear\",\"level\":1,\"uses\":1,\"speed\":1,\"damage\":1,\"enchantment\":1,\"repair\":\"hone\"}").getAsJsonObject();
        // A "tool" value that is not a known kind fails, and the message quotes that value.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ContentItems.create(json)).getMessage().contains("\"spear\""));
    }

    @Test
    void foodsGiveTheirContainerBack() {
        Item coffee = Weldetro.item("coffee");
        // Coffee's three food values are 3, 2 and false; bacon has the third set to true.
        assertEquals(List.of(3, 2f, false), List.of(coffee.m_41473_().m_38744_(), coffee.m_41473_().m_38745_(), coffee.m_41473_().m_38746_()));
        assertTrue(Weldetro.item("bacon").m_41473_().m_38746_());
        assertSame(Weldetro.item("cup"), coffee.m_5922_(Game.stack("coffee"), Host.level, player).m_41720_());
        // With two coffees, finishing one returns the remaining stack of 1, and the cup goes to
        // the first inventory slot instead.
        assertEquals(1, coffee.m_5922_(new ItemStack(coffee, 2), Host.level, player).m_41613_());
        assertSame(Weldetro.item("cup"), player.m_150109_().m_8020_(0).m_41720_());
        // Fills all 36 slots so the cup cannot be stored and is dropped into the level.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, Game.stack("hammer"));
        coffee.m_5922_(new ItemStack(coffee, 2), Host.level, player);
        assertSame(Weldetro.item("cup"), drop().m_41720_());
        // With this ability flag set, finishing coffee leaves the coffee stack in place.
        player.m_150110_().f_35937_ = true;
        assertSame(coffee, coffee.m_5922_(Game.stack("coffee"), Host.level, player).m_41720_());
        player.m_150110_().f_35937_ = false;
        // Chocolate has no container, so finishing a single one leaves an empty stack.
        assertTrue(Weldetro.item("chocolate").m_5922_(Game.stack("chocolate"), Host.level, player).m_41619_());
        assertEquals(List.of("THW.food.amount: 3"), lines(Game.stack("coffee")));
    }

    @Test
    void guidesHammerAndCake() {
        assertEquals(List.of("books.name", "books.name.ps"), lines(Game.stack("book1")));
        assertEquals(List.of("books_arthurs.name", "books_arthurs.name.ps"), lines(Game.stack("book2")));
        ItemStack hammer = Game.stack("hammer");
        // The hammer stays behind after crafting as another hammer.
        assertTrue(hammer.m_41720_().hasCraftingRemainingItem(hammer));
        assertSame(hammer.m_41720_(), hammer.m_41720_().getCraftingRemainingItem(hammer).m_41720_());
        Block cake = Weldetro.BLOCK_MAP.get("strawberry_cake").get();
        // Picking the cake block gives the cake item.
        assertSame(Weldetro.item("strawberry_cake"), cake.m_7397_(Host.level, BlockPos.f_121853_, cake.m_49966_()).m_41720_());
    }

    @Test
    void cropsPlantHarvestAndStay() {
        BlockPos soil = new BlockPos(5, 63, 5), pos = soil.m_7494_();
        Host.level.m_7731_(soil, Blocks.f_50093_.m_49966_(), 3);
        // Seeds used on the soil's top face plant the crop in the space above.
        hold("coffee_seeds").m_41720_().m_6225_(click(soil));
        var crop = (WeldetroCrop) Host.level.m_8055_(pos).m_60734_();
        assertSame(Weldetro.BLOCK_MAP.get("coffee_crop").get(), crop);
        BlockHitResult hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false);
        // At age 3 the crop is not harvested (PASS); at age 7 it is (CONSUME).
        assertEquals(InteractionResult.PASS, crop.m_6227_(crop.m_52289_(3), Host.level, pos, player, HAND, hit));
        assertEquals(InteractionResult.CONSUME, crop.m_6227_(crop.m_52289_(7), Host.level, pos, player, HAND, hit));
        assertSame(Weldetro.item("coffee_beans"), player.m_150109_().m_8020_(0).m_41720_());
        // One harvest adds beans to slot 0 and sets this player counter to 5. The block stays in
        // place with its age back at 0, and exactly one sound is recorded.
        assertEquals(5, player.f_36079_);
        assertEquals(0, Host.level.m_8055_(pos).m_61143_(CropBlock.f_52244_));
        assertEquals(1, Host.level.sounds.size());
        // With a full inventory the beans from a second harvest are dropped instead.
        for (int i = 0; i < 36; i++) player.m_150109_().m_6836_(i, Game.stack("hammer"));
        crop.m_6227_(crop.m_52289_(7), Host.level, pos, player, HAND, hit);
        assertSame(Weldetro.item("coffee_beans"), drop().m_41720_());
        // Picking the crop block gives its seeds.
        assertSame(Weldetro.item("coffee_seeds"), crop.m_7397_(Host.level, pos, crop.m_49966_()).m_41720_());
    }

    @Test
    void strawDummyPlacedAndBrokenByOneHeavyHit() {
        BlockPos ground = new BlockPos(10, 63, 10);
        // Rotation 90 is set so the dummy can be checked to copy it.
        player.m_146922_(90);
        ItemStack straw = hold("straw");
        straw.m_41764_(2);
        // An item entity standing on the target spot does not stop placement.
        Host.level.m_7967_(new ItemEntity(Host.level, 10.5, 64, 10.5, Game.stack("hone")));
        assertEquals(InteractionResult.CONSUME, straw.m_41720_().m_6225_(click(ground)));
        StrawEntity dummy = Host.level.m_6443_(StrawEntity.class, null, e -> true).get(0);
        // The dummy is centred on the top of the block, at x 10.5, y 64 and z 10.5, and one straw
        // of the two is used.
        assertEquals(new Vec3(10.5, 64, 10.5), dummy.m_20182_());
        assertEquals(90, dummy.m_146908_());
        assertEquals(1, straw.m_41613_());
        Host.level.m_7731_(ground.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        // With stone now in the space above, placement fails.
        assertEquals(InteractionResult.FAIL, straw.m_41720_().m_6225_(click(ground)));
        var hit = player.m_269291_().m_269075_(player);
        // 19.5 damage does not kill the dummy and it stays alive, while 20 removes it. The limit
        // matches the dummy's attribute value of 20 that LoadTest checks.
        assertFalse(dummy.m_6469_(hit, 19.5F));
        assertTrue(dummy.m_6084_());
        dummy.m_20334_(1, 0, 0);
        // A tick clears the velocity just set, so the dummy does not move.
        dummy.m_8119_();
        assertEquals(Vec3.f_82478_, dummy.m_20184_());
        assertFalse(dummy.m_6094_() || dummy.m_6785_(1000));
        assertTrue(dummy.m_6469_(hit, 20));
        assertTrue(dummy.m_213877_());
    }

    @Test
    void steelToolsRepairThemselvesOnPlayerTicks() {
        var inventory = player.m_150109_();
        ItemStack power = Game.stack("power_steel_sword"), high = Game.stack("highpower_steel_sword"), vanilla = new ItemStack(Items.f_42383_);
        for (ItemStack stack : List.of(power, high, vanilla)) {
            stack.m_41721_(10);
            // Each stack goes into the first empty slot, so all three sit in the inventory when
            // the host ticks.
            inventory.m_6836_(inventory.f_35974_.indexOf(ItemStack.f_41583_), stack);
        }
        player.f_19797_ = 800;
        // At tick count 800 the power steel sword is not mended.
        Host.tick();
        assertEquals(10, power.m_41773_());
        player.f_19797_ = 799;
        Host.tick();
        // At 799 only the power steel sword mends, 10 to 9. At 1599 both steel swords mend, to 8
        // and 9. The vanilla sword stays at 10 throughout.
        assertEquals(List.of(9, 10, 10), List.of(power.m_41773_(), high.m_41773_(), vanilla.m_41773_()));
        player.f_19797_ = 1599;
        Host.tick();
        assertEquals(List.of(8, 9, 10), List.of(power.m_41773_(), high.m_41773_(), vanilla.m_41773_()));
    }
}
