/*
 * Stand-in for xUtils 2's ViewUtils (not served by any registry here): only the member the app
 * calls, inject(Activity), which fills each @ViewInject field from the activity's views.
 */
package com.lidroid.xutils;

import android.app.Activity;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

	/** Sets every @ViewInject(id) field of the activity's class and superclasses to findViewById(id). */
	public static void inject(Activity activity) {
		// Only @ViewInject fields are set here; xUtils also binds event annotations.
		for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(activity, activity.findViewById(inject.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
