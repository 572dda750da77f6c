package com.framework.core.log;

import android.util.Log;

/**
 * Tagged logger over android.util.Log. d/i/w print only while logFlag is set; e always prints.
 * logWriteToFile is kept as a flag for Controller.writeDebugLogs; nothing writes log files.
 */
public class MyLogger {

	public static boolean logFlag = true;
	public static boolean logWriteToFile = false;

	private final String tag;

	private MyLogger(String tag) {
		this.tag = tag;
	}

	public static MyLogger getLogger() {
		return new MyLogger("MyLogger");
	}

	public static MyLogger getLogger(String tag) {
		return new MyLogger(tag);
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
