// Stand-in: e4a event dispatcher.
package com.e4a.runtime.events;

import java.lang.reflect.Method;
import java.util.*;

public final class EventDispatcher {
	private static final Map<Object, Map<String, Object[]>> handlers = new HashMap<>();

	public static void registerEvent(Object form, String componentName, String eventName) {
		try {
			handlers.computeIfAbsent(form.getClass().getField(componentName).get(form), component -> new HashMap<>())
					.put(eventName, new Object[] {form, componentName + "$" + eventName});
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void dispatchEvent(Object component, String eventName, Object... args) {
		Object[] handler = handlers.getOrDefault(component, Map.of()).get(eventName);
		if (handler == null) {
			return;
		}
		for (Method method : handler[0].getClass().getMethods()) {
			if (method.getName().equals(handler[1]) && method.getParameterCount() == args.length) {
				try {
					method.invoke(handler[0], args);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
