// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// Builder.m_20704_ hands out the type itself.
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<Player>(null).m_20699_(0.6F, 1.8F).m_20712_("player");
    final EntityFactory<T> factory;
    public float width, height;
    String id;
    public AttributeSupplier attributes;

    static {
        // Only max health is set for the player here, unlike the game, whose player attributes
        // also carry movement speed and attack damage.
        PLAYER.attributes = new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22265_();
    }

    EntityType(EntityFactory<T> factory) { this.factory = factory; }

    public T create(Level level) { return factory.create(this, level); }
    public EntityType<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
    // Only a networked client needs these two.
    public EntityType<T> m_20702_(int chunks) { return this; }
    public EntityType<T> m_20717_(int ticks) { return this; }
    public EntityType<T> m_20712_(String id) { this.id = id; return this; }

    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder {
        public static <T extends Entity> EntityType<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new EntityType<>(factory); }
    }
}
