/*
 * Retry button handler: it hides the error view, shows the WebView again and reloads webUrl, and
 * does nothing while mWebview is null.
 */
package app.screen;

import android.view.View;

import com.minofen.screen.ScreenInfoActivity;

public class RetryClickListener implements View.OnClickListener {
    public final ScreenInfoActivity activity;

    public RetryClickListener(ScreenInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null != activity.mWebview) {
            activity.badView.setVisibility(View.GONE);
            activity.mWebview.setVisibility(View.VISIBLE);
            activity.mWebview.loadUrl(activity.webUrl);
        }
    }
}
