// Host stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    private final boolean burning;
    public Projectile(Level level, boolean burning) { super(null, level); this.burning = burning; }
    /**
     * Fixed here; Minecraft tracks fire ticks.
     */
    @Override
    public boolean m_6060_() { return burning; }
}
