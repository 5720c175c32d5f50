// Game stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> {
    final M model;
    final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }

    public M getModel() { return model; }
    protected boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    public abstract ResourceLocation m_5478_(T entity);
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}

    // The body is not turned, so the head takes the entity's yaw.
    public void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
        float ageInTicks = entity.f_19797_ + partialTick;
        poseStack.m_85836_();
        // Unlike the game's LivingEntityRenderer, there is no flip by -1 on x and y and no drop by
        // 1.501.
        m_7546_(entity, poseStack, partialTick);
        model.m_6973_(entity, 0, 0, ageInTicks, entity.yRot, entity.xRot);
        model.m_7695_(poseStack, buffer.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(poseStack, buffer, light, entity, 0, 0, partialTick, ageInTicks, entity.yRot, entity.xRot);
        poseStack.m_85849_();
    }
}
