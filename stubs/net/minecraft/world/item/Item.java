// Stand-in for Minecraft's Item (with Forge's additions).
package net.minecraft.world.item;

import com.google.common.collect.*;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"); // BASE_ATTACK_DAMAGE_UUID
    public static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3"); // BASE_ATTACK_SPEED_UUID
    public static final Map<Block, Item> f_41373_ = new HashMap<>(); // BY_BLOCK
    private final int maxStackSize, maxDamage;
    private final FoodProperties food;
    private final Rarity rarity;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        food = properties.food;
        rarity = properties.rarity;
    }

    public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); } // byBlock
    public Item m_5456_() { return this; } // asItem
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; } // canBeDepleted
    public boolean m_41472_() { return food != null; } // isEdible
    public FoodProperties m_41473_() { return food; } // getFoodProperties
    /**
     * Ignores the stack; Minecraft raises enchanted common and uncommon items to rare, and rare to
     * epic.
     */
    public Rarity m_41460_(ItemStack stack) { return rarity; } // getRarity
    public String m_5524_() { // getDescriptionId
        var id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /**
     * Never starts eating; Minecraft's use begins eating edible items when the player can eat.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); } // use
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn
    public float m_8102_(ItemStack stack, BlockState state) { return 1; } // getDestroySpeed
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, net.minecraft.core.BlockPos pos, LivingEntity entity) { return false; } // mineBlock
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; } // hurtEnemy
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) { return InteractionResult.PASS; } // interactLivingEntity
    public void m_6883_(ItemStack stack, Level level, Entity holder, int slot, boolean selected) {} // inventoryTick
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; } // isValidRepairItem
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText
    public void m_7836_(ItemStack stack, Level level, Player player) {} // onCraftedBy

    /**
     * Only shrinks the stack; Minecraft's eating also feeds the player and plays sounds.
     */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem: eating takes one unless creative
        if (m_41472_() && !(entity instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.f_41583_; }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return ImmutableMultimap.of(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;
        Rarity rarity = Rarity.COMMON;

        /**
         * No check here; Minecraft throws if a durability is already set.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; } // durability
        public Properties m_41499_(int damage) { return maxDamage == 0 ? m_41503_(damage) : this; } // defaultDurability
        public Properties m_41489_(FoodProperties food) { this.food = food; return this; } // food
    }
}
