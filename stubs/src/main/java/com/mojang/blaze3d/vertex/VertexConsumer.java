// Stand-in for the game.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    Vertex vertex;

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        vertex = new Vertex();
        vertex.position = pose.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { vertex.color = alpha << 24 | red << 16 | green << 8 | blue; return this; }
    public VertexConsumer m_7421_(float u, float v) { vertex.u = u; vertex.v = v; return this; }
    public VertexConsumer m_86008_(int overlay) { vertex.overlay = overlay; return this; }
    public VertexConsumer m_85969_(int light) { vertex.light = light; return this; }
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { vertex.normal = normal.transform(x, y, z, new Vector3f()); return this; }
    public void m_5752_() { vertices.add(vertex); }

    public static class Vertex {
        public Vector3f position, normal;
        public int color, overlay, light;
        public float u, v;
    }
}
