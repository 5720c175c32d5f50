// Game stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Quaternionf;

public class ModelPart {
    public final Map<String, ModelPart> children = new HashMap<>();
    public float x, y, z, f_104203_, yRot, zRot;

    public ModelPart(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85850_().m_252922_().translate(x / 16, y / 16, z / 16).rotate(new Quaternionf().rotationZYX(zRot, yRot, f_104203_));
    }

    // One quad stands for the part's cube.
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        m_104299_(poseStack);
        float[] xs = {-0.25F, 0.25F, 0.25F, -0.25F}, ys = {0.25F, 0.25F, -0.25F, -0.25F};
        // Children are never drawn here, unlike the game's ModelPart, which recurses into them.
        for (int i = 0; i < 4; i++) {
            consumer.m_252986_(poseStack.m_85850_().m_252922_(), xs[i], ys[i], -0.25F).m_85969_(light).m_5752_();
        }
        poseStack.m_85849_();
    }
}
