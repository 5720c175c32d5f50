// Game stand-in.
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; the game's version reads a sine table.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
    public static double m_14008_(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
