package app.permissions;

import com.fennetor.customer.parent.LinquParentActivity;

import compat.core.app.PermissionCompat;
import helper.permission.PermissionHelper;

/**
 * @Title: ActivityPermissionHandler
 * @Description: activity permission
 */
public final class ActivityPermissionHandler {
    /**
     * Routes runtime permission results for LinquParentActivity by request code.
     */
    public static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Codes 3 to 5 differ from ParentPermissionHandler's 7 to 12 and CallPhonePermission's 13, so
     * the code alone identifies the request.
     */
    private static final int REQUEST_LOCATION = 3;
    private static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_STORAGE = 5;

    /**
     * Unknown codes are ignored. A location denial calls nothing back; camera and storage denials
     * are split into plain denial and never-ask-again.
     */
    public static void handleResult(LinquParentActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (PermissionHelper.verifyGranted(grantResults)) {
                    activity.startLocation();
                }
                break;
            case REQUEST_CAMERA:
                if (PermissionHelper.verifyGranted(grantResults)) {
                    activity.openCamera();
                } else {
                    // After a denial, a false rationale check means the user chose not to be asked
                    // again, and true means a plain refusal.
                    if (!PermissionHelper.shouldShowRationale(activity, cameraPermissions)) {
                        // 用户选择了不再询问 （false）用户点击拒绝权限
                        activity.onCameraNeverAskAgain();
                    } else {
                        activity.onCameraPermissionDenied();
                    }
                }
                break;
            case REQUEST_STORAGE:
                if (PermissionHelper.verifyGranted(grantResults)) {
                    activity.onStoragePermissionGranted();
                } else {
                    // Same split as camera, checked over both storage permissions.
                    if (!PermissionHelper.shouldShowRationale(activity, storagePermissions)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStoragePermissionDenied();
                    }
                }
                break;
        }
    }

    /**
     * Checks permission ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION.
     *
     * @param target The target.
     */
    public static void requestLocation(LinquParentActivity target) {
        // When the permissions are already held, the action runs at once. Otherwise the result
        // comes back through handleResult with the same code.
        if (PermissionHelper.hasPermissions(target, locationPermissions)) {
            target.startLocation();
        } else {
            PermissionCompat.requestPermissions(target, locationPermissions, REQUEST_LOCATION);
        }
    }

    /**
     * Checks permission CAMERA.
     *
     * @param target The target.
     */
    public static void requestCamera(LinquParentActivity target) {
        if (PermissionHelper.hasPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            PermissionCompat.requestPermissions(target, cameraPermissions, REQUEST_CAMERA);
        }
    }

    /**
     * Checks permission WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE.
     *
     * @param target The target.
     */
    public static void requestStorage(LinquParentActivity target) {
        // Both read and write storage permissions must be held to skip the prompt.
        if (PermissionHelper.hasPermissions(target, storagePermissions)) {
            target.onStoragePermissionGranted();
        } else {
            PermissionCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
        }
    }

}
