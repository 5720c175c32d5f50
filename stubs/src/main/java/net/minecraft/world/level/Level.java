// Game stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    public int blockLight;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
    public int m_5736_() { return 63; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public Difficulty m_46791_() { return difficulty; }
    /**
     * Gives either sky light less the darkening or the set block light, where the game takes the
     * higher of the two.
     */
    public int m_45524_(BlockPos pos, int skyDarken) { return m_45527_(pos) ? 15 - skyDarken : blockLight; }

    public boolean m_45527_(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(block -> block.getKey().x() == pos.x() && block.getKey().z() == pos.z()
            && block.getKey().y() > pos.y() && !block.getValue().m_60795_());
    }

    /**
     * Records and prints the sound instead of sending it to clients.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Sound played = new Sound(sound.location(), x, y, z, volume, pitch);
        sounds.add(played);
        System.out.println(played);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    // A mob that may despawn at its nearest player's distance is removed.
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            entity.f_19797_++;
            entity.m_8119_();
            // Removal turns only on m_6785_ at the nearest player's distance, with none of the
            // game's despawn ranges.
            if (entity instanceof Mob mob && entities.stream().filter(Player.class::isInstance).mapToDouble(mob::m_20280_).min().stream().anyMatch(mob::m_6785_)) {
                entities.remove(mob);
            }
        }
    }

    public record Sound(ResourceLocation id, double x, double y, double z, float volume, float pitch) {}
}
