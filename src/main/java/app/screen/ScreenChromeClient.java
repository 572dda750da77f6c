/*
 * WebView chrome client whose two overrides only delegate to the superclass; the constructor
 * ignores its activity argument, so no state is kept.
 */
package app.screen;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.minofen.screen.ScreenInfoActivity;

public class ScreenChromeClient extends WebChromeClient {

    public ScreenChromeClient(ScreenInfoActivity activity) {
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String title, JsResult result) {
        return super.onJsAlert(webView, s, title, result);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }
}
