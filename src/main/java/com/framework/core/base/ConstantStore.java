package com.framework.core.base;

/**
 * Process-wide settings of this framework: the debug mode.
 */
public class ConstantStore {

	private static ConstantStore instance;

	public boolean debugMode;

	public static synchronized ConstantStore getInstance() {
		if (instance == null) {
			instance = new ConstantStore();
		}
		return instance;
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
}
