/*
 * Extends the humanoid pose with two overrides driven by entity state. After the parent sets the
 * usual animation, a spotted entity gets its f_102808_ tilt set from headPitch, and its f_102811_
 * and f_102812_ parts are held near -1.75 with a small swing. A fleeing entity then has all three
 * values pushed further. The fleeing step runs second, so it compounds on the spotted pose.
 */
package com.galdenor.blazecraft.client;

import com.galdenor.blazecraft.entity.BlazeDwellerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class BlazeDwellerModel extends HumanoidModel<BlazeDwellerEntity> {
    public BlazeDwellerModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(
        BlazeDwellerEntity entity,
        float limbSwing,
        float limbSwingAmount,
        float ageInTicks,
        float netHeadYaw,
        float headPitch
    ) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        if (entity.isSpotted()) {
            // 0.017453292 is pi/180, which turns the pitch in degrees into radians.
            this.f_102808_.f_104203_ = headPitch * 0.017453292F;
            // The two parts swing in opposite phase by ±0.08 around -1.75, completing one cycle
            // about every 18 ticks (2π/0.35 ≈ 17.95).
            this.f_102811_.f_104203_ = -1.75F + Mth.m_14031_(ageInTicks * 0.35F) * 0.08F;
            this.f_102812_.f_104203_ = -1.75F - Mth.m_14031_(ageInTicks * 0.35F) * 0.08F;
        }

        if (entity.isFleeing()) {
            this.f_102808_.f_104203_ += 0.25F;
            // With both states set, -1.75 becomes about -2.54. With fleeing alone, the factor
            // scales whatever value the parent pose left there.
            this.f_102811_.f_104203_ *= 1.45F;
            this.f_102812_.f_104203_ *= 1.45F;
        }
    }
}
