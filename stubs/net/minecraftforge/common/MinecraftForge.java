// Stand-in for Forge's MinecraftForge: its event bus calls the @SubscribeEvent methods that fit an event.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    // A class registers its static handlers, an object its instance ones.
    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : type.getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == (target instanceof Class))
                listeners.add(Map.entry(target, m));
    }

    public void post(Object event) {
        for (Map.Entry<Object, Method> l : listeners) {
            try {
                if (l.getValue().getParameterTypes()[0].isInstance(event)) l.getValue().invoke(l.getKey(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
