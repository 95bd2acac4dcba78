// Stand-in for EventBus 7's BusGroup.
package net.minecraftforge.eventbus.api.bus;

import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public final class BusGroup {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /**
     * Any object can be posted to this one list, while EventBus 7 posts each event through its own
     * type's bus.
     */
    public void post(Object event) { List.copyOf(listeners).forEach(listener -> listener.accept(event)); }

    public <E> void addListener(Class<E> type, Consumer<E> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) {
                listener.accept(type.cast(event));
            }
        });
    }

    /**
     * Uses plain reflection, while EventBus 7's register also takes a MethodHandles.Lookup.
     */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                addListener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Listener " + method + " failed", e);
                    }
                });
            }
        }
    }
}
