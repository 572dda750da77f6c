/*
 * Bridges a WebView page to the host app. Getters callable from JavaScript return the device
 * brand, model and TelephonyManager device ID, token and USB values set through static setters,
 * and a root/USB status code. The remaining bridge methods forward page events to the Listener
 * given at construction. The static fields are shared by every instance, so a token or USB state
 * set at any time is what the page reads on its next call.
 */
package com.minofen.screen;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.JavascriptInterface;

import java.io.File;

public class JSInterface {

  public Context mContext;
  public TelephonyManager tm;
  /**
   * Both tokens start empty, so the page reads "" until setNewToken or setOldToken runs.
   */
  public static String new_token = "";
  public static String old_token = "";

  /**
   * usb是否插入
   */
  public static boolean isUsbConnected;

  public Listener listener;
  public interface Listener {
    void localShareCallback(int code, String title, String content, String url, String thumbImg);

    void resultCallback(PolicyBean policyBean);

    void highLight(boolean isHighlight);

    void finishActivity();
  }

  public JSInterface(Context context, Listener listener) {
    mContext = context;
    // The service is looked up once here, and getPhoneSerialNo reads the device ID through it.
    tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    this.listener = listener;
  }

  public static void setNewToken(String token) {
    new_token = token;
  }

  public static void setOldToken(String token) {
    old_token = token;
  }

  public static void setUsbState(boolean isChecked) {
    isUsbConnected = isChecked;
  }

  /**
   * 获取取新token
   *
   * @return token
   */
  @JavascriptInterface
  public String getNewToken() {
    return new_token;
  }

  /**
   * 获取老token
   *
   * @return token
   */
  @JavascriptInterface
  public String getOldToken() {
    return old_token;
  }

  /**
   * 获取手机品牌
   *
   * @return phone Brand
   */
  @JavascriptInterface
  public String getPhoneBrand() {
    return android.os.Build.BRAND;
  }

  /**
   * 获取手机型号
   *
   * @return phone Model
   */
  @JavascriptInterface
  public String getPhoneInfo() {
    return android.os.Build.MODEL;
  }

  /**
   * 获取手机Imei
   *
   * @return phone imei
   */
  @JavascriptInterface
  public String getPhoneSerialNo() {
    return tm.getDeviceId();
  }

  @JavascriptInterface
  public boolean isRoot() {
    // The result is true when an su binary exists under either /system/bin or /system/xbin. An
    // exception while probing leaves it false.
    boolean root = false;
    try {
      if ((!new File("/system/bin/su").exists())
          && (!new File("/system/xbin/su").exists())) {
        root = false;
      } else {
        root = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return root;
  }

  @JavascriptInterface
  public boolean isUsbConnected() {
    return isUsbConnected;
  }

  @JavascriptInterface
  public int getCheckedCode() {
    if (isRoot()) {
      return 1;
    } else if (isUsbConnected()) {
      return 2;
    }
    return 0;
  }

  @JavascriptInterface
  public void finishActivity() {
    listener.finishActivity();

  }

  @JavascriptInterface
  public void setHighLight(boolean isHighlight) {
    listener.highLight(isHighlight);
  }

  @JavascriptInterface
  public void resultCallback(String policyNO, String policyStartTime, String policyEndTime) {
    // Bundles the three strings passed by the page into one Parcelable, so the listener can return
    // it in an Intent.
    PolicyBean bean = new PolicyBean(policyNO, policyStartTime, policyEndTime);
    listener.resultCallback(bean);
  }

  @JavascriptInterface
  public void localShare(int code, String title, String content, String url, String thumbImg) {
    listener.localShareCallback(code, title, content, url, thumbImg);
  }
}
