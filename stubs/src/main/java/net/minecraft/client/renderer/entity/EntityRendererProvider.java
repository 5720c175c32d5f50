// Game stand-in.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public interface EntityRendererProvider<T extends Mob> {
    HumanoidMobRenderer<T, ?> create(Context context);

    class Context {
        /**
         * The layer argument is ignored, and every call builds the same six-part tree.
         */
        public ModelPart m_174023_(String layer) {
            ModelPart root = new ModelPart(0, 0, 0);
            root.children.putAll(Map.of("head", new ModelPart(0, 0, 0), "body", new ModelPart(0, 0, 0),
                "right_arm", new ModelPart(-5, 2, 0), "left_arm", new ModelPart(5, 2, 0),
                "right_leg", new ModelPart(-1.9F, 12, 0), "left_leg", new ModelPart(1.9F, 12, 0)));
            return root;
        }
    }
}
