/*
 * Shaped crafting recipe that turns the item in grid slot 6 (third row, first column) into a
 * "wrapped_blade". The new item stores a one-count copy of that item in its "WrapItem" tag, has a
 * blade state built from the recipe's texture and attack, keeps the source enchantments and gets a
 * name built from the source name. The serializer leaves the grid to the vanilla shaped serializer
 * and adds the texture and the attack after it. The network write and read must keep that same
 * order.
 */
package weldetro.compat.blade;

import java.util.Optional;

import com.google.gson.JsonObject;

import weldetro.Weldetro;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class WrapBladeRecipe extends ShapedRecipe {

    /**
     * JSON must give a "texture" string and an "attack" float; the vanilla helper throws if either
     * is absent.
     */
    public static class Serializer implements RecipeSerializer<WrapBladeRecipe> {
        @Override
        public WrapBladeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new WrapBladeRecipe(
                    f_44076_.m_6729_(id, json),
                    new ResourceLocation(GsonHelper.m_13906_(json, "texture")),
                    GsonHelper.m_13915_(json, "attack")
            );
        }

        @Override
        public WrapBladeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            return new WrapBladeRecipe(
                    f_44076_.m_8005_(id, buffer),
                    buffer.m_130281_(),
                    buffer.readFloat()
            );
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, WrapBladeRecipe recipe) {
            // The kept inner shaped recipe is written because the vanilla serializer expects one.
            f_44076_.m_6178_(buffer, recipe.shape);
            buffer.m_130085_(recipe.texture);
            buffer.writeFloat(recipe.attack);
        }
    }

    private final ShapedRecipe shape;
    private final ResourceLocation texture;
    private final float attack;

    public WrapBladeRecipe(ShapedRecipe recipe, ResourceLocation texture, float attack) {
        // Copies id, group, category, size and ingredients; the result is left empty because
        // assemble builds the real output.
        super(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(), recipe.m_44220_(), recipe.m_44221_(), recipe.m_7527_(), ItemStack.f_41583_);
        this.shape = recipe;
        this.texture = texture;
        this.attack = attack;
    }

    @Override
    public boolean m_5818_(CraftingContainer pInv, Level pLevel) {
        // Accepts only an exact 3x3 grid and tests each slot against the ingredient at the same
        // index, so there is no mirroring and no shifted placement.
        if (pInv.m_39347_() != 3 || pInv.m_39346_() != 3) return false;
        for(int i = 0; i < 9; ++i)
            if (!m_7527_().get(i).test(pInv.m_8020_(i)))
                return false;
        // The item in slot 6, the one that gets wrapped, must not already hold a "WrapItem" tag.
        return WrappedBladeItem.wrapped(pInv.m_8020_(6)).m_41619_(); // Do not wrap wrapped blade.
    }

    /**
     * An empty input gives an empty result. Max damage is floored at 1, so an item with no
     * durability (0) still gives a blade with 1. Storing "bladeState" in the tag makes
     * WrappedBladeItem keep these values instead of its sealed defaults.
     */
    private ItemStack wrap(ItemStack item){
        if (item.m_41619_()) return ItemStack.f_41583_;
        final ItemStack sword = new ItemStack(Weldetro.item("wrapped_blade"));
        sword.m_41784_().m_128365_("WrapItem", item.m_255036_(1).m_41739_(new CompoundTag()));
        final Optional<ISlashBladeState> state = sword.getCapability(ItemSlashBlade.BLADESTATE).resolve();
        if (state.isPresent()) {
            state.get().setNonEmpty();
            state.get().setSealed(false);
            state.get().setMaxDamage(Math.max(1, item.m_41776_()));
            state.get().setBaseAttackModifier(attack);
            state.get().setModel(new ResourceLocation("weldetro:blade/blade.obj"));
            state.get().setTexture(texture);
            sword.m_41784_().m_128365_("bladeState", state.get().serializeNBT());
        }
        EnchantmentHelper.m_44865_(EnchantmentHelper.m_44831_(item), sword);
        sword.m_41714_(Component.m_237110_("item.weldetro.wrapped_name", item.m_41786_()));
        return sword;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer pInv, RegistryAccess registryAccess) {
        return wrap(pInv.m_8020_(6));
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // The recipe's shown result wraps the first item allowed in slot 6, or is empty if that
        // ingredient lists none.
        ItemStack[] choices = m_7527_().get(6).m_43908_();
        return choices.length == 0 ? ItemStack.f_41583_ : wrap(choices[0]);
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return BladeCompat.WRAPPING.get();
    }
}
