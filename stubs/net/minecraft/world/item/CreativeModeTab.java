// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }
    public Component m_40786_() { return title; } // getDisplayName
    /**
     * Calls the supplier every time; Minecraft's tab caches the icon.
     */
    public ItemStack m_40787_() { return icon.get(); } // getIconItem

    // buildContents, as the creative screen does
    public List<ItemStack> m_269498_(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        generator.m_257865_(parameters, new Output() {
            // Duplicates and counts other than one are kept; Minecraft's tab throws on both.
            public void m_246342_(ItemStack stack) { items.add(stack); }
        });
        return items;
    }

    public static class ItemDisplayParameters {
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output); // accept
    }

    public interface Output {
        void m_246342_(ItemStack stack); // accept
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); } // accept
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257941_(Component title) { this.title = title; return this; } // title
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; } // icon
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, generator); } // build
    }
}
