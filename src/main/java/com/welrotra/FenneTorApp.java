/*
 * Application subclass that holds process-wide state: a static singleton, a category response, a
 * counter, login and device tokens, city name, time stamps and the list of open activities.
 * onCreate sets the singleton first, turns off debug logging, starts image loading and AppContext,
 * wipes stored update info, then gathers device, user, server and location data into AppSession
 * before starting the map SDK and utilities. Activities must register themselves through
 * addActivity and removeActivity, because finishAllActivities and restartApp work only on that
 * list. logout clears the stored user and the login flag.
 */
package com.welrotra;

import androidx.multidex.MultiDex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.baidu.mapapi.SDKInitializer;
import com.common.utils.utilcode.util.Utils;
import com.hyphenate.chat.EMMessage;
import com.solreza.core.log.ILogger;
import com.fennetor.protocol.CsPaotuiCategoryResponse;
import com.mob.MobApplication;
import com.welrotra.datatype.UserAddress;

import app.action.ProtocolAction;
import app.common.AppSession;
import app.common.FrescoHelper;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.core2.AppContext;
import app.core2.ServerConfig;
import app.core2.ServerSettings;
import app.home.ui.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class FenneTorApp extends MobApplication {
    public boolean appInBackground = false;
    /**
     * Static, so one value is shared by the whole process. Only setCounter and resetCounter change
     * it.
     */
    public static int counter = 0;
    /**
     * Stays null until onCreate runs, so getInstance returns null before then.
     */
    public static FenneTorApp instance = null;
    /**
     * Holds only activities passed to addActivity. finishAllActivities empties it.
     */
    public List<Activity> activities = new ArrayList<Activity>();
    public static CsPaotuiCategoryResponse category;

    public static void setCategory(CsPaotuiCategoryResponse category) {
        FenneTorApp.category = category;
    }

    public static void resetCounter() {
        counter = 0;
    }

    public static FenneTorApp getInstance() {
        return instance;
    }

    public static int getCounter() {
        return counter;
    }

    public static CsPaotuiCategoryResponse getCategory() {
        return category;
    }

    public static void setCounter(int couter) {
        counter = couter;
    }

    public EMMessage message;
    public HomeFragment session;
    public String loginToken = "";
    public String cityName = "";
    public long timeStamp = 0;
    public long lastUpdateTime = 0;

    public String deviceToken = "";
    public boolean loggedIn = false;
    public boolean needUpdate = false;

    public void setLoginToken(String token) {
        this.loginToken = token;
    }

    public void setNeedUpdate(boolean need) {
        this.needUpdate = need;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void addActivity(Activity action) {
        activities.add(action);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext and before onCreate, so classes in secondary dex
        // files can load from the start of onCreate.
        MultiDex.install(this);
    }

    /**
     * Calls finish on each listed activity that is not already finishing, then clears the list.
     * The list is cleared even when it was empty.
     */
    public void finishAllActivities() {
        if (activities != null) {
            if (activities.size() > 0) {
                for (Activity action : activities) {
                    if (!action.isFinishing()) {
                        action.finish();
                    }
                }
            }
        }
        activities.clear();
    }

    /**
     * Resets the four update strings to "", the force flag to false and the update type to -1. It
     * is called on every onCreate, so update info from an earlier run does not survive.
     */
    public final void clearUpdateInfo() {
        PrefsUtils.setStringPreference("KEY_LATEST_APP_VERSION", "");
        PrefsUtils.setStringPreference("KEY_UPDATE_INFO", "");
        PrefsUtils.setBooleanPreference("KEY_IS_FORCE_UPDATE", false);
        PrefsUtils.setStringPreference("KEY_UPDATE_APP_URL", "");
        PrefsUtils.setIntPreference("KEY_UPDATE_APP_TYPE", -1);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public EMMessage getMessage() {
        return message;
    }

    public HomeFragment getSession() {
        return session;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getCityName() {
        return cityName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void onCreate() {
        // Set first so that getInstance works for the rest of onCreate, including the resets at
        // the end.
        instance = this;
        ProtocolAction.debugEnabled = false;
        ILogger.logFlag = false;
        FrescoHelper.initialize(this);
        AppContext.getInstance().init(this);

        clearUpdateInfo();

        Context context = this.getApplicationContext();


        String deviceType = "C";
        String appVersion = UserManager.getAppVersionName(context);
        // For example, a device on SDK 33 with release "13" gives "<model>,33,13".
        String devInfo = android.os.Build.MODEL + ","
                + android.os.Build.VERSION.SDK_INT + ","
                + android.os.Build.VERSION.RELEASE;
        String deviceId = UserManager.getDeviceId2(context);
        // Null when no user is stored. Otherwise it is the current user's id.
        Long uid = UserManager.getCurrentUser() == null ? null : UserManager
                .getCurrentUser().getId();

        // Runs before serverHost is read, so host reflects whatever server it applies.
        ServerConfig.applyCurrentServer(this);

        String host = ServerSettings.serverHost;
        String accessToken = PrefsUtils
                .getStringPreference("KEY_ACCESS_TOKEN");
        // Both stay null when there is no current address, and AppSession receives them as null.
        Double latitude = null;
        Double longitude = null;
        UserAddress userAddr = UserManager.getCurrentAddress();
        if (UserManager.getCurrentAddress() != null) {
            latitude = userAddr.getLatitude();
            longitude = userAddr.getLongitude();
        }
        AppSession.init(deviceType, appVersion, devInfo, deviceId, uid, host,
                accessToken, latitude, longitude);
        SDKInitializer.initialize(this);
        Utils.init(this);
        // The superclass onCreate runs only after all of this app's initialization.
        super.onCreate();
        // The time stamp and city name always start each process at 0 and "".
        getInstance().setTimeStamp(0);
        getInstance().setCityName("");
    }

    public boolean isAppInBackground() {
        return appInBackground;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void stopServices() {
        AppContext.getInstance().clearAddressId();
    }

    /**
     * Finishes all activities and kills the app process.
     */
    @SuppressLint("NewApi")
    public void restartApp() {
        // API level 7 or below uses restartPackage. Higher levels use killBackgroundProcesses on
        // this package. In both cases the activities are finished first.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        this.finishAllActivities();
        if (currentapiVersion <= 7) {
            System.out.println("   version  < 7");
            ActivityManager manager = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);
            manager.restartPackage(this.getPackageName());
        } else {
            ActivityManager manager = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);
            manager.killBackgroundProcesses(this.getPackageName());
        }

        // The process is killed 200 ms after the call. new Handler() binds to the calling thread's
        // Looper, so this must be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 200);
    }

    public void removeActivity(Activity action) {
        activities.remove(action);
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }

    /**
     * Drops the signed-in state kept on this device: the stored user, the session's user and the flag.
     */
    public void logout() {
        // Clears the stored user info first, then the in-memory session user, and sets loggedIn to
        // false last.
        PrefsUtils.clearUserInfo(this);
        UserManager.getSession().setUser(null);
        setLoggedIn(false);
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setSession(HomeFragment session) {
        this.session = session;
    }

    public void setAppInBackground(boolean backgroud) {
        this.appInBackground = backgroud;
    }
}
