// Game stand-in.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.world.entity.Mob;

public abstract class RenderLayer<T extends Mob, M extends HumanoidModel<T>> {
    final HumanoidMobRenderer<T, M> renderer;

    /**
     * Takes the renderer itself; the game takes a RenderLayerParent.
     */
    public RenderLayer(HumanoidMobRenderer<T, M> renderer) { this.renderer = renderer; }

    public M m_117386_() { return renderer.getModel(); }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch);
}
