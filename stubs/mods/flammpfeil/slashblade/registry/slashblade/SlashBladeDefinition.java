// Stand-in for SlashBlade's SlashBladeDefinition.
package mods.flammpfeil.slashblade.registry.slashblade;

import com.google.gson.JsonObject;

import mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeRegistryEvent;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * This stub keeps only base attack and max damage, whereas SlashBlade's definitions also carry
 * render and enchantment data.
 */
public class SlashBladeDefinition {
    // Data folder: data/<ns>/slashblade/named_blades/<path>.json
    public static final ResourceKey<Registry<SlashBladeDefinition>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("slashblade", "named_blades"));
    private final ResourceLocation name;
    private final float attack;
    private final int maxDamage;

    public SlashBladeDefinition(ResourceLocation name, float attack, int maxDamage) {
        this.name = name;
        this.attack = attack;
        this.maxDamage = maxDamage;
    }

    // JSON: {"attack": base attack, "max_damage": durability}; the name is the file's id
    public static SlashBladeDefinition fromJson(ResourceLocation id, JsonObject json) {
        return new SlashBladeDefinition(id, json.get("attack").getAsFloat(), json.get("max_damage").getAsInt());
    }

    public ResourceLocation getName() { return name; }
    public String getTranslationKey() { return "item." + name.m_135827_() + "." + name.m_135815_(); }

    // A slashblade:slashblade stack whose "bladeState" holds this definition; empty when Pre is cancelled.
    public ItemStack getBlade() {
        if (MinecraftForge.EVENT_BUS.post(new SlashBladeRegistryEvent.Pre(this))) return ItemStack.f_41583_;
        ItemStack blade = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("slashblade", "slashblade")));
        SlashBladeState state = new SlashBladeState();
        state.setNonEmpty();
        state.setTranslationKey(getTranslationKey());
        state.setBaseAttackModifier(attack);
        state.setMaxDamage(maxDamage);
        blade.m_41784_().m_128365_("bladeState", state.serializeNBT());
        MinecraftForge.EVENT_BUS.post(new SlashBladeRegistryEvent.Post(this, blade));
        return blade;
    }
}
