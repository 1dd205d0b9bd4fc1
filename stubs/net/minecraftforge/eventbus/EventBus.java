// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();


    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + listener);
        listeners.add(new Listener(type, (Consumer<Event>) listener));
    }

    // a class's static @SubscribeEvent methods; registering an instance is not stood in
    public void register(Object target) {
        for (Method method : ((Class<?>) target).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException exception) {
                    throw new IllegalStateException(exception.getCause() != null ? exception.getCause() : exception);
                }
            }));
        }
    }

    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Listeners run in registration order and still run after a cancel; Forge orders them
            // by priority and skips a canceled event for listeners not marked to receive it.
            if (listener.type.isInstance(event)) listener.call.accept(event);
        }
        return event.isCanceled();
    }
}
