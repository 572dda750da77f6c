/*
 * Process-wide singleton holding the live contexts, the current BaseActivity and a free-form
 * curContent map. BaseActivity adds itself to cxtList in init and removes itself in onDestroy, and
 * becomes current on init and onResume. The lookup and finish methods scan cxtList by exact
 * runtime class. Other methods toggle ILogger flags and ConstantStore debug mode, or leave the app
 * by finishing every activity and killing the process, by System.exit, or by sending the user to
 * the home screen.
 */
package com.taltalor.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.solreza.core.log.ILogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Controller {

	public static ILogger logger = ILogger.getLogger();
	public static Controller _controller = null;
	public Map<String, Object> curContent;
	public BaseActivity activity = null;
	public ArrayList<Context> cxtList = new ArrayList<Context>();

	/**
	 * Creates the instance on first use; after clearActivityStack clears _controller, the next
	 * call builds a fresh Controller with an empty list.
	 */
	public static Controller getInstance() {
		if (_controller == null) {
			_controller = new Controller();
		}
		return _controller;
	}

	public void writeDebugLogs(boolean isWrite){
		ILogger.logWriteToFile = isWrite;
	}
	
	public void closeDebugMode(){
		ConstantStore.getInstance().setDebugMode(false);
		ILogger.logFlag = false;
	}
	
	/**
	 * Returns true only when a running process has exactly the package name and foreground
	 * importance; a null process list gives false.
	 */
	public boolean isAppOnForeground(Context context) {
	    ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
	    String packageName = context.getApplicationContext().getPackageName();
	    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
	    if (appProcesses == null) {
	        return false;
	    }
	    for (RunningAppProcessInfo appProcess : appProcesses) {
	        if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            return true;
	        }
	    }
	    return false;
	}
	
	public Map<String, Object> getCurContent() {
		return curContent;
	}

	public void setCurContent(Map<String, Object> curContent) {
		this.curContent = curContent;
	}

	public BaseActivity getCurrentActivity() {
		return activity;
	}

	/**
	 * 记录当前的BaseActivity
	 * 
	 * @param activity
	 */
	public void setCurrentActivity(Context activity) {
		// Contexts that are not a BaseActivity are ignored, so the previously recorded activity
		// stays current.
		if (activity instanceof BaseActivity) {
			this.activity = (BaseActivity) activity;
		}
	}

	/**
	 * 有activity来维护整个Activity栈。
	 * 
	 * @return 由BaseActivity来收集，完成生命周期后，remove
	 */
	public ArrayList<Context> getCxtList() {
		return cxtList;
	}

	/**
	 * 判断activity是否存在
	 * 
	 * @param activityClass
	 * @return true:存在
	 */
	public boolean isActivityAlive(Class<?> activityClass) {
		boolean isExist = false;
		for (Context activity : cxtList) {
			if (null == activity) {
				continue;
			}
			// Compares exact classes, so an instance of a subclass of activityClass does not count
			// as alive.
			if (activity.getClass() == activityClass) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * 关闭activity
	 * 
	 * @param activityClass
	 */
	public void finishActivity(Class<?> activityClass) {
		// Finishes every entry of that exact class, not just the first; entries stay in cxtList
		// until their onDestroy removes them.
		int length = cxtList.size();
		for (int i = 0; i < length; i++) {
			Context activity = cxtList.get(i);
			if (null == activity) {
				continue;
			}
			if (activity.getClass() == activityClass) {
				((Activity) activity).finish();
			}
		}
	}

	/**
	 * 关闭所有Activity并结束进程
	 */
	public void clearActivityStack() {
		for (Context activity : cxtList) {
			if (null != activity) {
				((Activity) activity).finish();
			}
		}
		// The list, the current activity and the singleton are all reset before the process is
		// killed.
		cxtList.clear();
		activity = null;
		_controller = null;
		Process.killProcess(Process.myPid());
	}

	/**
	 * 关闭除目标以外的所有Activity
	 * 
	 * @param targetActivity
	 */
	public void clearOtherActivity(Context targetActivity) {
		for (Context activity : cxtList) {
			if (null != activity && activity != targetActivity) {
				((Activity) activity).finish();
			}
		}
		// Only the target stays in the list, so isActivityAlive still sees it.
		boolean keepTarget = null != targetActivity && cxtList.contains(targetActivity);
		cxtList.clear();
		if (keepTarget) {
			cxtList.add(targetActivity);
		}
	}

	/**
	 * Ends the process without finishing any activity first.
	 */
	public void exitAppDalvik() {
		System.exit(0);
	}
	
	public void launcherBack(){  
		Intent i= new Intent(Intent.ACTION_MAIN);  
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		i.addCategory(Intent.CATEGORY_HOME);  
		// Starts the home screen in a new task through the recorded current activity, so a
		// BaseActivity must have been marked current.
		activity.startActivity(i);  
	}
}
