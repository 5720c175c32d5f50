// Stand-in for the game.
package net.minecraft.world.entity.ai.goal;

// Goals are kept by their selectors, not run.
public abstract class Goal {
}
