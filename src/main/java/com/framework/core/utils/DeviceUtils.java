package com.framework.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

	/**
	 * Opens the URL in the browser.
	 */
	public static void browserTo(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
