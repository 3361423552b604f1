// Host stand-in.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    final float height;
    private EntityType(float height) { this.height = height; }

    public static class Builder<T extends Entity> {
        private float height;

        /**
         * Ignores the factory; Minecraft's builder keeps it to create entities.
         */
        public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
            return new Builder<>();
        }

        public Builder<T> m_20719_() { return this; }
        /**
         * Width is dropped.
         */
        public Builder<T> m_20699_(float width, float height) { this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(height); }
    }
}
