// Stand-in for Forge's LootModifier.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    // decodes "conditions"; no vanilla condition is stood in, so the list must be empty
    protected static <T extends LootModifier> Products.P1<LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return new Products.P1<>(json -> {
            var array = GsonHelper.m_13933_(json.getAsJsonObject(), "conditions");
            if (!array.isEmpty()) throw new JsonParseException("Unknown loot condition " + array.get(0));
            return new LootItemCondition[0];
        });
    }
}
