// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private int menuId;
    public AbstractContainerMenu f_36096_; // containerMenu
    public int f_36079_; // totalExperience
    public boolean spectator;
    public Component menuTitle; // the title of the last menu opened

    public Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        if (profile.getId() != null) m_20084_(profile.getId());
    }

    @Override public void m_8119_() { super.m_8119_(); inventory.m_36068_(); } // tick: then each held stack's inventoryTick
    public Inventory m_150109_() { return inventory; } // getInventory
    public Abilities m_150110_() { return abilities; } // getAbilities
    public GameProfile m_36316_() { return profile; } // getGameProfile
    @Override public boolean m_5833_() { return spectator; }
    @Override public float m_20192_() { return 1.62F; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    /**
     * Invulnerability blocks all damage here; Minecraft lets sources that bypass invulnerability,
     * such as the void, through.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return !abilities.f_35934_ && super.m_6469_(source, amount); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.f_35977_);
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /**
     * Ids never wrap and no open menu is closed first, unlike Minecraft's server player, which
     * counts 1 to 100.
     */
    public OptionalInt m_5893_(MenuProvider provider) { // openMenu: the new menu becomes containerMenu
        if (provider == null) return OptionalInt.empty();
        f_36096_ = provider.m_7208_(++menuId, inventory, this);
        menuTitle = provider.m_5446_();
        return f_36096_ == null ? OptionalInt.empty() : OptionalInt.of(menuId);
    }

    /**
     * Ignores position, face and stack; Minecraft also allows stacks tagged for adventure-mode
     * placing.
     */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.f_35938_; } // mayUseItemAt
    public void m_6756_(int xp) { f_36079_ += xp; } // giveExperiencePoints
    public boolean m_7099_(Player other) { return !m_7307_(other); } // canHarmPlayer

    /**
     * traceItem is ignored and no throw motion is given, unlike Minecraft's drop.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) { // drop: spawned at the eyes
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.32, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }
}
