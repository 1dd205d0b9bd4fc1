// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;

import com.google.gson.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.*;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of()); // EMPTY
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    protected Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient m_43929_(ItemLike... items) { // of
        List<Item> list = new ArrayList<>();
        for (ItemLike i : items) list.add(i.m_5456_());
        return new Ingredient(list, List.of());
    }


    public ItemStack[] m_43908_() { // getItems
        Set<Item> all = new LinkedHashSet<>(items);
        for (TagKey<Item> tag : tags) for (Item item : ForgeRegistries.ITEMS.getValues()) if (tag.contains(item)) all.add(item);
        return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); } // isEmpty

    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        return items.stream().anyMatch(stack::m_150930_) || !stack.m_41619_() && tags.stream().anyMatch(stack::m_204117_);
    }

    public void m_43923_(FriendlyByteBuf buf) { // toNetwork
        ItemStack[] stacks = m_43908_();
        buf.m_130130_(stacks.length);
        for (ItemStack s : stacks) buf.m_130055_(s);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) { // fromNetwork
        List<Item> list = new ArrayList<>();
        for (int n = buf.m_130242_(); n > 0; n--) list.add(buf.m_130267_().m_41720_());
        return new Ingredient(list, List.of());
    }

    public static Ingredient m_43917_(JsonElement json) { // fromJson: {"item"}, {"tag"} or an array of them
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        Ingredient out = new Ingredient(new ArrayList<>(), new ArrayList<>());
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject obj = e.getAsJsonObject();
            // An entry with both "tag" and "item" is read as a tag here, while Minecraft rejects
            // such an entry.
            if (obj.has("tag")) out.tags.add(ItemTags.create(new ResourceLocation(GsonHelper.m_13906_(obj, "tag"))));
            else {
                ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(obj, "item"));
                if (!ForgeRegistries.ITEMS.containsKey(id)) throw new JsonSyntaxException("Unknown item '" + id + "'");
                out.items.add(ForgeRegistries.ITEMS.getValue(id));
            }
        }
        return out;
    }
}
