// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public final Rarity rarity;
    public final int maxDamage;
    public Item(Properties properties) { rarity = properties.rarity; maxDamage = properties.maxDamage; }
    public Item asItem() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public static class Properties {
        private Rarity rarity = Rarity.COMMON;
        private int maxDamage;
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        /**
         * Minecraft's durability also caps the stack at one.
         */
        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
