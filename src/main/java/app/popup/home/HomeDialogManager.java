/*
 * Decides which home-screen popups to show and builds them: an activity web page, an update
 * prompt, a one-off order-comment popup, server-sent activity and coupon alerts, a
 * location-failure prompt and a delivery-status page. showPendingDialogs runs the first three in
 * priority order, and each one stops the chain when it shows something. The other popups are
 * called directly. Dialogs are cached in fields and shown again rather than rebuilt. Last-shown
 * markers are kept in PrefsUtils preferences, and user choices that leave a dialog reach the
 * callback as an Entry whose Intent action names the choice.
 */
package app.popup.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Browser;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.common.dialog.CustomDialog;
import com.common.utils.GsonUtils;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.javascript.LQJavascriptInterfaceImpl;
import com.fennetor.protocol.CsActivityAlert;
import com.fennetor.protocol.CsCouponAlert;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.FenneTorApp;

import app.common.DateUtils;
import app.common.PrefsUtils;
import app.ui.dialog2.DialogFactory;
import app.order.comment.OrderCommentFragment;
import app.widget.listener.SelectionListener;
import app.stats.EventLogger;
import app.task.StartupConfigTask;

public class HomeDialogManager {

    public Context context;
    /**
     * Built by showActivityDialog on its first qualifying call and reused afterwards.
     * showRatingDialog also reads it, so the comment popup does not stack over a visible activity
     * page.
     */
    public Dialog webDialog = null;
    /**
     * Kept so the alert's own click listener can dismiss it. Replaced on every showAlerts call
     * whose response carries a coupon alert.
     */
    public AlertDialog couponAlertDialog;
    /**
     * Kept for the same reason as the coupon alert, and replaced on every showAlerts call that
     * carries an activity alert.
     */
    public AlertDialog activityAlertDialog;
    /**
     * Built once by showUpdateDialog and reused. The force mode and download URL captured on that
     * first call stay in effect for every later show.
     */
    public AlertDialog updateDialog = null;
    /**
     * Closed, when set, just before a new comment popup is shown.
     */
    public OrderCommentFragment popupLoader;
    /**
     * Receives actions such as com.goto.link, com.coupon.click and com.home.location.retry. When
     * it is null, those actions are dropped, and the link and coupon alerts stay open.
     */
    public SelectionListener<Entry> callback;

    /**
     * showRatingDialog casts context to FragmentActivity, so it must be one whenever that method
     * reaches the popup.
     */
    public HomeDialogManager(Context context, SelectionListener<Entry> callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Priority chain: the activity page first, then the update prompt if no activity page was
     * shown, then the comment popup if neither was shown. Both earlier checks store a marker when
     * they fire. For example, if the first call shows the activity page, a second call within the
     * same formatted date skips it and may show the update prompt instead.
     */
    public void showPendingDialogs(){
        if (!showActivityDialog()) {
            if (!checkUpdate()){
                //第四优先级，是否需要评价
                showRatingDialog();
            }
        }
    }

    /**
     * 判断是否需要显示评价弹框
     */
    public final void showRatingDialog() {
        // Returns early when the app-wide flag read by isLoggedIn is already true. The same flag
        // is set right after the popup is shown, so the popup appears at most once while that flag
        // stays set, and anything else that sets the flag also suppresses it.
        Log.e("TAG", "4、检查评价弹框");

        if (FenneTorApp.getInstance().isLoggedIn()) {
            Log.e("TAG", "已经弹框过,不再弹框");
            return;
        }
        if (StartupConfigTask.getPendingCommentOrder() != null) {
            Log.e("TAG", "需要评价弹框");
            // The popup does not stack over a visible activity web dialog. The flag is left unset,
            // so a later call can still show it.
            if (webDialog != null && webDialog.isShowing()) {
                return;
            }
            try{
                // Errors while closing the previous popup are printed and ignored, so the new
                // popup still shows.
                if(null != popupLoader){
                    popupLoader.close();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // The pending order is converted to a string with GsonUtils before being handed to the
            // fragment.
            OrderCommentFragment orderComment = OrderCommentFragment.newInstance(GsonUtils.getString(StartupConfigTask.getPendingCommentOrder()));
            orderComment.show(((FragmentActivity) context).getSupportFragmentManager());
            FenneTorApp.getInstance().setLoggedIn(true);
        }else{
            Log.e("TAG", "不需要评价弹框");
        }
    }

    /**
     * 处理两个弹框显示问题
     */
    public void showAlerts(CsTopicResponse csTopicResponse) {
        // A null response shows nothing. The activity and coupon alerts are built independently,
        // so both can be open at once when the response carries both.
        if (csTopicResponse != null) {
            CsActivityAlert activityAlert = csTopicResponse.getActivityAlert();
            if (activityAlert != null) {
                WrapperObj activityObj = new WrapperObj<>();
                activityObj.setObj(activityAlert);
                activityAlertDialog = DialogFactory.showCenterDialog(context, activityObj, R.layout.dialog_home_activity_alert,
                        new SelectionListener<Entry>() {
                            @Override
                            public void onSelectionChanged(Entry source, boolean isChecked) {
                                // The close action only dismisses this alert. The link action
                                // dismisses it and then forwards the Entry, but only when callback
                                // is set; without a callback the alert stays up. Null sources and
                                // other actions are ignored.
                                if (source != null) {
                                    String action = source.getIntent().getAction();
                                    if ("com.home.dialog.close".equals(action)) {
                                        if (activityAlertDialog != null && activityAlertDialog.isShowing()) {
                                            activityAlertDialog.dismiss();
                                        }
                                    } else if ("com.goto.link".equals(action)) {
                                        if (callback != null){
                                            if (activityAlertDialog != null && activityAlertDialog.isShowing()) {
                                                activityAlertDialog.dismiss();
                                            }
                                            callback.onSelectionChanged(source, isChecked);
                                        }
                                    }
                                }
                            }
                        });
            }
            CsCouponAlert couponAlert = csTopicResponse.getCouponAlert();
            if (null != couponAlert){
                WrapperObj couponObj = new WrapperObj<>();
                couponObj.setObj(couponAlert);
                couponAlertDialog = DialogFactory.showCenterDialog(context, couponObj, R.layout.dialog_home_coupon_alert,
                        new SelectionListener<Entry>() {
                            @Override
                            public void onSelectionChanged(Entry source, boolean isChecked) {
                                // Handled the same way as the activity alert, with
                                // com.coupon.click as the forwarding action.
                                if (source != null) {
                                    String action = source.getIntent().getAction();
                                    if ("com.home.dialog.close".equals(action)) {
                                        if (couponAlertDialog != null && couponAlertDialog.isShowing()) {
                                            couponAlertDialog.dismiss();
                                        }
                                    } else if ("com.coupon.click".equals(action)) {
                                        if (callback != null){
                                            if (couponAlertDialog != null && couponAlertDialog.isShowing()) {
                                                couponAlertDialog.dismiss();
                                            }
                                            callback.onSelectionChanged(source, isChecked);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * 判断是否需要显示活动弹框
     */
    public final boolean showActivityDialog() {
        // Shows the page when a URL is stored and the current time, formatted by DateUtils,
        // differs from the formatted last-shown time. It then records the current time as
        // last-shown. Two calls whose times format to the same string therefore show the page only
        // once. Returns true whenever it shows or re-shows the page.
        Log.e("TAG", "3、检查活动弹框");

        long current = System.currentTimeMillis();
        long startTime = PrefsUtils.getLongPreference("KEY_ACTIVITY_POP_LAST_TIME");
        boolean showLocationActivity = false;

        String activityUrl = PrefsUtils.getStringPreference("KEY_ACTIVITY_URL");
        PrefsUtils.getIntPreference("KEY_ACTIVITY_POP_CYCLE");


        if (!TextUtils.isEmpty(activityUrl) && !DateUtils.formatDate(current).equals(DateUtils.formatDate(startTime))) {
            showLocationActivity = true;
            Log.e("TAG", "需要活动弹框");

            // The dialog and its WebView are built and loaded only on the first qualifying call.
            // Later calls show the same instance again with the page loaded at that time, even if
            // the stored URL has since changed.
            if (webDialog == null) {
                webDialog = new Dialog(context);
                // The transparent window and missing title leave only the layout's own content
                // visible. Because the dialog is not cancelable, a back press does not close it;
                // only the close image or the page's script bridge can.
                webDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
                webDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                webDialog.setContentView(R.layout.dialog_activity_webview);
                webDialog.setCancelable(false);

                ImageView close = (ImageView) webDialog.findViewById(R.id.img_close);
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webDialog.dismiss();
                    }
                });


                WebView webView = (WebView) webDialog.findViewById(R.id.webview);
                // The WebView cache is cleared before the load, so the page is fetched rather than
                // served from an earlier cached copy.
                webView.clearCache(true);
                webView.setClickable(false);
                webView.setOnLongClickListener(null);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient());
                // Exposed to page JavaScript as LQJSBridge, so the page can call
                // dissmissHomeActivityWebView to close the dialog. The @JavascriptInterface
                // annotation is what makes the method callable from script on newer Android
                // versions.
                webView.addJavascriptInterface(new LQJavascriptInterfaceImpl() {
                    @Override
                    @JavascriptInterface
                    public void dissmissHomeActivityWebView() {
                        webDialog.dismiss();
                    }
                }, "LQJSBridge");

                webView.loadUrl(activityUrl);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (callback != null && !TextUtils.isEmpty(url)) {
                            WrapperObj<String> wrapperObj = new WrapperObj<String>();
                            wrapperObj.setObj(url);
                            wrapperObj.setIntent(new Intent("com.goto.link"));
                            callback.onSelectionChanged(wrapperObj, true);
                        }
                        return true;
                    }
                });
                webDialog.show();
            } else if (!webDialog.isShowing()) {
                webDialog.show();
            }
            // The time is recorded on every qualifying call, including when the existing dialog
            // was already showing.
            PrefsUtils.setLongPreference("KEY_ACTIVITY_POP_LAST_TIME", current);
        }

        return showLocationActivity;
    }

    /**
     * 判断是否需要更新
     */
    public final boolean checkUpdate() {
        // Shows the prompt only when three conditions hold: a download URL is stored, isNeedUpdate
        // is false (the optional prompt's negative button sets it true), and the prompt has not
        // already been shown for the current formatted date. Returns true only when it triggers
        // the prompt.
        Log.e("TAG", "1、检查更新");

        String downloadUrl = PrefsUtils.getStringPreference("KEY_UPDATE_APP_URL");
        PrefsUtils.getBooleanPreference("KEY_IS_FORCE_UPDATE");

        String popuTime = PrefsUtils.getStringPreference("KEY_UPDATE_POP_LAST_TIME");

        String currentTime = DateUtils.formatDate(System.currentTimeMillis());
        boolean showed = false;
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (!FenneTorApp.getInstance().isNeedUpdate()) {
                if (!currentTime.equals(popuTime)) {
                    showed = true;
                    Log.e("TAG", "需要更新");
                    // Stored as the formatted string, unlike the activity marker, which keeps raw
                    // milliseconds and is formatted when compared.
                    PrefsUtils.setStringPreference("KEY_UPDATE_POP_LAST_TIME", currentTime);
                    showStoredUpdateDialog();
                }
            }
        }

        return showed;
    }

    /**
     * KEY_UPDATE_APP_TYPE picks the route: 0 enqueues the APK with the system DownloadManager, 1
     * opens the URL externally, and any other value is only logged.
     */
    public final void downloadApp(String downloadUrl) {

        Log.e("TAG", "downloadApp downloadUrl = " + downloadUrl);

        Integer updateType = PrefsUtils.getIntPreference("KEY_UPDATE_APP_TYPE");
        if (updateType == 0){
            Log.e("TAG","直接下载");
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // 设置文件保存的路径
            request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "example-customer-release.apk");
            request.setDescription("示例应用新版本下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");

            // 设置为可被媒体扫描器找到
            request.allowScanningByMediaScanner();
            // 设置为可见和可管理
            request.setVisibleInDownloadsUi(true);
            // enqueue returns the download's id, which is written to a private preferences file
            // with commit(), so the write finishes before the method returns.
            long refernece = dm.enqueue(request);

            SharedPreferences sPreferences = context.getSharedPreferences("downloadlinjia_customer", 0);
            sPreferences.edit().putLong("fennetor_customer", refernece).commit();
        }else if (updateType == 1){
            Log.e("TAG","打开外部链接");
            openExternalLink(downloadUrl);
        }else {
            Log.e("TAG","未知升级类型：updateType ＝ " + updateType);
        }
    }

    /**
     * Opens the URL in any app that handles a browsable VIEW intent. EXTRA_APPLICATION_ID passes
     * this package name so a browser can reuse one window for this app. Exceptions, such as no app
     * handling the intent, are printed and swallowed.
     */
    public final void openExternalLink(String url){
        Log.e("TAG","url = " + url);
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
            intent.setData(uri);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * permission becomes true on Android 6.0 (M) or newer when either fine or coarse location is
     * not granted; below M, or if the check throws, it stays false. When true, the prompt leads to
     * app settings; when false, the prompt offers manual address selection or a retry.
     */
    public void showLocationError() {
        boolean permission = false;
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    && ((PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) || (PermissionChecker
                    .checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED))) {
                permission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (permission) {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle("位置获取失败");
            dialog.setContent("您未允许示例应用获取定位权限，您可在系统设置中开启");
            dialog.setIsCancelable(false);
            dialog.setSoftKeyValue("暂不", "开启");
            dialog.setLeftListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
            dialog.setRightListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        // NEW_TASK lets startActivity work even when context is not an Activity,
                        // and the package URI opens this app's details page.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri packageURI = Uri.fromParts("package", FenneTorApp.getInstance().getPackageName(), null);
                        intent.setData(packageURI);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            dialog.show();
        } else {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle("位置获取失败");
            dialog.setContent("位置获取失败,请刷新试试");
            dialog.setIsCancelable(false);
            dialog.setSoftKeyValue("手动选择地址", "刷新");
            dialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到手动选择地址界面
                    AddressManageActivity.startWithGoHome(context, true);
                }

            });
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry goes to callback as an Entry with the com.home.location.retry
                    // action; without a callback the tap does nothing.
                    Entry entry = new Entry();
                    if (callback != null) {
                        entry.setIntent(new Intent("com.home.location.retry"));
                        callback.onSelectionChanged(entry, true);
                    }
                }
            });
            dialog.show();
        }
    }


    /**
     * A null or empty URL returns before anything is logged. Unlike the activity page, a new
     * dialog is built on every call and can be cancelled, while its WebView hands tapped links to
     * callback the same way.
     */
    public void showDeliverStatus(String mUrl) {

        if(TextUtils.isEmpty(mUrl)){
            return;
        }
        // 配送状态日志记录
        EventLogger.logEvent(context, "home_deliver_status");

        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_deliver_status_webview);
        dialog.setCancelable(true);

        ImageView close = (ImageView) dialog.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        WebView webView = (WebView) dialog.findViewById(R.id.webview);
        webView.clearCache(true);
        webView.setClickable(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new LQJavascriptInterfaceImpl() {
            @Override
            @JavascriptInterface
            public void dissmissHomeActivityWebView() {
                dialog.dismiss();
            }
        }, "LQJSBridge");


        webView.loadUrl(mUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (callback != null && !TextUtils.isEmpty(url)) {
                    WrapperObj<String> wrapperObj = new WrapperObj<String>();
                    wrapperObj.setObj(url);
                    wrapperObj.setIntent(new Intent("com.goto.link"));
                    callback.onSelectionChanged(wrapperObj, true);
                }
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds the dialog once. In force mode the negative button calls restartApp; in optional mode
     * it sets needUpdate, which makes checkUpdate stop prompting. The message is KEY_UPDATE_INFO
     * with each ';' turned into a line break, so "Fixes;Speed" shows on two lines.
     */
    public final void showUpdateDialog(boolean isForceUpdate,String downloadUrl) {
        Log.e("TAG", "showUpdateDialog downloadUrl = " + downloadUrl);
        if (isForceUpdate) {
            if (updateDialog == null) {
                updateDialog = new AlertDialog.Builder(context)
                        .setTitle("升级提示")
                        .setMessage(PrefsUtils.getStringPreference("KEY_UPDATE_INFO").replace(";", "\n"))
                        .setPositiveButton("立即升级", null)
                        .setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FenneTorApp.getInstance().restartApp();
                            }
                        })
                        .create();
                updateDialog.setCancelable(false);
                updateDialog.show();
                // The positive listener is passed as null when building and attached after show(),
                // because getButton returns the button only once the dialog is shown. A listener
                // set directly on the button does not dismiss the dialog, so "立即升级" starts
                // downloadApp and leaves the prompt open.
                updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        downloadApp(downloadUrl);
                    }
                });
            } else if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        } else {
            if (updateDialog == null) {
                updateDialog = new AlertDialog.Builder(context)
                        .setTitle("升级提示")
                        .setMessage(PrefsUtils.getStringPreference("KEY_UPDATE_INFO").replace(";", "\n"))
                        .setPositiveButton("立即升级", null)
                        .setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FenneTorApp.getInstance().setNeedUpdate(true);
                            }
                        })
                        .create();
                updateDialog.setCancelable(false);
                updateDialog.show();
                updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        downloadApp(downloadUrl);
                    }
                });
            } else if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        }
    }

    /**
     * Reads the stored URL and force flag, and treats a missing force flag as an optional update.
     */
    public final void showStoredUpdateDialog() {
        String downloadUrl = PrefsUtils.getStringPreference("KEY_UPDATE_APP_URL");
        Boolean isForceUpdate = PrefsUtils.getBooleanPreference("KEY_IS_FORCE_UPDATE");
        if (null == isForceUpdate) {
            isForceUpdate = false;
        }
        showUpdateDialog(isForceUpdate,downloadUrl);
    }
}
