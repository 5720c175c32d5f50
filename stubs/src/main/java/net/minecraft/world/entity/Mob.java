// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public int f_21364_;
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16); }
    protected void m_8099_() {}
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }

    /**
     * Deals only the attack damage attribute here, without the game's knockback and enchantment
     * bonuses.
     */
    public boolean m_7327_(Entity target) {
        return target instanceof LivingEntity living && living.m_6469_(new DamageSource(this), (float) getAttributeValue(Attributes.f_22281_));
    }
}
