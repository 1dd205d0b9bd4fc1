// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public final class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = RegistryManager.make("block", "minecraft:air");
    public static final ForgeRegistry<Item> ITEMS = RegistryManager.make("item", "minecraft:air");
    /**
     * Unknown ids give null here; the game's registry defaults to pig.
     */
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.make("entity_type", null);
    public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = RegistryManager.make("recipe_serializer", null);
    /**
     * Unknown ids give null here; the game's defaults to none.
     */
    public static final ForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = RegistryManager.make("villager_profession", null);

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
