// Game stand-in.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    final ModelPart root;
    public final ModelPart f_102808_, f_102811_, f_102812_;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.children.get("head");
        f_102811_ = root.children.get("right_arm");
        f_102812_ = root.children.get("left_arm");
    }

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.yRot = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        // Here the arms are only zeroed. The game's model also swings and bobs them.
        f_102811_.f_104203_ = f_102812_.f_104203_ = 0;
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : root.children.values()) part.render(poseStack, consumer, light, overlay, red, green, blue, alpha);
    }
}
