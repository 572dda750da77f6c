package com.solreza.core;

import android.app.Activity;
import android.view.View;

/**
 * Same injection as com.framework.core.ViewUtils (which reads the annotations of both packages).
 */
public class ViewUtils {

	public static void inject(Activity activity) {
		com.framework.core.ViewUtils.inject(activity);
	}

	public static void inject(Object handler, View root) {
		com.framework.core.ViewUtils.inject(handler, root);
	}
}
