/*
 * A shaped crafting recipe whose output is a slash blade looked up by id in the blade definition
 * registry, optionally carrying blade state and enchantments over from an input blade. The
 * serializer builds an inner ShapedRecipe from JSON or network data; the wrapper reuses its
 * pattern for matching and keeps it so it can be written back out. Matching uses either the
 * ordinary shaped rules or, when fixed, a strict slot-for-slot comparison. Assembly resolves the
 * blade first, then picks a source stack by the inherit mode, copies four state values and merges
 * enchantments.
 */
package weldetro.compat.blade;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class WeldetroBladeRecipe extends ShapedRecipe {
    /**
     * Resolved against the SlashBladeDefinition registry on every call to m_8043_, not cached.
     */
    private final ResourceLocation blade;
    /**
     * "none" copies nothing, "center" reads grid slot 4, and any other value, including the
     * default "first", takes the first ItemSlashBlade in slot order.
     */
    private final String inheritance;
    /**
     * When true, the grid must have exactly the recipe's width and height and each slot must match
     * its own ingredient.
     */
    private final boolean fixed;
    /**
     * Held only so m_6178_ can re-encode the inner recipe unchanged.
     */
    private final ShapedRecipe shape;

    public WeldetroBladeRecipe(ShapedRecipe shape, ResourceLocation blade, String inheritance, boolean fixed) {
        // An empty stack is passed as the result because the real output comes from the blade
        // definition in m_8043_.
        super(shape.m_6423_(), shape.m_6076_(), shape.m_245232_(), shape.m_44220_(), shape.m_44221_(), shape.m_7527_(), ItemStack.f_41583_);
        this.blade = blade;
        this.inheritance = inheritance;
        this.fixed = fixed;
        this.shape = shape;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        if (!fixed) {
            return super.m_5818_(grid, level);
        } else if (grid.m_39347_() == m_44220_() && grid.m_39346_() == m_44221_()) {
            // fixed recipes must match slot by slot without mirroring or shifting
            for (int i = 0; i < grid.m_6643_(); i++) {
                // Grid slot i and ingredient i line up only because both dimensions were checked
                // equal first, so the pattern cannot be shifted or mirrored.
                if (!m_7527_().get(i).test(grid.m_8020_(i))) {
                    return false;
                }
            }
            return true;
        }
        // A grid of another size, such as a 3-by-3 table for a 2-by-2 fixed pattern, never
        // matches.
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess manager) {
        var blade = manager.m_175515_(SlashBladeDefinition.REGISTRY_KEY).m_7745_(this.blade);
        // An id missing from the registry gives an empty stack, which m_5874_ returns unchanged.
        return blade == null ? ItemStack.f_41583_ : blade.getBlade();
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess manager) {
        var blade = m_8043_(manager);
        // A missing definition or "none" returns the fresh blade with no state or enchantments
        // copied.
        if (blade.m_41619_() || inheritance.equals("none")) {
            return blade;
        }
        var source = ItemStack.f_41583_;
        if (!inheritance.equals("center")) {
            for (int i = 0; i < grid.m_6643_(); i++) {
                if (grid.m_8020_(i).m_41720_() instanceof ItemSlashBlade) {
                    // Stops at the first blade found, so with two blades in the grid only the
                    // lower-index one is used; if none is found the source stays empty.
                    source = grid.m_8020_(i);
                    break;
                }
            }
        } else {
            // Slot 4 is the middle of a 3-wide, 3-tall grid.
            source = grid.m_8020_(4);
        }
        Optional<ISlashBladeState> old = source.getCapability(ItemSlashBlade.BLADESTATE).resolve();
        Optional<ISlashBladeState> current = blade.getCapability(ItemSlashBlade.BLADESTATE).resolve();
        // State is copied only when both stacks carry the capability; otherwise this is skipped
        // but enchantments are still merged.
        if (old.isPresent() && current.isPresent()) {
            var oldState = old.get();
            var currentState = current.get();
            currentState.setKillCount(oldState.getKillCount());
            currentState.setProudSoulCount(oldState.getProudSoulCount());
            currentState.setRefine(oldState.getRefine());
            currentState.setAdjust(oldState.getAdjust());
            // Writes the updated state into the "bladeState" tag so the stack's data holds the
            // copied values.
            blade.m_41784_().m_128365_("bladeState", currentState.serializeNBT());
        }
        // carry over compatible enchantments, keeping the higher level up to the maximum
        var enchantments = new HashMap<Enchantment, Integer>(EnchantmentHelper.m_44831_(blade));
        for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.m_44831_(source).entrySet()) {
            var enchantment = entry.getKey();
            // An enchantment is taken only if it applies to the new blade and is compatible with
            // every other enchantment already in the map; the map grows as the loop runs, so later
            // source enchantments are also checked against ones accepted earlier.
            if (enchantment.m_6081_(blade) && enchantments.keySet().stream().noneMatch((e) -> e != enchantment && !enchantment.m_44695_(e))) {
                // Example: source level 4, blade level 2 and m_6586_ returning 3 gives max(4, 2) =
                // 4, then min(3, 4) = 3.
                enchantments.put(enchantment, Math.min(enchantment.m_6586_(), Math.max(entry.getValue(), enchantments.getOrDefault(enchantment, 0))));
            }
        }
        // The merged map is written back onto the output stack, replacing its previous
        // enchantments.
        EnchantmentHelper.m_44865_(enchantments, blade);
        return blade;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return BladeCompat.CRAFTING.get();
    }

    public static class Serializer implements RecipeSerializer<WeldetroBladeRecipe> {
        @Override
        public WeldetroBladeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // the shaped recipe parser requires a result; the real one comes from the blade definition
            var copy = json.deepCopy();
            var result = new JsonObject();
            result.addProperty("item", "slashblade:slashblade");
            copy.add("result", result);
            // "inherit" defaults to "first" and "fixed" to false when absent.
            return new WeldetroBladeRecipe(RecipeSerializer.f_44076_.m_6729_(id, copy),
                    new ResourceLocation(GsonHelper.m_13906_(json, "blade")),
                    GsonHelper.m_13851_(json, "inherit", "first"),
                    GsonHelper.m_13855_(json, "fixed", false)
            );
        }

        @Override
        public WeldetroBladeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // Reads must follow the write order in m_6178_: inner recipe, blade id, inherit
            // string, fixed flag.
            return new WeldetroBladeRecipe(RecipeSerializer.f_44076_.m_8005_(id, buffer),
                    buffer.m_130281_(), buffer.m_130277_(), buffer.readBoolean());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, WeldetroBladeRecipe recipe) {
            // The stored inner recipe is written, not this wrapper, so the reader can rebuild it
            // with the plain shaped serializer.
            RecipeSerializer.f_44076_.m_6178_(buffer, recipe.shape);
            buffer.m_130085_(recipe.blade);
            buffer.m_130070_(recipe.inheritance);
            buffer.writeBoolean(recipe.fixed);
        }
    }
}
