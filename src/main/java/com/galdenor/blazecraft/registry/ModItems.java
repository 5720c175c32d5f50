/*
 * Registers the spawn egg and a creative tab that shows it. The egg refers to the entity type
 * through its RegistryObject, so register must attach both registers to the mod bus before either
 * is used.
 */
package com.galdenor.blazecraft.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "blazecraft");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "blazecraft");

    /**
     * The two numbers are the egg's base and spot colours; the rest uses default item properties.
     */
    public static final RegistryObject<Item> BLAZE_DWELLER_SPAWN_EGG = ITEMS.register("blaze_dweller_spawn_egg", () -> new ForgeSpawnEggItem(
            ModEntities.BLAZE_DWELLER,
            0x09060B,
            0xF3D9C7,
            new Item.Properties()
    ));

    public static final RegistryObject<CreativeModeTab> BLAZECRAFT_TAB = CREATIVE_MODE_TABS.register("blazecraft", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.blazecraft"))
            .m_257737_(() -> BLAZE_DWELLER_SPAWN_EGG.get().m_7968_())
            .m_257501_((parameters, output) -> {
                output.m_246326_(BLAZE_DWELLER_SPAWN_EGG.get());
            })
            .m_257652_());

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
