// Game stand-in.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public boolean m_188499_() { return nextBoolean(); }
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
    public int m_188503_(int bound) { return nextInt(bound); }
}
