/*
 * Holds a context and request options; the constructor only stores them.
 */
package com.framework.core.net;

import android.content.Context;

public class HttpUtils {

	public Context mContext;
	public HttpOptions mHttpOptions;

	public HttpUtils(Context context, HttpOptions options) {
		mContext = context;
		mHttpOptions = options;
	}
}
