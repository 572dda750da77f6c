/*
 * Branches on a result code string. "0" shows the screen through initView, and any other code,
 * null included, passes the message to resultCallBackWithFailuer.
 */
package app.screen;

import com.minofen.screen.ScreenInfoActivity;

public class ResultRunnable implements Runnable {
    public final ScreenInfoActivity activity;
    public final String code;
    public final String message;

    public ResultRunnable(ScreenInfoActivity activity, String code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (String.valueOf(0).equals(code)) {
            activity.initView();
        } else {
            activity.resultCallBackWithFailuer(message);
        }
    }
}
