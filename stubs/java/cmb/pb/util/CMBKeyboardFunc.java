// Stand-in for the China Merchants Bank keyboard SDK's CMBKeyboardFunc (not served by Maven Central): it handles no URL, so the web view loads every URL itself.
package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

public class CMBKeyboardFunc {

    public CMBKeyboardFunc(Activity activity) {
    }

    public boolean HandleUrlCall(WebView webView, String url) {
        return false;
    }
}
