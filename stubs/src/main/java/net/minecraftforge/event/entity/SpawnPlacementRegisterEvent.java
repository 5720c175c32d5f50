// Stand-in for the game.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacementRegisterEvent {
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> rule, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> old = (SpawnPlacements.SpawnPredicate<T>) SpawnPlacements.RULES.get(type);
        SpawnPlacements.RULES.put(type, old == null || operation == Operation.REPLACE ? rule : (SpawnPlacements.SpawnPredicate<T>) (t, level, reason, pos, random) ->
            operation == Operation.OR ? old.test(t, level, reason, pos, random) || rule.test(t, level, reason, pos, random) : old.test(t, level, reason, pos, random) && rule.test(t, level, reason, pos, random));
    }

    public enum Operation { OR, AND, REPLACE }
}
