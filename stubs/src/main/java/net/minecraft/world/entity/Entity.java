// Game stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    final Level level;
    final UUID uuid = UUID.randomUUID();
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    public RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    public double x, y, z;
    public float xRot, yRot, eyeHeight;
    Vec3 deltaMovement = new Vec3(0, 0, 0);

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        eyeHeight = type.height * 0.85F;
        m_8097_();
    }

    protected void m_8097_() {}
    /**
     * Empty here; the game's tick runs baseTick.
     */
    public void m_8119_() {}
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public Vec3 m_20154_() { return m_20252_(1); }

    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored here; the game blends the old and new rotation.
        double pitch = Math.toRadians(xRot), yaw = -Math.toRadians(yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20280_(Entity other) {
        Vec3 offset = m_20182_().m_82546_(other.m_20182_());
        return offset.m_82526_(offset);
    }

    public float m_20205_() { return type.width; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { setPos(x, y, z); }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always NEUTRAL here. The game uses the entity's getSoundSource and skips silent
        // entities.
        if (sound != null) level.m_6263_(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
}
