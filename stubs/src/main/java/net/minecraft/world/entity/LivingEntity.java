// Game stand-in.
package net.minecraft.world.entity;

import java.util.Objects;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    final AttributeSupplier attributes;
    public float health;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(type.attributes, () -> "No attributes for " + type);
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(String attribute) { return attributes.values().get(attribute); }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    /**
     * Damage is taken off in full here, with none of the game's armor, invulnerability ticks or
     * death handling.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        m_5496_(health > 0 ? m_7975_(source) : m_5592_(), 1, 1);
        return true;
    }

    // Any block but air on the line from eye to eye blocks the sight.
    public boolean m_142582_(Entity other) {
        Vec3 eye = new Vec3(x, m_20188_(), z), path = new Vec3(other.x, other.m_20188_(), other.z).m_82546_(eye);
        int steps = (int) (Math.sqrt(path.m_82526_(path)) * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 point = path.m_82490_((double) i / steps).m_82520_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
            if (!level.m_8055_(BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_)).m_60795_()) return false;
        }
        return true;
    }
}
