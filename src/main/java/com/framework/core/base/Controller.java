/*
 * Process-wide registry of live contexts, the current BaseActivity and a shared content map,
 * reached through a lazily created singleton. BaseActivity adds itself to cxtList in init and
 * removes itself in onDestroy. finishActivity therefore only calls finish and leaves list cleanup
 * to that callback, while the two clear methods edit the list directly. The class also toggles
 * debug and log-file flags and offers foreground and home-screen helpers.
 */
package com.framework.core.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.framework.core.log.MyLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Controller {
    public static MyLogger logger = MyLogger.getLogger();
    /**
     * Created by the first getInstance call and set back to null by clearActivityStack, so a later
     * call builds a fresh instance.
     */
    public static Controller _controller = null;
    public ArrayList<Context> cxtList;
    public BaseActivity activity = null;
    public Map<String, Object> curContent;

    public Controller() {
        cxtList = new ArrayList<Context>();
    }

    /**
     * 获取Controller单例
     */
    public static Controller getInstance() {
        if (_controller == null) {
            _controller = new Controller();
        }
        return _controller;
    }

    /**
     * 清除Activity栈
     */
    public void clearActivityStack() {
        // Each entry is cast to Activity, which holds for the entries BaseActivity.init adds.
        for (Context cxt : cxtList) {
            if (cxt != null) {
                ((Activity) cxt).finish();
            }
        }
        cxtList.clear();
        activity = null;
        _controller = null;
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 结束除指定Context外的所有Activity
     */
    public void clearOtherActivity(Context cxt) {
        // Every entry except cxt itself is removed from the list, so the kept activity stays
        // tracked.
        for (Context c : cxtList) {
            if (c != null && c != cxt) {
                ((Activity) c).finish();
            }
        }
        // If cxt was never in the list, this leaves the list empty; entries equal to cxt are all
        // kept.
        cxtList.retainAll(Collections.singleton(cxt));
    }

    /**
     * 关闭Debug模式
     */
    public void closeDebugMode() {
        ConstantStore.getInstance().setDebugMode(false);
        // With debug off, BaseListAdapter.getView swallows item errors; the static
        // MyLogger.logFlag is cleared as well.
        MyLogger.logFlag = false;
    }

    /**
     * 退出程序
     */
    public void exitAppDalvik() {
        System.exit(0);
    }

    /**
     * 结束指定Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Context cxt : cxtList) {
            // Compares exact runtime classes, so a subclass of cls does not match; entries stay in
            // the list until their onDestroy removes them.
            if (cxt != null && cxt.getClass() == cls) {
                ((Activity) cxt).finish();
            }
        }
    }

    /**
     * 获取当前的Content
     */
    public Map<String, Object> getCurContent() {
        return curContent;
    }

    /**
     * 获取当前Activity
     */
    public BaseActivity getCurrentActivity() {
        return activity;
    }

    /**
     * 获取Activity栈
     */
    public ArrayList<Context> getCxtList() {
        return cxtList;
    }

    /**
     * 判断指定Activity是否仍在栈中
     */
    public boolean isActivityAlive(Class<?> cls) {
        boolean isAlive = false;
        for (Context cxt : cxtList) {
            if (cxt != null && cxt.getClass() == cls) {
                isAlive = true;
                break;
            }
        }
        return isAlive;
    }

    /**
     * 判断应用程序是否在前台
     */
    public boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if its name equals the package name and its importance is
            // exactly IMPORTANCE_FOREGROUND; a null process list yields false.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 桌面返回
     */
    public void launcherBack() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        // Uses the activity last set by setCurrentActivity, so one must have been recorded first;
        // FLAG_ACTIVITY_NEW_TASK starts the home screen in its own task.
        activity.startActivity(home);
    }

    public void setCurContent(Map<String, Object> curContent) {
        this.curContent = curContent;
    }

    /**
     * 设置当前Activity
     */
    public void setCurrentActivity(Context cxt) {
        // Contexts that are not a BaseActivity are ignored and leave the previous current activity
        // in place.
        if (cxt instanceof BaseActivity) {
            activity = (BaseActivity) cxt;
        }
    }

    /**
     * 设置是否将Debug写入到文件
     */
    public void writeDebugLogs(boolean flag) {
        MyLogger.logWriteToFile = flag;
    }
}
