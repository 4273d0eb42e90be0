// Cryptid VX host stand-in (stubs/): a plain replacement for Minecraft, Forge, GeckoLib and Brigadier, not the real code.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Calls each @SubscribeEvent method whose parameter type the posted event is, by priority. */
public class EventBus implements IEventBus {
	private record Listener(Object owner, Method method, SubscribeEvent info) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method m : type.getDeclaredMethods()) {
			SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
			// A @SubscribeEvent method with other than one parameter is skipped quietly here;
			// Forge's bus throws IllegalArgumentException for it.
			if (info == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1)
				continue;
			m.setAccessible(true);
			listeners.add(new Listener(statics ? null : target, m, info));
		}
		listeners.sort(Comparator.comparing(l -> l.info().priority()));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : List.copyOf(listeners)) {
			if (!l.method().getParameterTypes()[0].isInstance(event) || (event.isCanceled() && !l.info().receiveCanceled()))
				continue;
			try {
				l.method().invoke(l.owner(), event);
			} catch (ReflectiveOperationException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				if (cause instanceof RuntimeException r)
					throw r;
				throw new RuntimeException(cause);
			}
		}
		return event.isCanceled();
	}

	public void clear() {
		listeners.clear();
	}
}
