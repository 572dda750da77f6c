package app.permissions;

import permissions.dispatcher.PermissionUtils;

/**
 * @Title: CallPhonePermission
 */
public final class CallPhonePermission {
    public static final String[] callPhonePermissions = new String[]{"android.permission.CALL_PHONE"};
    private static final int REQUEST_CALLPHONE = 13;

    /**
     * With the permission held, dials at once. Otherwise asks through the fragment with code 13,
     * so the result arrives in the fragment's permission result callback, not the activity's, which
     * hands it to onRequestPermissionsResult here.
     */
    public static void requestCallPhone(ListPageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), callPhonePermissions)) {
            target.startCallPhone();
        } else {
            target.requestPermissions(callPhonePermissions, REQUEST_CALLPHONE);
        }
    }

    public static void onRequestPermissionsResult(ListPageFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CALLPHONE && PermissionUtils.verifyPermissions(grantResults)) {
            target.startCallPhone();
        }
    }

}
