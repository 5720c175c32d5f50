// Game stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

// m_7639_ is the attacker.
public record DamageSource(Entity m_7639_) {
}
