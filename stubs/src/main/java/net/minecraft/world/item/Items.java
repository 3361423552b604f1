// Host stand-in.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42409_ = new Item(new Item.Properties().durability(64));
    public static final Item f_42613_ = new Item(new Item.Properties());
}
