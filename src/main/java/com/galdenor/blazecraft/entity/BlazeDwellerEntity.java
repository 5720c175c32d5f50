/*
 * Defines a cave-dwelling hostile mob. Spawn rules, attributes and goals set it up. Each server
 * tick updates two synced flags from how it and its target see each other, plays one-off and idle
 * sounds, and every few seconds tries to teleport it behind a distant target. Three counters drive
 * the tick: lifeTicks is saved to NBT so the opening chase sound fires once per entity, stareTicks
 * restarts whenever sight is lost, and caveNoiseCooldown paces idle noises. Damage from a living
 * attacker retargets it, and landed hits lift the victim slightly.
 */
package com.galdenor.blazecraft.entity;

import com.galdenor.blazecraft.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BlazeDwellerEntity extends Monster {
    /**
     * Booleans kept in synced entity data so client code can read them through isSpotted and
     * isFleeing. Only the server writes them, once per tick, and both start false when the data is
     * defined.
     */
    private static final EntityDataAccessor<Boolean> SPOTTED = SynchedEntityData.m_135353_(BlazeDwellerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> FLEEING = SynchedEntityData.m_135353_(BlazeDwellerEntity.class, EntityDataSerializers.f_135035_);

    private static final String LIFE_TICKS_TAG = "LifeTicks";

    /**
     * Server ticks since spawn, saved under LIFE_TICKS_TAG so that a reloaded entity, already past
     * 1, does not replay the chase sound.
     */
    private int lifeTicks;
    /**
     * Ticks left before the next idle-noise roll. It is not saved, so it starts at 0 after a load.
     */
    private int caveNoiseCooldown;
    /**
     * Consecutive ticks the target has been perceived. The spotted sound plays when this reaches
     * 1, so losing sight and regaining it plays the sound again.
     */
    private int stareTicks;

    public BlazeDwellerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Experience dropped on death.
        this.f_21364_ = 12;
    }

    /**
     * Base stats: 75 health, 0.34 speed, 8 attack damage, 4 armor, a 64-block follow range and
     * 0.35 knockback resistance.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 75.0D)
                .m_22268_(Attributes.f_22279_, 0.34D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 0.35D);
    }

    public static boolean canSpawn(EntityType<BlazeDwellerEntity> entityType, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }
        if (!Monster.m_219013_(entityType, level, reason, pos, random)) {
            return false;
        }
        // A spot counts as a cave if it lies more than 12 blocks below sea level or has no view of
        // the sky. With sea level 63, any Y below 51 qualifies even under open sky.
        boolean caveLike = pos.m_123342_() < level.m_5736_() - 12 || !level.m_45527_(pos);
        // On top of that, raw light must be 7 or less and a 1-in-9 roll must pass. Peaceful
        // difficulty and the standard monster checks have already rejected other positions.
        return caveLike && level.m_45524_(pos, 0) <= 7 && random.m_188503_(9) == 0;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPOTTED, false);
        this.f_19804_.m_135372_(FLEEING, false);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals conflict, so floating and door breaking pre-empt the melee
        // chase, which in turn pre-empts wandering and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BreakDoorGoal(this, difficulty -> difficulty != Difficulty.PEACEFUL));
        this.f_21345_.m_25352_(2, new DwellerAttackGoal());
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 24.0F, 0.85F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only on the server. Clients see the results through the synced
        // flags, sounds and position.
        if (this.m_9236_().f_46443_) {
            return;
        }

        this.lifeTicks++;
        // Fires on the first server tick only, with pitch randomised between 0.92 and 1.10.
        if (this.lifeTicks == 1) {
            this.m_5496_(ModSounds.CHASE.get(), 1.1F, 0.92F + this.f_19796_.m_188501_() * 0.18F);
        }

        LivingEntity target = this.m_5448_();
        boolean targetSeesMe = target != null && this.isLookingAtMe(target);
        // Perceived means in line of sight and within 32 blocks, since 1024 is 32 squared.
        boolean perceivesTarget = target != null && this.m_142582_(target) && this.m_20280_(target) < 1024.0D;
        this.f_19804_.m_135381_(SPOTTED, perceivesTarget);
        // Fleeing is set while the target looks at this mob and stands more than 10 blocks away
        // (100 is 10 squared). With no target, both flags turn false.
        this.f_19804_.m_135381_(FLEEING, targetSeesMe && this.m_20280_(target) > 100.0D);

        if (perceivesTarget) {
            this.stareTicks++;
            if (this.stareTicks == 1) {
                this.m_5496_(ModSounds.SPOTTED.get(), 1.2F, 0.9F + this.f_19796_.m_188501_() * 0.2F);
            }
        } else {
            this.stareTicks = 0;
        }

        // Teleport attempts need a target, and idle noises play only without one.
        if (target != null) {
            this.tryToCloseDistance(target);
        } else {
            this.playCaveNoise();
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hurt = super.m_7327_(target);
        if (hurt && target instanceof LivingEntity livingTarget) {
            // After a successful hit, the victim's velocity gains 0.16 upward, a small lift on top
            // of the normal knockback.
            livingTarget.m_20256_(livingTarget.m_20184_().m_82520_(0.0D, 0.16D, 0.0D));
        }
        return hurt;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // The target changes only when damage actually lands, on the server, from a living entity.
        // Environmental damage leaves the target as it is.
        if (hurt && !this.m_9236_().f_46443_ && source.m_7639_() instanceof LivingEntity attacker) {
            this.m_6710_(attacker);
        }
        return hurt;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Despawning is allowed only once the nearest player is more than 64 blocks away, compared
        // against the squared distance 4096.
        return distanceToClosestPlayer > 64.0D * 64.0D;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.BLAZE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.BLAZE_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(ModSounds.CHASE_STEP.get(), 0.18F, 0.75F + this.f_19796_.m_188501_() * 0.35F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_(LIFE_TICKS_TAG, this.lifeTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing tag reads as 0, so saves without it restart the counter and replay the chase
        // sound.
        this.lifeTicks = tag.m_128451_(LIFE_TICKS_TAG);
    }

    public boolean isSpotted() {
        return this.f_19804_.m_135370_(SPOTTED);
    }

    public boolean isFleeing() {
        return this.f_19804_.m_135370_(FLEEING);
    }

    private void playCaveNoise() {
        // While the cooldown runs, nothing plays and each call only counts it down.
        if (this.caveNoiseCooldown > 0) {
            this.caveNoiseCooldown--;
            return;
        }

        if (this.f_19796_.m_188501_() < 0.08F) {
            this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.CAVE_NOISE.get(), SoundSource.HOSTILE, 1.0F, 0.85F + this.f_19796_.m_188501_() * 0.25F);
        }
        // The cooldown resets after every roll, hit or miss, to between 180 and 439 ticks. So an
        // 8% chance comes up roughly every 9 to 22 seconds.
        this.caveNoiseCooldown = 180 + this.f_19796_.m_188503_(260);
    }

    private void tryToCloseDistance(LivingEntity target) {
        // Attempts run only on ticks divisible by 60 (every 3 seconds). The target must also be
        // visible and about 19 or more blocks away, since 360 is just under 19 squared.
        if (this.f_19797_ % 60 != 0 || this.m_20280_(target) < 360.0D || !this.m_142582_(target)) {
            return;
        }

        // The target's look vector, normalised and scaled to 4, is subtracted from its position,
        // giving a point 4 blocks behind where it faces. The column keeps the target's feet Y, so
        // a steep up or down look shortens the horizontal offset.
        Vec3 behindTarget = target.m_20182_().m_82546_(target.m_20154_().m_82541_().m_82490_(4.0D));
        BlockPos destination = BlockPos.m_274561_(behindTarget.f_82479_, target.m_20186_(), behindTarget.f_82481_);
        // Teleports only when the block and the two above are air, so the tall body is not
        // placed inside terrain.
        if (this.m_9236_().m_8055_(destination).m_60795_() && this.m_9236_().m_8055_(destination.m_7494_()).m_60795_() && this.m_9236_().m_8055_(destination.m_7494_().m_7494_()).m_60795_()) {
            // Centres the mob on the destination block in X and Z, standing on that block's floor.
            this.m_6021_(destination.m_123341_() + 0.5D, destination.m_123342_(), destination.m_123343_() + 0.5D);
            this.m_5496_(ModSounds.FLEE.get(), 0.8F, 0.85F + this.f_19796_.m_188501_() * 0.25F);
        }
    }

    private boolean isLookingAtMe(LivingEntity viewer) {
        Vec3 look = viewer.m_20252_(1.0F).m_82541_();
        Vec3 toMe = new Vec3(this.m_20185_() - viewer.m_20185_(), this.m_20188_() - viewer.m_20188_(), this.m_20189_() - viewer.m_20189_()).m_82541_();
        // Both vectors are unit length, so a dot product above 0.86 means the mob lies within
        // about 31 degrees of the viewer's line of view. The viewer also needs line of sight.
        return look.m_82526_(toMe) > 0.86D && viewer.m_142582_(this);
    }

    private class DwellerAttackGoal extends MeleeAttackGoal {
        DwellerAttackGoal() {
            // Chases at 1.28 times base speed and keeps pursuing even after the target leaves
            // sight.
            super(BlazeDwellerEntity.this, 1.28D, true);
        }

        @Override
        protected double m_6639_(LivingEntity target) {
            // Reach is compared as a squared distance. Against a 0.6-wide player it is 5.2 + 0.36
            // = 5.56, about 2.36 blocks.
            return 5.2D + target.m_20205_() * target.m_20205_();
        }
    }
}
