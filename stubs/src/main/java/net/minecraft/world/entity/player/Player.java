// Host stand-in.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public boolean creative;
    public Player(Level level) { super(null, level); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.get(hand); }
    public boolean m_7500_() { return creative; }
    /**
     * Empty; Minecraft's swing starts the arm animation.
     */
    public void m_21190_(InteractionHand hand) {}
}
