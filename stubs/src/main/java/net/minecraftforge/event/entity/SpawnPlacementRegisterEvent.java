// Game stand-in.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacementRegisterEvent {
    // The host has no rules, so each operation keeps the first rule.
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> rule, Operation operation) {
        SpawnPlacements.RULES.put(type, rule);
    }

    public enum Operation { OR, AND, REPLACE }
}
