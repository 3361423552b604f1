// Host stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public void register(Class<?> type) {
        for (Method m : type.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            addListener(event -> {
                if (!m.getParameterTypes()[0].isInstance(event)) return;
                try {
                    m.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            });
        }
    }

    public void addListener(Consumer<Object> listener) { listeners.add(listener); }
    /**
     * Calls listeners in the order they were added, with none of the priorities or cancellation of
     * Forge's bus.
     */
    public void post(Object event) { for (Consumer<Object> l : List.copyOf(listeners)) l.accept(event); }
}
