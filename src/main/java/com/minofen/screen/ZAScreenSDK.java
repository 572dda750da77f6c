/*
 * Static entry point that launches ScreenInfoActivity for a result. startSDK ignores a call made
 * within one second of the previously accepted one. On Android 6.0+ it then collects missing
 * permissions into the shared permissionsList, and either requests them or proceeds. startActivity
 * also requires the write-settings grant and shows a dialog when it is missing.
 * startActivityAction stores the listener and starts the activity with webUrl and the parameter
 * map. setVisitURL chooses webUrl, which is read at launch.
 */
package com.minofen.screen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.screen.DismissClickListener;
import app.screen.ServiceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZAScreenSDK {
  /**
   * Environment selectors for setVisitURL. Any other value falls back to the TEST address.
   */
  public static final int TEST = 0, PREVIEW = 1, RELEASE = 2;
  public static final int REQUEST_CODE = 101;

  /**
   * Result code ScreenInfoActivity returns when the auth check fails.
   */
  public static int ZA_DETECT_NO_AUTH = -17;
  public static int ZA_DETECT_INNER_ERROR = 2;
  public static int ZA_DETECT_SDK_EXPIRED = 3;
  public static int ZA_DETECT_NET_ERROR = 4;
  public static final int ZA_DETECT_SUCCESS = 0;

  public static final String AUTH_RESULT = "za_auth";
  public static final String POLICY_RESULT = "za_policy";
  public static final String EXTRA_URL = "za_url";
  public static final String EXTRA_INFO = "za_extra_info";
  public static final String EXTRA_NEW_TOKEN = "za_new_token";
  public static final String EXTRA_OLD_TOKEN = "za_old_token";
  public final static int REQUEST_PERMISSION = 111;
  public final static int REQUEST_CODE_ASK_PERMISSIONS = 101;

  public static String webUrl = "http://digital-itest.vendor.example/h5/pnsdk/pnsProductInfo.htm";
  /**
   * A value of -1 marks that no call has been accepted yet.
   */
  public static Long preCallTimeStamp = -1L;
  /**
   * This list is shared across calls, and startSDK clears it before each permission scan.
   */
  public static List<String> permissionsList = new ArrayList<>();

  /**
   * Below 6.0 this returns true without touching the list. On 6.0+ a granted permission also
   * returns true. A missing one is added to the list and returns false only when no rationale
   * should be shown.
   */
  public static boolean addPermission(Activity activity,
      List<String> permissionList, String permission) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (activity.checkSelfPermission(permission) !=
          PackageManager.PERMISSION_GRANTED) {
        permissionList.add(permission);
        // Check for Rationale Option
        if (!activity.shouldShowRequestPermissionRationale(permission))
          return false;
      }
    }
    return true;
  }

  /**
   * Returns labels for missing permissions that need no rationale, and fills permissionsList as a
   * side effect.
   */
  public static List<String> setRequestCodeAskPermissions(Activity activity) {
    List<String> needsTips = new ArrayList<>();

    if (!addPermission(activity, permissionsList,
        Manifest.permission.READ_PHONE_STATE)) {
      needsTips.add("read phone");
    }
    return needsTips;
  }

  public static void setVisitURL(int env, String url) {
    // A non-empty url overrides env entirely.
    if (!TextUtils.isEmpty(url)) {
      webUrl = url;
      return;
    }
    switch (env) {
      case TEST:
        webUrl = "http://digital-itest.vendor.example/h5/pnsdk/pnsProductInfo.htm";
        break;
      case PREVIEW:
        webUrl = "http://digital-uat.vendor.example/h5/pnsdk/pnsProductInfo.htm";
        break;
      case RELEASE:
        webUrl = "http://digital.vendor.example/h5/pnsdk/pnsProductInfo.htm";
        break;
      default:
        webUrl = "http://digital-itest.vendor.example/h5/pnsdk/pnsProductInfo.htm";
    }
  }

  /**
   * On 6.0+ without the write-settings grant, this only shows the dialog, and the activity is not
   * started from here. The confirm button is handled by ServiceManager.
   */
  public static void startActivity(final Activity mContext,
      Map<String, String> extra_info, ZAScreenListener listener) {
    /**
     * 首先判断6.0及其以上对于系统设置权限功能做处理
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //请求权限
      if (!Settings.System.canWrite(mContext)) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("信息确认");
        builder.setMessage("需要授权修改系统设置的权限");
        builder.setPositiveButton("确定", new ServiceManager(mContext));
        builder.setNegativeButton("取消", new DismissClickListener());
        builder.create().show();
      } else {
        //权限已经获取到
        startActivityAction(mContext, extra_info, listener);
      }
    } else {
      //6.0一下的不存在权限问题
      startActivityAction(mContext, extra_info, listener);
    }
  }

  public static void startActivityAction(final Activity mContext,
      Map<String, String> extra_info, ZAScreenListener listener) {
    if (null != listener)
      ScreenInfoActivity.setZAScreenListener(listener);
    Intent dynamicIntent = new Intent(mContext, ScreenInfoActivity.class);
    dynamicIntent.putExtra(EXTRA_URL, webUrl);
    // The map must be Serializable for this cast, such as a HashMap. A null map passes through,
    // and encodeURL then leaves the URL unchanged.
    dynamicIntent.putExtra(EXTRA_INFO, (Serializable) extra_info);
    // The result reaches the caller's onActivityResult with REQUEST_CODE 101.
    mContext.startActivityForResult(dynamicIntent, REQUEST_CODE);
  }

  public static void startSDK(Activity mContext) {
    startSDK(mContext, null, null);
  }

  public static void startSDK(Activity mContext,
      Map<String, String> extra_info) {
    startSDK(mContext, extra_info, null);
  }

  public static void startSDK(Activity mContext,
      Map<String, String> extra_info, ZAScreenListener listener) {
    // Uses uptime as the clock. For example, if a call is accepted at 5000 ms, one at 5800 returns
    // early and one at 6001 is accepted.
    long currentUptimeMillis = SystemClock.uptimeMillis();
    if (preCallTimeStamp == -1 ||
        currentUptimeMillis - preCallTimeStamp > 1000) {
      preCallTimeStamp = currentUptimeMillis;
    } else {
      return;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      permissionsList.clear();
      ZAScreenSDK.setRequestCodeAskPermissions(mContext);
      Log.e("send request size:",
          permissionsList.size() + "");
      // When any permission is missing, it is requested and no activity is started in this call.
      if (permissionsList.size() > 0) {
        for (String per : permissionsList) {
          mContext.requestPermissions(
              permissionsList
                  .toArray(new String[permissionsList.size()]),
              REQUEST_CODE_ASK_PERMISSIONS);
        }
      } else {
        startActivity(mContext, extra_info, listener);
      }
    } else {
      startActivity(mContext, extra_info, listener);
    }
  }
}
