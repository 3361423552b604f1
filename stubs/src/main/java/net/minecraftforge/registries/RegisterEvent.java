// Host stand-in.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record RegisterEvent(ResourceKey<?> key) {
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (key.equals(this.key)) consumer.accept((id, value) -> IForgeRegistry.of(key).register(id, value));
    }

    public interface RegisterHelper<T> {
        void register(ResourceLocation id, T value);
    }
}
