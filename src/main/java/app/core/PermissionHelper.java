/*
 * Requests READ_CONTACTS for a ParentActivity and calls its readContacts once the permission is
 * held, either at once or after the activity forwards the grant results here.
 */
package app.core;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.fennetor.frame.ParentActivity;

import permissions.dispatcher.PermissionUtils;

public final class PermissionHelper {

    public static final String[] CONTACTS_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS
    };

    public static void requestContactsPermission(ParentActivity activity) {
        // When the permission is already granted, contacts are read immediately and no request is
        // made.
        if (PermissionUtils.hasSelfPermissions(activity, CONTACTS_PERMISSIONS)) {
            activity.readContacts();
            return;
        }
        // 6 为联系人权限的请求码
        ActivityCompat.requestPermissions(
                activity,
                CONTACTS_PERMISSIONS,
                6
        );
    }

    public static void onPermissionResult(ParentActivity activity, int requestCode, int[] grantResults) {
        // Only request code 6, the one used above, is handled; any other code is ignored.
        if (requestCode != 6) {
            return;
        }
        // On denial nothing happens and readContacts is not called.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.readContacts();
        }
    }
}
