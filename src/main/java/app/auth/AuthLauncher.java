/*
 * Stores the caller's SDK id and version in SharedState, then hands the activity and callback to
 * the AuthClient singleton, which runs the check and reports the result through the callback.
 */
package app.auth;

import android.app.Activity;

import app.device.SharedState;
import app.auth.net.AuthCallback;
import app.auth.net.AuthClient;

public class AuthLauncher {
    public static int defaultErrorCode = 4;

    public static void check(Activity activity,String sdkId,int sdkVersion,final AuthCallback callback){
        SharedState.setSharedText(sdkId);
        SharedState.setSharedNumber(sdkVersion);
        AuthClient.getInstance().start2(activity,callback);
    }
}
