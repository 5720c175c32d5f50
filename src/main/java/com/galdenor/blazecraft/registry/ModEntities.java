/*
 * Registers the mob's entity type under the blazecraft namespace. register must be given the mod
 * event bus before the registry events fire, or BLAZE_DWELLER never resolves.
 */
package com.galdenor.blazecraft.registry;

import com.galdenor.blazecraft.entity.BlazeDwellerEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "blazecraft");

    /**
     * Uses the hostile category, a 0.72 by 2.55 hitbox, a client tracking range of 10 chunks and a
     * position update every 2 ticks.
     */
    public static final RegistryObject<EntityType<BlazeDwellerEntity>> BLAZE_DWELLER = ENTITY_TYPES.register("blaze_dweller", () -> EntityType.Builder
            .m_20704_(BlazeDwellerEntity::new, MobCategory.MONSTER)
            .m_20699_(0.72F, 2.55F)
            .m_20702_(10)
            .m_20717_(2)
            .m_20712_("blaze_dweller"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
