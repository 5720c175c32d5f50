// Game stand-in: it keeps positions and light only.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class VertexConsumer {
    public final List<Vector3f> positions = new ArrayList<>();
    public final List<Integer> lights = new ArrayList<>();

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { positions.add(pose.transformPosition(x, y, z, new Vector3f())); return this; }
    /**
     * Color, texture, overlay and normal arguments are thrown away here, unlike the game's
     * consumers.
     */
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    public VertexConsumer m_7421_(float u, float v) { return this; }
    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { lights.add(light); return this; }
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
    public void m_5752_() {}
}
