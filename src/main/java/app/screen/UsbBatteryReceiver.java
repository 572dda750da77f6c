/*
 * Broadcast receiver for the screen page that records USB connection changes in JSInterface and,
 * on connect, calls a page script in the WebView.
 */
package app.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.minofen.screen.JSInterface;
import com.minofen.screen.ScreenInfoActivity;

public class UsbBatteryReceiver extends BroadcastReceiver {
    public final ScreenInfoActivity activity;

    public UsbBatteryReceiver(ScreenInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.hardware.usb.action.USB_STATE")) {
            // A missing "connected" extra counts as connected.
            boolean lastUsbState = intent.getBooleanExtra("connected", true);
            JSInterface.setUsbState(lastUsbState);
            if(lastUsbState){
                // The script runs only on a connect event and only once the WebView exists.
                if (null != activity.mWebview) {
                    activity.mWebview.loadUrl("javascript:riskyOperation(2)"); //调用js方法riskyOperation()
                }
            }
        }
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        }
    }

}
