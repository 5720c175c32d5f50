// Game stand-in: the normal matrix is not kept up, as nothing here is lit.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    public void m_85836_() { poses.addLast(new Pose(new Matrix4f(m_85850_().m_252922_()), m_85850_().m_252943_())); }
    public void m_85849_() { poses.removeLast(); }
    public Pose m_85850_() { return poses.getLast(); }
    public boolean clear() { return poses.size() == 1; }
    public void m_85841_(float x, float y, float z) { m_85850_().m_252922_().scale(x, y, z); }

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {}
}
