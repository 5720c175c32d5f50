/*
 * Wires the mod into Forge at load time. The constructor hands the entity, item, creative tab and
 * sound registers to the mod event bus and subscribes two listeners: one gives the BLAZE_DWELLER
 * type its attributes and the other adds its spawn rule. A nested client-only subscriber binds the
 * renderer once client setup runs. Each registry object is read through get() only inside these
 * event handlers, which fire after the registers have been filled.
 */
package com.galdenor.blazecraft;

import com.galdenor.blazecraft.client.BlazeDwellerRenderer;
import com.galdenor.blazecraft.entity.BlazeDwellerEntity;
import com.galdenor.blazecraft.registry.ModEntities;
import com.galdenor.blazecraft.registry.ModItems;
import com.galdenor.blazecraft.registry.ModSounds;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BlazeCraftMod.MOD_ID)
public class BlazeCraftMod {
    public static final String MOD_ID = "blazecraft";

    public BlazeCraftMod() {
        // All four registers and both listeners are attached to the mod's own event bus rather
        // than the global Forge bus, and this has to happen during construction.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModItems.CREATIVE_MODE_TABS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);

        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::registerSpawnPlacement);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.BLAZE_DWELLER.get(), BlazeDwellerEntity.createAttributes().m_22265_());
    }

    private void registerSpawnPlacement(SpawnPlacementRegisterEvent event) {
        // OR keeps any spawn predicate already registered for this type, so a spawn goes ahead
        // when either predicate passes. The candidate position is taken on the ground at the
        // motion-blocking-no-leaves heightmap.
        event.register(
            ModEntities.BLAZE_DWELLER.get(),
            SpawnPlacements.Type.ON_GROUND,
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            BlazeDwellerEntity::canSpawn,
            SpawnPlacementRegisterEvent.Operation.OR
        );
    }

    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the renderer binding to the main thread after the parallel setup
            // phase. By this point the entity type is registered, so get() can resolve it.
            event.enqueueWork(() -> EntityRenderers.m_174036_(
                ModEntities.BLAZE_DWELLER.get(),
                BlazeDwellerRenderer::new
            ));
        }
    }
}
