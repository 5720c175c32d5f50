// Game stand-in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
    BlockState m_8055_(BlockPos pos);
    int m_5736_();
    Difficulty m_46791_();
    boolean m_45527_(BlockPos pos);
    int m_45524_(BlockPos pos, int skyDarken);
}
