package com.taltalor.base;

/**
 * Process-wide settings: debug mode, screen size, app version and the storage paths.
 */
public class ConstantStore {

	private static ConstantStore instance;

	public boolean debugMode;
	public int screenWidth;
	public int screenHeight;
	public String version;
	public String rootPath;
	public String imageCachePath;
	public String fileDownloadPath;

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

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public void setImageCachePath(String imageCachePath) {
		this.imageCachePath = imageCachePath;
	}

	public void setFileDownloadPath(String fileDownloadPath) {
		this.fileDownloadPath = fileDownloadPath;
	}
}
