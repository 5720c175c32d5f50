/*
 * Declares the mod's sound events. Each is created as a variable-range event under the blazecraft
 * namespace with the given path, and that path must match an entry in the mod's sound definitions
 * for the sound to be heard.
 */
package com.galdenor.blazecraft.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "blazecraft");

    public static final RegistryObject<SoundEvent> CAVE_NOISE = register("cavenoise");
    public static final RegistryObject<SoundEvent> CHASE = register("chase");
    public static final RegistryObject<SoundEvent> CHASE_STEP = register("chase_step");
    public static final RegistryObject<SoundEvent> DISAPPEAR = register("disappear");
    public static final RegistryObject<SoundEvent> BLAZE_DEATH = register("blaze_death");
    public static final RegistryObject<SoundEvent> BLAZE_HURT = register("blaze_hurt");
    public static final RegistryObject<SoundEvent> FLEE = register("flee");
    public static final RegistryObject<SoundEvent> SPOTTED = register("spotted");

    /**
     * Shared by every constant above, so the registry name and the resource location always use
     * the same path.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("blazecraft", name)));
    }

    /**
     * Must run with the mod event bus during setup. Until then the RegistryObjects above hold
     * nothing, and get() fails.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
