/*
 * Shows one shared, centered toast with a custom full-width layout and cancels it after a chosen
 * delay. The two show overloads reject a null context, turn negative durations into short, and
 * call toast. toast reuses the single static Toast and restarts the cancel timer on the shared
 * handler before showing it.
 */
package com.common.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.R;

public class CustomToast {
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;
    public static Toast toast;
    public static Handler handler = new Handler();
    /**
     * Cancels whichever toast is current. toast posts it with a delay, so the display ends at the
     * requested time.
     */
    public static Runnable run = new Runnable() {
        public void run() {
            toast.cancel();
        }
    };

    public static void show(Context ctx, CharSequence text, int duration) {
        if (ctx != null) {
            // A negative duration becomes LENGTH_SHORT, which toast maps to 1000 ms.
            if (duration < 0) {
                duration = LENGTH_SHORT;
            }
            toast(ctx, text, duration);
            return;
        }
        throw new NullPointerException("The ctx is null!");
    }

    public static void show(Context ctx, int resid, int duration) {
        if (ctx != null) {
            if (duration < 0) {
                duration = LENGTH_SHORT;
            }
            toast(ctx, ctx.getResources().getString(resid), duration);
            return;
        }
        throw new NullPointerException("The ctx is null!");
    }

    public static void toast(Context ctx, CharSequence text, int duration) {
        ctx = ctx.getApplicationContext();
        // Drops the cancel scheduled by an earlier call, so a repeated call gets its own full
        // duration and is not cut off by the old timer.
        handler.removeCallbacks(run);
        // Only the two constants are mapped to milliseconds. Any other value is used as
        // milliseconds as it is: 2500 shows for 2.5 s, while 1 means 3000 ms, not 1 ms.
        switch (duration) {
            case LENGTH_SHORT:
                duration = 1000;
                break;
            case LENGTH_LONG:
                duration = 3000;
                break;
            default:
                break;
        }
        // After the first call the Toast and its inflated view are kept, so only the text changes.
        // Gravity and layout are set once.
        if (toast != null) {
            ((TextView) toast.getView().findViewById(R.id.text)).setText(text);
        } else {
            // Created with the long platform duration, so for the 1000 and 3000 ms cases the
            // delayed cancel ends it first.
            toast = Toast.makeText(ctx, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_custom_toast, null);
            // Full display width.
            android.view.ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
            ((LinearLayout) view.findViewById(R.id.ll_text_bg)).setLayoutParams(layoutParams);
            ((TextView) view.findViewById(R.id.text)).setText(text);
            toast.setView(view);
        }
        handler.postDelayed(run, (long) duration);
        toast.show();
    }
}
