// Game stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    final Map<ResourceLocation, T> registry;
    final String modid;
    final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    DeferredRegister(Map<ResourceLocation, T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(Map<ResourceLocation, T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name), factory);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus) { bus.addListener(this::createEntries); }

    /**
     * Fills every entry on any RegisterEvent, unlike Forge, which fills them only for the event of
     * their own registry.
     */
    private void createEntries(RegisterEvent event) {
        for (RegistryObject<? extends T> entry : entries) {
            registry.put(entry.id, entry.create());
            System.out.println("registered " + entry.id);
        }
    }
}
