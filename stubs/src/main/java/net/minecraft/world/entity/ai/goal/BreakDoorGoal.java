// Game stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;

public class BreakDoorGoal {
    /**
     * Empty body: never breaks doors, unlike the game's goal.
     */
    public BreakDoorGoal(Mob mob, Predicate<Difficulty> validDifficulty) {}
}
