/*
 * Gates phone calls from WebViewFragment2 on the CALL_PHONE permission. checkCallPhonePermission
 * calls at once if the permission is held, and otherwise requests it with code 14.
 * onRequestPermissionsResult places the call only for that code, and only when the results verify
 * as granted.
 */
package app.fragments;

import permissions.dispatcher.PermissionUtils;

public final class WebViewPermissions {

    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

    static void checkCallPhonePermission(WebViewFragment2 target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), CALL_PHONE_PERMISSIONS)) {
            target.startCallPhone();
        } else {
            target.requestPermissions(CALL_PHONE_PERMISSIONS, 14);
        }
    }

    static void onRequestPermissionsResult(WebViewFragment2 target, int requestCode, int[] grantResults) {
        if (requestCode == 14 && PermissionUtils.verifyPermissions(grantResults)) {
            target.startCallPhone();
        }
    }
}
