// Host stand-in.
package net.minecraft.world.item;

import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public final BiConsumer<Object, Output> displayItems;
    private CreativeModeTab(BiConsumer<Object, Output> displayItems) { this.displayItems = displayItems; }
    public static Builder builder() { return new Builder(); }

    public interface Output { void m_246326_(ItemLike item); }

    public static class Builder {
        private BiConsumer<Object, Output> displayItems;
        /**
         * Title and icon are discarded here; Minecraft's tab keeps both.
         */
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

        public Builder m_257501_(BiConsumer<Object, Output> displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(displayItems); }
    }
}
