// Host stand-in.
package net.minecraftforge.event.level;

import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class ExplosionEvent {
    /**
     * Carries no affected block or entity lists, which Forge's Detonate event exposes.
     */
    public record Detonate(Level getLevel, Explosion getExplosion) {}
}
