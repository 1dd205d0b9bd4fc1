// Stand-in for Minecraft's ItemStack (with Forge's capabilities).
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY
    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesMade;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public static ItemStack m_41712_(CompoundTag saved) { // of
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128441_("id") ? saved.m_128461_("id") : "air"));
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }

    public CompoundTag m_41739_(CompoundTag out) { // save
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // Count is written as an int; Minecraft writes a byte, which wraps counts above 127.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int count) { this.count = count; } // setCount
    public void m_41774_(int amount) { count -= amount; } // shrink
    public void m_41769_(int amount) { count += amount; } // grow
    public boolean m_41782_() { return tag != null; } // hasTag
    public CompoundTag m_41783_() { return tag; } // getTag
    public void m_41751_(CompoundTag tag) { this.tag = tag; } // setTag
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag

    public ItemStack m_41777_() { return m_255036_(count); } // copy

    public ItemStack m_255036_(int count) { // copyWithCount
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); } // getDamageValue
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); } // setDamageValue
    public int m_41776_() { return m_41619_() ? 0 : item.getMaxDamage(this); } // getMaxDamage
    public boolean m_41763_() { return m_41776_() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); } // isDamageableItem
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; } // isDamaged

    // hurtAndBreak: wears the stack (not for creative players or on the client); at max damage the callback runs and the stack empties
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_() || entity instanceof Player player && player.m_150110_().f_35937_) return;
        // No Unbreaking roll here; Minecraft may skip each point of wear for Unbreaking.
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public boolean m_150930_(Item item) { return m_41720_() == item; } // is
    public boolean m_204117_(TagKey<Item> tag) { return tag.contains(m_41720_()); } // is(tag)
    public boolean m_41793_() { return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty(); } // isEnchanted

    public Component m_41786_() { // getHoverName
        CompoundTag display = tag == null ? new CompoundTag() : tag.m_128469_("display");
        return display.m_128441_("Name") ? Component.m_237113_(display.m_128461_("Name")) : Component.m_237115_(m_41720_().m_5524_());
    }

    public ItemStack m_41714_(Component name) { // setHoverName
        CompoundTag display = m_41784_().m_128469_("display");
        // Stored as the plain string and read back as a literal; Minecraft stores the name as JSON
        // text.
        display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
        return this;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!capabilitiesMade && !m_41619_()) {
            capabilitiesMade = true;
            // Made lazily from the item with null data; Forge makes them when the stack is created
            // and adds providers from capability-attaching events.
            capabilities = item.initCapabilities(this, null);
        }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    @Override public String toString() { return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()); }
}
