// Game stand-in.
package net.minecraft.world.level.block.state;

public record BlockState(String name) {
    public static final BlockState AIR = new BlockState("air"), STONE = new BlockState("stone");

    /**
     * Only AIR counts, unlike the game's cave and void air.
     */
    public boolean m_60795_() { return equals(AIR); }
}
