// Game stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal {
    /**
     * Empty body: the mob never wanders here.
     */
    public WaterAvoidingRandomStrollGoal(Mob mob, double speedModifier) {}
}
