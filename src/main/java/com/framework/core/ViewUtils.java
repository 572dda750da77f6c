package com.framework.core;

import android.app.Activity;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Fills @ViewInject fields and binds @OnClick methods of a handler (an activity or fragment) from
 * the views under a root view. Both annotation packages (com.framework.core and com.solreza.core)
 * are read, and fields and methods declared in app superclasses are included.
 */
public class ViewUtils {

	public static void inject(Activity activity) {
		inject(activity, activity.getWindow().getDecorView());
	}

	public static void inject(Object handler, View root) {
		for (Class<?> type = handler.getClass(); type != null && !isLibraryClass(type); type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				int[] ids = ids(field.getAnnotations());
				if (ids == null) {
					continue;
				}
				View view = root.findViewById(ids[0]);
				if (view != null) {
					try {
						field.setAccessible(true);
						field.set(handler, view);
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
			for (Method method : type.getDeclaredMethods()) {
				int[] ids = ids(method.getAnnotations());
				if (ids == null) {
					continue;
				}
				method.setAccessible(true);
				for (int id : ids) {
					View view = root.findViewById(id);
					if (view != null) {
						view.setOnClickListener(new ClickListener(handler, method));
					}
				}
			}
		}
	}

	private static boolean isLibraryClass(Class<?> type) {
		String name = type.getName();
		return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
	}

	/** The view ids of the @ViewInject / @OnClick annotation (of either package) among the given ones, or null. */
	private static int[] ids(Annotation[] annotations) {
		for (Annotation annotation : annotations) {
			if (annotation instanceof com.framework.core.view.annotation.ViewInject) {
				return new int[] {((com.framework.core.view.annotation.ViewInject) annotation).value()};
			}
			if (annotation instanceof com.solreza.core.view.annotation.ViewInject) {
				return new int[] {((com.solreza.core.view.annotation.ViewInject) annotation).value()};
			}
			if (annotation instanceof com.framework.core.view.annotation.event.OnClick) {
				return ((com.framework.core.view.annotation.event.OnClick) annotation).value();
			}
			if (annotation instanceof com.solreza.core.view.annotation.event.OnClick) {
				return ((com.solreza.core.view.annotation.event.OnClick) annotation).value();
			}
		}
		return null;
	}

	private static class ClickListener implements View.OnClickListener {
		private final Object handler;
		private final Method method;

		ClickListener(Object handler, Method method) {
			this.handler = handler;
			this.method = method;
		}

		@Override
		public void onClick(View v) {
			try {
				if (method.getParameterTypes().length == 0) {
					method.invoke(handler);
				} else {
					method.invoke(handler, v);
				}
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
