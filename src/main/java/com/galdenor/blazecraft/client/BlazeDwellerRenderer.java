/*
 * Draws the entity with the humanoid renderer, switching the body texture by its spotted state and
 * stretching it slightly taller than wide. While the entity is spotted, a private glow layer adds
 * two extra passes: a flat quad with the mouth texture fixed to the f_102808_ part, then a second
 * draw of the whole model with the eyes texture. Both passes use the fixed packed light value
 * 15728640 instead of the light at the entity, so they stay the same in any surroundings.
 */
package com.galdenor.blazecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.galdenor.blazecraft.BlazeCraftMod;
import com.galdenor.blazecraft.entity.BlazeDwellerEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BlazeDwellerRenderer extends HumanoidMobRenderer<BlazeDwellerEntity, BlazeDwellerModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(
        BlazeCraftMod.MOD_ID,
        "textures/entity/blaze_dweller_texture.png"
    );
    private static final ResourceLocation SPOTTED_TEXTURE = new ResourceLocation(
        BlazeCraftMod.MOD_ID,
        "textures/entity/blaze_dweller_spotted_texture.png"
    );
    private static final ResourceLocation SPOTTED_EYES_TEXTURE = new ResourceLocation(
        BlazeCraftMod.MOD_ID,
        "textures/entity/blaze_dweller_spotted_eyes.png"
    );
    private static final ResourceLocation MOUTH_TEXTURE = new ResourceLocation(
        BlazeCraftMod.MOD_ID,
        "textures/entity/blaze_dweller_mouth.png"
    );

    public BlazeDwellerRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the layer ModelLayers.f_171162_, and 0.55 is the shadow radius
        // passed to the humanoid mob renderer.
        super(context, new BlazeDwellerModel(context.m_174023_(ModelLayers.f_171162_)), 0.55F);
        this.m_115326_(new BlazeGlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(BlazeDwellerEntity entity) {
        // Only the base texture changes here; the eyes and mouth are separate passes in the glow
        // layer.
        return entity.isSpotted() ? SPOTTED_TEXTURE : TEXTURE;
    }

    @Override
    protected void m_7546_(BlazeDwellerEntity entity, PoseStack poseStack, float partialTickTime) {
        // Scaling 1.12 vertically against 1.03 sideways makes the body about 9% taller relative to
        // its width; for example, a part 1.0 tall is drawn 1.12 tall.
        poseStack.m_85841_(1.03F, 1.12F, 1.03F);
    }

    private static class BlazeGlowLayer extends RenderLayer<BlazeDwellerEntity, BlazeDwellerModel> {
        BlazeGlowLayer(BlazeDwellerRenderer renderer) {
            super(renderer);
        }

        @Override
        public void m_6494_(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            BlazeDwellerEntity entity,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
        ) {
            // The early return means a non-spotted entity gets neither the mouth pass nor the eyes
            // pass.
            if (!entity.isSpotted()) {
                return;
            }

            renderForwardMouth(poseStack, buffer, packedLight);

            // Re-renders the parent model's geometry with the eyes texture at white tint and alpha
            // 1. renderForwardMouth restores the pose stack first, so this pass uses the
            // unmodified body transform.
            this.m_117386_().m_7695_(
                poseStack,
                buffer.m_6299_(RenderType.m_110488_(SPOTTED_EYES_TEXTURE)),
                15728640,
                OverlayTexture.f_118083_,
                1.0F,
                1.0F,
                1.0F,
                1.0F
            );
        }

        private void renderForwardMouth(PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
            // The push keeps the part transform applied next local to the mouth quad, and the
            // matching pop at the end undoes it.
            poseStack.m_85836_();
            // Moves into the f_102808_ part's space, so the quad follows that part's rotation,
            // including the headPitch tilt the model sets.
            this.m_117386_().f_102808_.m_104299_(poseStack);

            PoseStack.Pose pose = poseStack.m_85850_();
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normal = pose.m_252943_();
            VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(MOUTH_TEXTURE));

            // The bounds are in that part's local units: 0.38 wide, 1.18 tall from y -0.16 to
            // 1.02, and placed at z -0.28.
            float left = -0.19F;
            float right = 0.19F;
            float top = -0.16F;
            float bottom = 1.02F;
            float z = -0.28F;

            // Corners go bottom-left, bottom-right, top-right, top-left, with UVs covering the
            // whole texture once. Every vertex gets the fixed light value rather than packedLight.
            addVertex(consumer, matrix, normal, left, bottom, z, 0.0F, 1.0F, 15728640);
            addVertex(consumer, matrix, normal, right, bottom, z, 1.0F, 1.0F, 15728640);
            addVertex(consumer, matrix, normal, right, top, z, 1.0F, 0.0F, 15728640);
            addVertex(consumer, matrix, normal, left, top, z, 0.0F, 0.0F, 15728640);

            poseStack.m_85849_();
        }

        private static void addVertex(
            VertexConsumer consumer,
            Matrix4f matrix,
            Matrix3f normal,
            float x,
            float y,
            float z,
            float u,
            float v,
            int packedLight
        ) {
            // Each vertex is written as a position through the pose matrix, opaque white colour,
            // the given UV, the no-overlay value, the light, and a normal of (0, 0, -1) through
            // the normal matrix, and is then ended.
            consumer.m_252986_(matrix, x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normal, 0.0F, 0.0F, -1.0F)
                .m_5752_();
        }
    }
}
