/*
 * Hosts a WebView that loads the URL from the "WEB_URL" argument and intercepts navigation.
 * Navigations go first to CMBKeyboardFunc, then to a fixed payment-finished URL that closes the
 * activity, then to handleUrl. handleUrl sends app links, phone, SMS and mail URLs to other
 * components and loads the rest in place. onCreateView builds the views and the chrome client,
 * onActivityCreated adds the navigation client and starts loading, and onActivityResult passes a
 * chosen address back to the page as JavaScript.
 */
package app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.UrlRouter;

import cmb.pb.util.CMBKeyboardFunc;

import com.common.R;
import com.welrotra.datatype.UserAddress;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

public class WebViewFragment extends Fragment {

    public ProgressBar progressBar;
    public WebView webView;
    public TextView titleView;
    public View contentView;
    public View loadingView;
    /**
     * Replaced by the "WEB_URL" argument when present. It becomes null only if that key holds a
     * null value.
     */
    public String url = "http://shop.example/error.html"; // url不存在时跳转的默认页面

    // 供 WebChromeClient 获取进度条
    public static ProgressBar getProgressBar(WebViewFragment fragment) {
        return fragment.progressBar;
    }

    /**
     * Returns false when there is no history to go back to, so the caller can handle back itself.
     */
    public boolean goBack() {
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (webView.canGoBack() && backForwardList.getSize() > 0) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true in every branch except "linqu:", where UrlRouter's result is returned. As a
     * result, the WebView never loads a URL on its own after this runs.
     */
    public boolean handleUrl(WebView webView, String url) {
        // This check is case-sensitive, unlike the hasPrefix checks below.
        if (url.startsWith("linqu:")) {
            return UrlRouter.routeUrl(getActivity(), url, "");
        } else if (hasPrefix(url, "tel:")) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            dialIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dialIntent);
        } else if (hasPrefix(url, "sms:") || hasPrefix(url, "mailto:")) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(sendIntent);
        } else if (hasPrefix(url, "wtai")) {
            try {
                String[] urlPair = url.split(";");
                if (urlPair.length == 2) {
                    Intent dailIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + urlPair[1]));
                    dailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(dailIntent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Any other URL loads in this same WebView, so links do not open an external browser.
            webView.loadUrl(url);
        }
        return true;
    }

    /**
     * Case-insensitive prefix test that returns false when the URL is shorter than the prefix. For
     * example, "TEL:123" matches "tel:", but "te" does not.
     */
    public final boolean hasPrefix(String url, String prefix) {
        boolean result = false;
        int prefixLen = prefix.length();
        if(url.length() < prefixLen){
            result = false;
        }else if(url.substring(0,prefixLen).equalsIgnoreCase(prefix)){
            result = true;
        }
        return result;
    }

    // 用url加载js微代码
    public void runScript(String script) {
        webView.loadUrl("javascript:" + script);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The client is attached before loadUrl below, so the first page load already goes through
        // this routing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Swaps the loading view for the content when each page finishes, including pages
                // reloaded from the reload button.
                loadingView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The toast is skipped once the fragment is detached, because there is no activity
                // to show it in.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "error " + description, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("url", url);
                    CMBKeyboardFunc cmbKeyboardFunc = new CMBKeyboardFunc(getActivity());
                    // CMBKeyboardFunc gets the first chance at each URL. The payment-finished URL
                    // and handleUrl are tried only if it declines.
                    if (cmbKeyboardFunc.HandleUrlCall(webView, url)) {
                        return true;
                    } else if (url.equals("http://shop.example/CMBPaySucceed")) { //支付完成如何处理
                        getActivity().finish();
                        return true;
                    } else {
                        return handleUrl(view, url);
                    }
            }
        });

        if (url != null) {
            webView.loadUrl(url);
        } else {
            titleView.setText(R.string.page_error);
            loadingView.setVisibility(View.GONE);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2009 with RESULT_OK is handled, and it expects a serialized
        // UserAddress under "ADDRESS".
        if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
            UserAddress address = (UserAddress)data.getSerializableExtra("ADDRESS");
            String s = UserAddress.toJson(address);
            // The JSON is URL-encoded so it can sit inside the single-quoted JavaScript string
            // passed to the page's selectAddress function.
            String data2 = URLEncoder.encode(s);
            webView.loadUrl("javascript:selectAddress('" + data2 + "')");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must be present, since it is read without a null check.
        View rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        contentView = rootView.findViewById(R.id.content_view);
        webView = (WebView) rootView.findViewById(R.id.web_view);
        webView.getSettings().setLoadWithOverviewMode(true);
        loadingView = rootView.findViewById(R.id.redirect_container);

        Bundle bundle = getArguments();
        if (bundle.containsKey("WEB_URL")) {
            url = bundle.getString("WEB_URL");
        }

        // FLAG decides whether the back and reload buttons are shown and wired; it defaults to
        // hidden.
        boolean flag = false;
        if (bundle.containsKey("FLAG")) {
            flag = bundle.getBoolean("FLAG");
        }
        webView.getSettings().setJavaScriptEnabled(true);     // 支持javascript
        webView.getSettings().setDomStorageEnabled(true);

        // 设置定位权限
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Every outcome answers the callback, and a cancelled dialog counts as a refusal.
                // Because retain is always false, the page can be asked again on a later request.
                new AlertDialog.Builder(getActivity())
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears as soon as a new load reports less.
                if (newProgress == 100) {
                    getProgressBar(WebViewFragment.this).setVisibility(View.GONE);
                } else {
                    if (View.GONE == getProgressBar(WebViewFragment.this).getVisibility()) {
                        getProgressBar(WebViewFragment.this).setVisibility(View.VISIBLE);
                    }
                    getProgressBar(WebViewFragment.this).setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.getSettings().setGeolocationDatabasePath(getActivity().getFilesDir().getPath());
        // File-URL cross-origin access is turned off on API 16 and up, the first level that has
        // these settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
        }


        View backView = rootView.findViewById(R.id.back_view);
        View reloadView = rootView.findViewById(R.id.reload_view);
        if (!flag) {
            backView.setVisibility(View.GONE);
            reloadView.setVisibility(View.GONE);
        } else {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing when there is no history; unlike goBack, it does not report
                    // that.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            });

            reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The content is hidden behind the loading view until onPageFinished shows it
                    // again.
                    contentView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    webView.reload();
                }
            });
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so analytics records the time this page is visible.
        MobclickAgent.onPageEnd("WebViewFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WebViewFragment");
    }
}
