/*
 * Application base whose init(path) prepares storage, records device data in ConstantStore and
 * then hands off to the subclass hook initSharePreference. initStore stores the root path plus two
 * paths derived from it and creates all three folders through Utils.createFolder; for a root "x"
 * these are "x/.cache_pic/" and "x/.mydownload/". initDeviceInfo stores the screen width and
 * height in pixels and the app's version name.
 */
package com.taltalor.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.solreza.core.log.ILogger;
import com.solreza.core.utils.Utils;

public abstract class BaseApplication extends Application {

	public ILogger logger = ILogger.getLogger();

	private void initDeviceInfo() {
		DisplayMetrics dm = new DisplayMetrics();
		Context appA = super.getApplicationContext();
		DisplayMetrics displayMetrics = appA.getResources()
				.getDisplayMetrics();

		// Width and height come from the application resources' display metrics, so they match the
		// orientation current at the moment init runs.
		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;
		logger.d("screenWidth = " + screenWidth);
		logger.d("screenHeight = " + screenHeight);

		ConstantStore.getInstance().setScreenWidth(screenWidth);
		ConstantStore.getInstance().setScreenHeight(screenHeight);

		Context app = super.getApplicationContext();
		PackageManager manager;
		PackageInfo info = null;
		manager = getPackageManager();
		try {
			// If this lookup throws NameNotFoundException the stack trace is printed and no
			// version is stored in ConstantStore.
			info = manager.getPackageInfo(app.getPackageName(), 16384);
			String versionName = info.versionName;
			ConstantStore.getInstance().setVersion(versionName);
			logger.d("versionName = " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initStore(String rootPath) {

		ConstantStore.getInstance().setRootPath(
				rootPath);
		ConstantStore.getInstance().setImageCachePath(
				rootPath + "/.cache_pic/");
		ConstantStore.getInstance().setFileDownloadPath(
				rootPath + "/.mydownload/");
		
		Utils.createFolder(rootPath);
		Utils.createFolder(rootPath + "/.cache_pic/");
		Utils.createFolder(rootPath + "/.mydownload/");
	}
	
	/**
	 * Paths are set first and device info second, so initSharePreference can already read both
	 * from ConstantStore.
	 */
	public void init(String path) {
		initStore(path);
		initDeviceInfo();
		initSharePreference();
	}

	public abstract void initSharePreference();

	@Override
	public void onCreate() {
		logger.e("=======BaseApplication onCreate======");
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		// 程序终止的时候执行
		logger.e("=======BaseApplication onTerminate======");
		super.onTerminate();
	}

}
