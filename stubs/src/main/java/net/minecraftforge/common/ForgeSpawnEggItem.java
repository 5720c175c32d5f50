// Game stand-in.
package net.minecraftforge.common;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Spawns on the given block, ignoring the clicked face and never using up the item, unlike the
     * game's egg.
     */
    public Mob useOn(Level level, BlockPos pos) {
        Mob mob = type.get().create(level);
        mob.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        level.addFreshEntity(mob);
        return mob;
    }
}
