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

public class SlashBladeDefinition {
    // Data folder: data/<ns>/slashblade/named_blades/<path>.json
    public static final ResourceKey<Registry<SlashBladeDefinition>> REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation("slashblade", "named_blades"));
    private final ResourceLocation name, model, texture;
    private final float attack;
    private final int maxDamage;
    private final boolean bewitched;

    public SlashBladeDefinition(ResourceLocation name, float attack, int maxDamage, ResourceLocation model, ResourceLocation texture, boolean bewitched) {
        this.name = name;
        this.attack = attack;
        this.maxDamage = maxDamage;
        this.model = model;
        this.texture = texture;
        this.bewitched = bewitched;
    }

    // JSON keys, all optional: name (defaults to id), attack, max_damage, model, texture, bewitched.
    public static SlashBladeDefinition fromJson(ResourceLocation id, JsonObject json) {
        return new SlashBladeDefinition(json.has("name") ? new ResourceLocation(json.get("name").getAsString()) : id,
                json.has("attack") ? json.get("attack").getAsFloat() : 4F,
                json.has("max_damage") ? json.get("max_damage").getAsInt() : 40,
                json.has("model") ? new ResourceLocation(json.get("model").getAsString()) : null,
                json.has("texture") ? new ResourceLocation(json.get("texture").getAsString()) : null,
                json.has("bewitched") && json.get("bewitched").getAsBoolean());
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
        state.setModel(model);
        state.setTexture(texture);
        state.setDefaultBewitched(bewitched);
        blade.m_41784_().m_128365_("bladeState", state.serializeNBT());
        MinecraftForge.EVENT_BUS.post(new SlashBladeRegistryEvent.Post(this, blade));
        return blade;
    }
}
