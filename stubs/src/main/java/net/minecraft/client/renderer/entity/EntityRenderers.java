// Game stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;

public class EntityRenderers {
    static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Mob> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    @SuppressWarnings("unchecked")
    public static <T extends Mob> HumanoidMobRenderer<T, ?> create(EntityType<T> type, EntityRendererProvider.Context context) {
        return ((EntityRendererProvider<T>) PROVIDERS.get(type)).create(context);
    }
}
