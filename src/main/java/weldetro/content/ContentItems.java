/*
 * Builds game items from JSON descriptions. create switches on the "kind" string and hands "tool"
 * and "food" to helper methods. Other kinds are built inline, often as anonymous Item subclasses.
 * Block-backed kinds look up Weldetro.BLOCK_MAP while create runs, so those entries must already
 * resolve by then. An unrecognised kind quietly becomes a plain item, while an unrecognised tool
 * type throws.
 */
package weldetro.content;

import com.google.gson.JsonObject;

import weldetro.Weldetro;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeTier;

public final class ContentItems {
    private ContentItems() {
    }

    public static Item create(JsonObject json) {
        // The id is read before the switch, so every description needs an "id" member even when
        // its kind never uses it; an absent member makes json.get return null and getAsString
        // throw.
        var id = json.get("id").getAsString();
        return switch (json.get("kind").getAsString()) {
            // Only the exact name "minecraft:wheat" maps to the vanilla block; any other name must
            // be a BLOCK_MAP key, or the lookup yields null and the second get throws.
            case "seed" -> new ItemNameBlockItem(json.get("block").getAsString().equals("minecraft:wheat") ? Blocks.f_50092_ :
                    Weldetro.BLOCK_MAP.get(json.get("block").getAsString()).get(), new Item.Properties());
            case "tool" -> tool(json);
            case "food" -> food(json);
            // The cake block is found under the item's own id, not a "block" member, so the cake
            // block and its item must share one id.
            case "cake" -> new BlockItem(Weldetro.BLOCK_MAP.get(id).get(), new Item.Properties().m_41487_(1));
            case "guide" -> new Item(new Item.Properties()) {
                @Override
                public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
                    // Only the id "book1" selects the "books" prefix; every other guide id, e.g.
                    // "book2", falls to "books_arthurs", giving keys like "books_arthurs.name" and
                    // "books_arthurs.name.ps".
                    var book = id.equals("book1") ? "books" : "books_arthurs";
                    tooltip.add(Component.m_237115_(book + ".name"));
                    tooltip.add(Component.m_237115_(book + ".name.ps"));
                }
            };
            case "hammer" -> new Item(new Item.Properties().m_41487_(1)) {
                @Override
                public boolean hasCraftingRemainingItem(ItemStack stack) {
                    return true;
                }

                @Override
                public ItemStack getCraftingRemainingItem(ItemStack stack) {
                    return stack.m_255036_(1);
                }
            };
            // The mode "researcher" gets its own class and ignores the mode string; every other
            // mode string is passed to SwissItem as is, and both branches require "uses".
            case "swiss" -> json.get("mode").getAsString().equals("researcher") ? new SwissResearcherItem(json.get("uses").getAsInt()) :
                    new SwissItem(json.get("uses").getAsInt(), json.get("mode").getAsString());
            case "straw" -> new StrawItem();
            // Unknown kinds are not an error; they yield an item with default properties and no
            // behaviour.
            default -> new Item(new Item.Properties());
        };
    }

    private static Item food(JsonObject json) {
        // One nutrition value n feeds two builder calls, n and n - 1, so nutrition 4 gives 4 and
        // 3, and nutrition 0 gives 0 and -1; "meat" is required, "remainder" is optional.
        int nutrition = json.get("nutrition").getAsInt();
        var properties = new FoodProperties.Builder().m_38760_(nutrition).m_38758_(nutrition - 1);
        if (json.get("meat").getAsBoolean()) {
            properties.m_38757_();
        }
        String remainder = json.has("remainder") ? json.get("remainder").getAsString() : null;
        return new Item(new Item.Properties().m_41489_(properties.m_38767_())) {
            @Override
            public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
                // Creative mode is read before the consume call so that creative players never
                // receive a container.
                var creative = entity instanceof Player player && player.m_150110_().f_35937_;
                var result = super.m_5922_(stack, level, entity);
                if (remainder == null || creative) {
                    return result;
                }
                var container = new ItemStack(Weldetro.item(remainder));
                // When the consumed result reports m_41619_, the container takes the stack's place
                // outright; otherwise the eaten stack is kept and the container is handed over
                // separately.
                if (result.m_41619_()) {
                    return container;
                }
                // The extra container is only given when f_46443_ is false; if the inventory call
                // returns false, the container goes through m_36176_ instead of being lost.
                if (!level.f_46443_ && entity instanceof Player player && !player.m_150109_().m_36054_(container)) {
                    player.m_36176_(container, false);
                }
                return result;
            }

            @Override
            public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
                // The tooltip appends ": " and the raw nutrition to the translated key, e.g. ":
                // 4".
                tooltip.add(Component.m_237115_("THW.food.amount").m_130946_(": " + nutrition));
            }
        };
    }

    private static Item tool(JsonObject json) {
        int level = json.get("level").getAsInt();
        // The repair ingredient sits in a supplier, so Weldetro.item is called for "repair" only
        // when the tier asks for it, not while the tool is built; a level of 3 or more picks the
        // first block tag, anything lower the second.
        var tier = new ForgeTier(level, json.get("uses").getAsInt(), json.get("speed").getAsFloat(),
                json.get("damage").getAsFloat(), json.get("enchantment").getAsInt(),
                level >= 3 ? BlockTags.f_144284_ : BlockTags.f_144285_,
                () -> Ingredient.m_43929_(Weldetro.item(json.get("repair").getAsString())));
        var properties = new Item.Properties();
        return switch (json.get("tool").getAsString()) {
            case "sword" -> new SwordItem(tier, 4, -2.4F, properties);
            case "pickaxe" -> new PickaxeItem(tier, 2, -2.8F, properties);
            case "axe" -> new AxeItem(tier, 3, -3.1F, properties);
            // The hoe takes the same "damage" member negated as an int, so damage 3 gives -3 while
            // the tier got 3.0F; a fraction such as 2.5 is cut to 2 and becomes -2.
            case "hoe" -> new HoeItem(tier, -json.get("damage").getAsInt(), -1, properties);
            case "shovel" -> new ShovelItem(tier, 1, -3, properties);
            // The whole JSON object goes into the message so the bad entry can be found in the
            // data.
            default -> throw new IllegalArgumentException("Unknown tool " + json);
        };
    }
}
