// Game stand-in.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;

// builder() hands out the tab itself.
public class CreativeModeTab {
    public Component title;
    public Supplier<ItemStack> icon;
    BiConsumer<Object, Output> displayItems;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab m_257941_(Component title) { this.title = title; return this; }
    public CreativeModeTab m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public CreativeModeTab m_257501_(BiConsumer<Object, Output> displayItems) { this.displayItems = displayItems; return this; }
    public CreativeModeTab m_257652_() { return this; }

    public List<Item> items() {
        List<Item> items = new ArrayList<>();
        // Passes null as the display parameters, which the game never does.
        displayItems.accept(null, items::add);
        return items;
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
