// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, 0.6F, 1.8F, "player"); // PLAYER
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(ItemEntity::new, 0.25F, 0.25F, "item"); // ITEM
    public static final EntityType<EnderMan> f_20566_ = new EntityType<>(EnderMan::new, 0.6F, 2.9F, "enderman"); // ENDERMAN
    public static final EntityType<LargeFireball> f_20463_ = new EntityType<>(LargeFireball::new, 1, 1, "fireball"); // FIREBALL
    private final EntityFactory<T> factory;
    private final float width, height;
    public final String id;

    public EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20722_(this, level); } // create
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    @Override public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T m_20722_(EntityType<T> type, Level level); // create
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        /**
         * Without a call to sized these stay 0; Minecraft's builder defaults to 0.6 by 1.8.
         */
        private float width, height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * Category, tracking range and update interval are all dropped; Minecraft's builder stores
         * them for the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); } // of
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; } // sized
        public Builder<T> m_20702_(int range) { return this; } // clientTrackingRange
        public Builder<T> m_20717_(int interval) { return this; } // updateInterval
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, id); } // build
    }
}
