// Host stand-in.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public final Item item;
    public int count = 1, damage;
    public ItemStack(ItemLike item) { this.item = item.asItem(); }
    public boolean m_150930_(Item item) { return this.item == item; }

    /**
     * No creative or side check here, unlike Minecraft's hurtAndBreak.
     */
    public <T> void m_41622_(int amount, T user, Consumer<T> onBroken) {
        if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) {
            count--;
            damage = 0;
            onBroken.accept(user);
        }
    }

    public void m_41774_(int amount) { count -= amount; }
}
