/*
 * Full-screen activity that hosts the detection web page. onCreate reads the URL and a parameter
 * map from its Intent, appends the parameters as a query string, records the current brightness
 * and starts an auth check, whose answer is handled on the UI thread. initView sets cookies for
 * the URL carrying the channel, package name and device ID, attaches the JSInterface bridge, and
 * loads or restores the page. Page events arrive through the Listener methods: a policy result
 * finishes the activity with RESULT_OK, a share goes to the static ZAScreenListener, and highlight
 * changes brightness, which is turned off again on stop and destroy.
 */
package com.minofen.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.minofen.security.ZASecurity;

import app.screen.ResultRunnable;
import app.screen.RetryClickListener;
import app.screen.ScreenChromeClient;
import app.screen.ScreenUtils2;
import app.screen.ScreenWebViewClient;
import app.screen.UsbBatteryReceiver;
import app.auth.AuthLauncher;
import app.auth.net.AuthCallback;

import java.util.Map;

public class ScreenInfoActivity extends Activity
    implements JSInterface.Listener, AuthCallback {
  public final String TAG = "ScreenInfoActivity";

  public WebView mWebview;
  /**
   * Kept from onCreate so that initView, which runs later, can restore WebView state instead of
   * reloading the URL.
   */
  public Bundle savedInstanceState;
  public View badView;

  /**
   * This field is static, so a listener set through ZAScreenSDK before launch is seen by the new
   * activity instance. localShareCallback drops shares while it is null.
   */
  public static ZAScreenListener zaScListenr;

  public final String key_channelId = "channelId";
  public final String key_channelOrigin = "channelOrigin";
  public final String key_deviceId = "deviceId";

  /**
   * Holds the page's last highlight request, so onResume can reapply it after onStop has turned it
   * off.
   */
  public boolean isLight = false;

  public String webUrl;
  public Map<String, String> extra_info;
  public int screenLightness;

  /**
   * The receiver is registered in onResume and unregistered in onStop, so the two calls must stay
   * paired.
   */
  public BroadcastReceiver broadcastReceiver = new UsbBatteryReceiver(this);

  private void resumeAction() {
  }

  public final void callTel(String num) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(num));
    startActivity(intent);
  }

  /**
   * Only values are encoded, not keys. For example, base "u" with {a="x y"} builds "u?a=x%20y&",
   * and the trailing '&' is then dropped to give "u?a=x%20y". A null or empty map returns the base
   * unchanged.
   */
  private String encodeURL(String webURL, Map<String, String> infoMap) {
    StringBuffer tempWebURLBuffer = new StringBuffer(webURL);
    if (null != infoMap && infoMap.size() > 0) {
      tempWebURLBuffer.append("?");
      for (Map.Entry<String, String> entry : infoMap.entrySet()) {
        tempWebURLBuffer.append(entry.getKey());
        tempWebURLBuffer.append("=");
        tempWebURLBuffer.append(Uri.encode(entry.getValue()));
        tempWebURLBuffer.append("&");
      }
    }
    // Removes the separator added after the last pair. With no pairs there is no '&' to remove.
    if (tempWebURLBuffer.toString().endsWith("&")) {
      return tempWebURLBuffer.substring(0, tempWebURLBuffer.length() - 1);
    } else {
      return tempWebURLBuffer.toString();
    }
  }

  public final void initView() {
    this.badView = this.findViewById(R.id.badView);
    this.badView.setOnClickListener(new RetryClickListener(this));
    initWebView(savedInstanceState);
  }

  private void initWebView(
      Bundle savedInstanceState) {
    // The sync manager instance must exist before sync() is called below.
    CookieSyncManager.createInstance(this);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);

    StringBuilder webUrlBuilder = new StringBuilder();
    StringBuilder deviceIdBuilder = new StringBuilder();
    webUrlBuilder.append(key_channelId);
    webUrlBuilder.append("=");
    webUrlBuilder.append("android");

    String channelOrigin = getApplicationContext().getPackageName();
    deviceIdBuilder.append(key_deviceId);
    deviceIdBuilder.append("=");
    deviceIdBuilder.append(ZASecurity.getDeviceId(ScreenInfoActivity.this));

    // Each setCookie call sets a single name=value pair, so the three values are set in three
    // calls.
    cookieManager.setCookie(webUrl, webUrlBuilder.toString());
    cookieManager.setCookie(webUrl, key_channelOrigin + "=" + channelOrigin);
    cookieManager.setCookie(webUrl, deviceIdBuilder.toString());

    CookieSyncManager.getInstance().sync();

    Log.d(TAG, webUrlBuilder.toString());

    // The retry view is hidden whenever the page is initialised again.
    badView.setVisibility(View.GONE);
    mWebview = (WebView) findViewById(R.id.screen_web_view);
    mWebview.getSettings().setJavaScriptEnabled(true);
    // Exposes the bridge to page script as the global ZABrokenScreenJSInterface. JavaScript must
    // be enabled for the page to call it.
    mWebview.addJavascriptInterface(new JSInterface(getBaseContext(), this),
        "ZABrokenScreenJSInterface");
    mWebview.setWebViewClient(new ScreenWebViewClient(this));
    mWebview.setWebChromeClient(new ScreenChromeClient(this));

    // After the activity is recreated, the saved history and page come from the bundle instead of
    // a fresh load of webUrl.
    if (savedInstanceState != null) {
      mWebview.restoreState(savedInstanceState);
    } else {
      mWebview.loadUrl(webUrl);
    }
  }

  /**
   * Finishes with result code ZA_DETECT_NO_AUTH and returns the message under AUTH_RESULT.
   */
  public final void resultCallBackWithFailuer(String msg) {
    Intent intent = new Intent();
    intent.putExtra(ZAScreenSDK.AUTH_RESULT, msg);
    this.setResult(ZAScreenSDK.ZA_DETECT_NO_AUTH, intent);
    this.finish();
  }

  public static void setZAScreenListener(ZAScreenListener listener) {
    zaScListenr = listener;
  }

  @Override public void finishActivity() {
    ScreenInfoActivity.this.finish();
  }

  public void highLight(boolean isHighlight) {
    isLight = isHighlight;
    ScreenUtils2.setBrightnessAuto(ScreenInfoActivity.this, isHighlight);
  }

  @Override public void localShareCallback(int type, String title, String content, String url, String thumbImg) {
    if (null != zaScListenr) {
      zaScListenr.localShare(type, title, content, url, thumbImg);
    }
  }

  @Override public void resultCallback(PolicyBean policyBean) {
    Intent intent = new Intent();
    // Because the bean is Parcelable, it can travel in the result Intent under POLICY_RESULT back
    // to whoever started the activity for a result.
    intent.putExtra(ZAScreenSDK.POLICY_RESULT, policyBean);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.savedInstanceState = savedInstanceState;
    // requestWindowFeature has to run before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_sreen_info);
    Intent intent = getIntent();
    if (intent != null) {
      this.webUrl = intent.getStringExtra(ZAScreenSDK.EXTRA_URL);
      this.extra_info = (Map<String, String>) intent.getSerializableExtra(ZAScreenSDK.EXTRA_INFO);
      this.webUrl = encodeURL(webUrl, extra_info);
      screenLightness = ScreenUtils2.getScreenBrightness(ScreenInfoActivity.this);
    }

    // Starts the auth check, whose answer comes back through onGetCheckResult.
    AuthLauncher.check(this, "ZAScreenSDK", 1, this);
  }

  @Override public void onDestroy() {
    ScreenUtils2.setBrightnessAuto(ScreenInfoActivity.this, false);
    super.onDestroy();
  }

  @Override public void onGetCheckResult(String code, String msg) {
    // Handling is posted to the UI thread, where view changes must happen.
    this.runOnUiThread(new ResultRunnable(this, code, msg));
  }

  /**
   * Back first steps through the web history and finishes only when there is none left. Any other
   * key returns false without calling super.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (mWebview != null && mWebview.canGoBack()) {
        mWebview.goBack();
      } else {
        finish();
      }
      return true;
    }
    return false;
  }

  @Override public void onPause() {
    super.onPause();
    // Calls the page's riskyOperation function with 1 each time the activity pauses. onStop does
    // the same.
    if (mWebview != null)
      mWebview.loadUrl("javascript:riskyOperation(1)");
  }

  @Override public void onResume() {
    super.onResume();
    //注册广播
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
    intentFilter.addAction("android.hardware.usb.action.USB_STATE");
    intentFilter.addAction(Intent.ACTION_SEND);
    registerReceiver(broadcastReceiver, intentFilter);
    ScreenUtils2.setBrightnessAuto(ScreenInfoActivity.this, isLight);
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mWebview != null)
      mWebview.saveState(outState);
    Log.e(TAG, "save state...");
  }

  @Override public void onStop() {
    super.onStop();
    if (mWebview != null)
      mWebview.loadUrl("javascript:riskyOperation(1)");
    // Undoes the registration made in onResume.
    unregisterReceiver(broadcastReceiver);

    // Turns highlight off while the activity is not visible. onResume reapplies isLight.
    ScreenUtils2.setBrightnessAuto(ScreenInfoActivity.this, false);
  }
}
