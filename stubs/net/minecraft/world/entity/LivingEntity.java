// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;
    public float maxHealth = 20;
    public int f_20916_; // hurtTime
    public ItemStack f_20935_ = ItemStack.f_41583_; // useItem
    public DamageSource lastDamageSource;
    public float lastHurt;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 20); } // createLivingAttributes

    @Override public void m_6075_() {
        if (f_20916_ > 0) f_20916_--;
        if (f_19802_ > 0) f_19802_--;
    }

    @Override public void m_8119_() { // tick: a cancelled LivingTickEvent skips the rest
        if (!MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) super.m_8119_();
    }

    public float m_21223_() { return health; } // getHealth
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, maxHealth)); } // setHealth
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    @Override public boolean m_6094_() { return m_6084_() && !m_5833_(); }
    public RandomSource m_217043_() { return f_19796_; } // getRandom

    // hurt: refused while invulnerable time runs; else takes health, 20 invulnerable ticks, killed at 0
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // Any invulnerable tick refuses the hit here; Minecraft refuses only above 10 ticks, and
        // then still deals a bigger hit's excess over lastHurt.
        if (m_6673_(source) || m_9236_().f_46443_ || health <= 0 || f_19802_ > 0) return false;
        lastDamageSource = source;
        lastHurt = amount;
        m_21153_(health - amount);
        f_19802_ = 20;
        f_20916_ = 10;
        // Removed at once here; Minecraft runs die and removes the entity after a 20-tick death
        // animation.
        if (health <= 0) m_142687_(RemovalReason.KILLED);
        return true;
    }

    /**
     * Replaces any instance of the same effect; Minecraft merges them, keeping the stronger or
     * longer one.
     */
    public boolean m_7292_(MobEffectInstance e) { effects.put(e.m_19544_(), e); return true; } // addEffect

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); } // setItemSlot
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); } // setItemInHand
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem
    private static EquipmentSlot slot(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public void m_21166_(EquipmentSlot slot) {} // broadcastBreakEvent
    public boolean m_6117_() { return !f_20935_.m_41619_(); } // isUsingItem

}
