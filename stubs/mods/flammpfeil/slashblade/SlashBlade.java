// Stand-in for SlashBlade's main mod class.
package mods.flammpfeil.slashblade;

import mods.flammpfeil.slashblade.capability.concentrationrank.ConcentrationRankCapabilityProvider;
import mods.flammpfeil.slashblade.entity.BladeStandEntity;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class SlashBlade {
    public static final String MODID = "slashblade";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final RegistryObject<Item> BLADE = ITEMS.register("slashblade", () -> new ItemSlashBlade(Tiers.IRON, 4, 0F, new Item.Properties().m_41487_(1)));
    public static final RegistryObject<EntityType<BladeStandEntity>> BLADE_STAND = ENTITIES.register("bladestand", () -> EntityType.Builder.<BladeStandEntity>m_20704_(BladeStandEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("slashblade:bladestand"));

    /**
     * This stub registers only the blade item, the blade stand entity and the none combo state,
     * whereas SlashBlade also registers its other items and the entity types of its summoned
     * swords and drives.
     */
    public SlashBlade() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register(bus);
        ENTITIES.register(bus);
        ComboStateRegistry.COMBO_STATE.register(bus);
        MinecraftForge.EVENT_BUS.addListener(SlashBlade::attach);
    }

    private static void attach(AttachCapabilitiesEvent<?> event) {
        if (event.getObject() instanceof LivingEntity)
            event.addCapability(new ResourceLocation(MODID, "concentration_rank"), new ConcentrationRankCapabilityProvider());
    }
}
