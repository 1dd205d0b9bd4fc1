/*
 * A global loot modifier that swaps seed drops from four blocks for the mod's crop seeds. CODEC
 * stores only the loot conditions, and the static block registers that codec under "grass_seeds"
 * when the class loads. REGISTER still has to be registered on an event bus for that entry to take
 * effect. doApply leaves every other drop and every other block unchanged.
 */
package weldetro.content;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import weldetro.Weldetro;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class WeldetroLoot extends LootModifier {
    public static final Codec<WeldetroLoot> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance).apply(instance, WeldetroLoot::new));
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> REGISTER = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "weldetro");

    static {
        REGISTER.register("grass_seeds", () -> CODEC);
    }

    public WeldetroLoot(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        var state = context.m_78953_(LootContextParams.f_81461_);
        // Loot with no block state, such as non-block loot, and loot from any block outside these
        // four is returned untouched.
        if (state == null || (!state.m_60713_(Blocks.f_50034_) && !state.m_60713_(Blocks.f_50359_) && !state.m_60713_(Blocks.f_50035_) && !state.m_60713_(Blocks.f_50360_))) {
            return generatedLoot;
        }
        // Stacks are replaced by index with set, so the list size never changes during the loop
        // and every index stays valid.
        for (int i = 0; i < generatedLoot.size(); i++) {
            var stack = generatedLoot.get(i);
            // Each matching stack gets its own roll, so two seed stacks in one drop can turn into
            // different crops.
            if (stack.m_150930_(Items.f_42404_)) {
                // Rolls below 10 keep the original seeds, the rest are split among the four crops
                int rng = context.m_230907_().m_188503_(41);
                if (rng >= 10) {
                    // The bands run 10–17 coffee, 18–25 lettuce, 26–33 strawberry, and 34 up tea;
                    // a roll of 20 gives lettuce seeds, and the original stack count is kept.
                    generatedLoot.set(i, new ItemStack(Weldetro.item(rng < 18 ? "coffee_seeds" : rng < 26 ? "lettuce_seeds" : rng < 34 ? "strawberry_seeds" :
                            "tea_seeds"), stack.m_41613_()));
                }
            }
        }
        return generatedLoot;
    }
}
