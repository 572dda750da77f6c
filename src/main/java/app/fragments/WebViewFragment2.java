/*
 * Hosts a WebView that loads the WEB_URL argument and lets pages and the app talk both ways. Pages
 * call into LQJavascriptInterfaceImpl, exposed as LQJSBridge. The app answers by loading
 * javascript: URLs built from the callback names in callbackJsA and callbackJsB or from names
 * delivered by the event bus. Navigation passes through shouldOverrideUrlLoading: a keyboard
 * helper claims URLs first, and handleUrl takes the rest for in-app routing, phone, messaging,
 * same-host loading or an outside viewer. Phone calls go through WebViewPermissions, which obtains
 * CALL_PHONE before startCallPhone runs. onCreateView builds the view and onActivityCreated
 * attaches the client and starts loading, so it must come second.
 */
package app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.IntentNavigator;
import app.common.UrlRouter;

import cmb.pb.util.CMBKeyboardFunc;

import com.google.gson.Gson;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.eventbus.EventReceiver;
import com.fennetor.activity.WebViewActivity;
import com.fennetor.javascript.LQJavascriptInterfaceImpl;
import com.welrotra.datatype.UserAddress;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class WebViewFragment2 extends Fragment implements EventReceiver {
    private WebView webView;
    /**
     * Used when no WEB_URL argument is given. Its host also decides which links stay inside this
     * WebView.
     */
    private String startUrl = "http://fennetor.me/error.html";
    private ProgressBar progressBar ;
    private View loadingView ;
    /**
     * Only one automatic reload is allowed. The counter is never reset, so later errors go
     * straight to the toast.
     */
    private int reloadCount = 0;
    private int maxReloads = 1;
    private View errorLayout;
    private TextView errorText;
    /**
     * Names of page-side JavaScript functions that receive an address result. Being static, they
     * are shared by every instance.
     */
    public static String callbackJsA;
    public static String callbackJsB;

    private static ProgressBar getProgressBar(WebViewFragment2 fragment){
        return fragment.progressBar;
    }


    /**
     * Holds the number between dialPhone and startCallPhone, which may run only after the
     * permission prompt.
     */
    private String phoneNumber="";

    /**
     * The string is stored unchanged, so it may still carry a tel: prefix. The check either calls
     * startCallPhone at once or leaves the call to onRequestPermissionsResult.
     */
    public void dialPhone(String number){
        phoneNumber=number;
        WebViewPermissions.checkCallPhonePermission(this);

    }

    /**
     * Returns whether a back step was taken, so the host can do its own back handling when it gets
     * false.
     */
    public boolean goBack(){
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (webView.canGoBack() && backForwardList.getSize() > 0) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes a link by its scheme. It reports the link as handled in every case except the custom
     * scheme, whose result comes from UrlRouter. The tel:, sms:, mailto: and wtai matches ignore
     * case; the custom scheme and http checks do not.
     */
    public boolean handleUrl(WebView view,String url) {
        if (url.startsWith("linqu:")) {
            return UrlRouter.routeUrl(getActivity(), url,"");
        }
        if (startsWithIgnoreCase(url, "tel:")) {
            dialPhone(url);
        } else if (startsWithIgnoreCase(url, "sms:") || startsWithIgnoreCase(url, "mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (startsWithIgnoreCase(url, "wtai")) {
            // wtai://wp/mc;<phone number>
            try {
                String[] parts = url.split(";");
                if (parts.length == 2) dialPhone("tel:"+parts[1]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Only pages of the start page's host get the bridge; other sites open outside the app.
            if ((url.startsWith("http") || url.startsWith("https"))
                    && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(startUrl).getHost())) {
                // The http prefix test also matches https. If launching the outside viewer fails,
                // for example because no app takes the scheme, the error is printed and the link
                // still counts as handled.
                view.loadUrl(url);
            } else {
                try {
                    MobclickAgent.onEvent(getContext(), "webview_url_unnormal",url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    getActivity().startActivity(intent);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
        return true;
    }

    /**
     * Compares only the first what.length() characters, ignoring case. A shorter src is rejected
     * first so substring cannot throw.
     */
    private boolean startsWithIgnoreCase(String src, String what) {
        if (src.length() < what.length()) return false;
        if (src.substring(0, what.length()).equalsIgnoreCase(what)) return true;
        else return false;
    }

    /**
     * Runs the script in the current page by loading it as a javascript: URL.
     */
    public void runJavascript(String script){
        String url = "javascript:"+script;
        webView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("linqu-debug", "onReceivedError");
                // After the single retry, errors show a toast, but only while the fragment is
                // still attached to an activity.
                if(reloadCount < maxReloads ){
                    Log.d("linqu-debug",">>call reload");
                    webView.reload();
                    reloadCount++;
                }else{
                    if(getActivity()!=null){
                        Toast.makeText(getActivity(),"error "+description,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("url",url);

                // A new keyboard helper is built for each URL and gets the first claim on it. A
                // claimed URL stops here.
                CMBKeyboardFunc mCMBKeyboard = new CMBKeyboardFunc(getActivity());
                if(mCMBKeyboard.HandleUrlCall(webView, url)){
                    return true;
                }else if(url.equals("http://fennetor.me/CMBPaySucceed")){
                    return true;
                }else{
                    return handleUrl(view,url);
                }

            }
        });

        // startUrl is null here only if WEB_URL was present with a null value. In that case the
        // error text is shown and nothing loads.
        if(startUrl!=null){
            webView.loadUrl(startUrl);
        }else{
            errorText.setText(R.string.url_load_error);
            loadingView.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 2004:{
                webView.refreshDrawableState();

                if(resultCode== Activity.RESULT_OK){
                    UserAddress address = (UserAddress)data.getSerializableExtra("ADDRESS");
                    String addressJson = UserAddress.toJson(address);
                    String addressEncode = URLEncoder.encode(addressJson);
                    webView.loadUrl("javascript:" + callbackJsA + "('" + addressEncode + "')");
                }
                break;
            }
            case 2111:{
                webView.refreshDrawableState();

                if(resultCode== Activity.RESULT_OK){
                    UserAddress address = (UserAddress)data.getSerializableExtra("ADDRESS");
                    String addressJson = UserAddress.toJson(address);
                    String addressEncode = URLEncoder.encode(addressJson);
                    webView.loadUrl("javascript:" + callbackJsB + "('" + addressEncode + "')");
                }
                break;
            }
            case 2009:{
                webView.refreshDrawableState();

                if(resultCode== Activity.RESULT_OK){
                    UserAddress address = (UserAddress)data.getSerializableExtra("ADDRESS");
                    String addressJson = UserAddress.toJson(address);
                    String addressEncode = URLEncoder.encode(addressJson);
                    webView.loadUrl("javascript:" + callbackJsA + "('" + addressEncode + "')");
                }
                break;
            }
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("linqu-debug","webViewFragment, onCreateView");

        // The arguments Bundle must be set. WEB_URL and FLAG are both optional.
        if (getArguments().containsKey("WEB_URL")) {
            startUrl = getArguments().getString("WEB_URL");
        }

        // FLAG decides whether the back and reload buttons are wired up. When it is false, both
        // buttons are hidden.
        boolean shouldShowButtons = false;
        if (getArguments().containsKey("FLAG")) {
            shouldShowButtons = getArguments().getBoolean("FLAG");
        }

        View rootView = inflater.inflate(R.layout.webview_fragment,container,false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.webViewProgress);
        loadingView = rootView.findViewById(R.id.progress_layout);

        errorLayout = rootView.findViewById(R.id.netErrorLayout);

        webView = (WebView) rootView.findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        // Gives pages that ask for location a place in app storage to keep geolocation data.
        webSettings.setGeolocationDatabasePath(getActivity().getFilesDir().getPath());
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The bridge gets this fragment and the host activity cast to WebViewActivity, so this
        // fragment must be hosted by that activity or the cast throws.
        webView.addJavascriptInterface(new LQJavascriptInterfaceImpl(this, (WebViewActivity) getActivity()), "LQJSBridge" );

        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Each page console message is serialized with Gson and logged. Serialization
                // errors are ignored, and the default handling still runs.
                try{
                    Gson gson = new Gson();
                    String logString = gson.toJson(consoleMessage);
                    Log.d("linquWeb",logString);
                }catch (Exception ex){
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissions.Callback callback) {
                // Each origin that asks for location gets a dialog that can't be dismissed without
                // a choice. The answer is passed with retain false, so the WebView doesn't
                // remember it and may ask again.
                new AlertDialog.Builder(getActivity())
                        .setMessage(origin + " 请求获取您的位置")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and comes back on the next value below 100, so a new load
                // shows it again.
                if(newProgress==100){
                    WebViewFragment2.getProgressBar(WebViewFragment2.this).setVisibility(View.GONE);//加载完网页进度条消失
                }else{
                    if(View.GONE == WebViewFragment2.getProgressBar(WebViewFragment2.this).getVisibility()){
                        WebViewFragment2.getProgressBar(WebViewFragment2.this).setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    WebViewFragment2.getProgressBar(WebViewFragment2.this).setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        View backButton = rootView.findViewById(R.id.btn_back);
        View reloadButton = rootView.findViewById(R.id.btn_reload);

        if(shouldShowButtons){
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(webView.canGoBack()){
                       webView.goBack();
                   }
                }
            });

            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading view shown here is hidden again by onPageFinished.
                    errorLayout.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                   webView.reload();
                }
            });
        }else{
            backButton.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
        }

        // Paired with the unregister call in onDestroy.
        EventBus.createtInstance().register(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
        EventBus.createtInstance().unregister(this);
    }

    @Override
    public void onEvent(int eventType, Object eventData) {
        if(eventType==0) {
            webView.loadUrl("javascript:" + eventData + "()");
        }else if(eventType == 1){
            webView.loadUrl("javascript:" + eventData + "()");
        }else if(eventType==3){
            UserAddress address = (UserAddress)eventData;
            String addressJson = UserAddress.toJson(address);
            String addressEncode = URLEncoder.encode(addressJson);
            webView.loadUrl("javascript:" + callbackJsB + "('" + addressEncode + "')");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts and onPause ends analytics page tracking under the same name.
        MobclickAgent.onPageEnd("WebViewFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WebViewFragment");
    }


    /**
     * Called by WebViewPermissions once CALL_PHONE is held.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void startCallPhone(){
        IntentNavigator.callPhoneNumber(getContext(), phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a granted request with code 14 completes the pending call.
        WebViewPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
