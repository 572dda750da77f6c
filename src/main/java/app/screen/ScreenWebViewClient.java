/*
 * Keeps the screen page's WebView in step with an error view and decides where each navigated URL
 * goes: phone links go to the activity, some links go to outside apps, and the rest load in place.
 */
package app.screen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minofen.screen.ScreenInfoActivity;

public class ScreenWebViewClient extends WebViewClient {

    public final ScreenInfoActivity activity;

    public ScreenWebViewClient(ScreenInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("ScreenInfoActivity", "WebView onPageFinished ");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new load hides the error view that onReceivedError shows; making the WebView visible
        // again is left to RetryClickListener.
        activity.badView.setVisibility(View.GONE);
        Log.d("ScreenInfoActivity", "WebView load url is : " + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        activity.mWebview.setVisibility(View.GONE);
        activity.badView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load rather than proceeding.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            activity.callTel(url);
        } else if (url.contains("weixin://")
                // Only pages of the screen page's host get the bridge; other sites open outside.
                || url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(activity.webUrl).getHost())) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
        // Returning true in every branch stops the WebView from also loading the URL by itself.
        return true;
    }
}
