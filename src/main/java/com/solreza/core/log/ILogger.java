package com.solreza.core.log;

import android.util.Log;

/**
 * Tagged logger over android.util.Log. d/i/w print only while logFlag is set; e always prints.
 * logWriteToFile is kept as a flag for Controller.writeDebugLogs; nothing writes log files.
 */
public class ILogger {

	public static boolean logFlag = true;
	public static boolean logWriteToFile = false;

	private final String tag;

	private ILogger(String tag) {
		this.tag = tag;
	}

	public static ILogger getLogger() {
		return new ILogger("ILogger");
	}

	public static ILogger getLogger(String tag) {
		return new ILogger(tag);
	}

	public void d(Object msg) {
		if (logFlag) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public void i(Object msg) {
		if (logFlag) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public void w(Object msg) {
		if (logFlag) {
			Log.w(tag, String.valueOf(msg));
		}
	}

	public void e(Object msg) {
		if (msg instanceof Throwable) {
			Log.e(tag, String.valueOf(msg), (Throwable) msg);
		} else {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
