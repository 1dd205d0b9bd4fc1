// Stand-in for Thaumcraft's main mod class.
package thaumcraft;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import thaumcraft.api.IScribeTools;

public class Thaumcraft {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "thaumcraft");
    public static final RegistryObject<Item> SCRIBING_TOOLS = ITEMS.register("scribing_tools", () -> new ScribingTools(new Item.Properties().m_41487_(1)));

    public Thaumcraft() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static class ScribingTools extends Item implements IScribeTools {
        public ScribingTools(Item.Properties properties) { super(properties); }

        // Used first on a block: taken up by a player holding some, passed on otherwise.
        @Override
        public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
            return context.m_43723_() != null && !stack.m_41619_() ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }
    }
}
