/*
 * Runtime permission checks for a LinquParentActivity covering location, camera and storage. Each
 * request method runs the activity's action at once if every listed permission is already held.
 * Otherwise it asks the system with request code 3, 4 or 5. handleResult must then be given that
 * code and the grant results. For camera and storage it also tells the activity whether the user
 * denied the request or chose not to be asked again.
 */
package app.permissions;

import com.fennetor.customer.parent.LinquParentActivity;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

/**
 * @Title: ActivityPermissionHandler
 * @Description: activity permission
 */
public final class ActivityPermissionHandler {
    /**
     * hasSelfPermissions requires both entries to be granted, so holding only the coarse
     * permission still triggers a request.
     */
    public static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * handleResult tells the requests apart by these codes alone, so no other permission request
     * in the activity may reuse them.
     */
    private static final int REQUEST_LOCATION = 3;
    private static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_STORAGE = 5;

    /**
     * Codes other than 3, 4 and 5 are ignored. verifyPermissions succeeds only when every result
     * is granted.
     */
    public static void handleResult(LinquParentActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // A denied location request gets no callback at all; only a grant starts location.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startLocation();
                }
                break;
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else {
                    // Right after a denial, a false rationale result means the user chose not to
                    // be asked again, so the system dialog will not appear on later requests. A
                    // true result means a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                        // 用户选择了不再询问 （false）用户点击拒绝权限
                        activity.onCameraNeverAskAgain();
                    } else {
                        activity.onCameraPermissionDenied();
                    }
                }
                break;
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStoragePermissionGranted();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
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
        // The already-granted path calls the same activity method as a granted result, so the
        // action runs once in either case.
        if (PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, locationPermissions, REQUEST_LOCATION);
        }
    }

    /**
     * Checks permission CAMERA.
     *
     * @param target The target.
     */
    public static void requestCamera(LinquParentActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CAMERA);
        }
    }

    /**
     * Checks permission WRITE_EXTERNAL_STORAGE READ_EXTERNAL_STORAGE.
     *
     * @param target The target.
     */
    public static void requestStorage(LinquParentActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.onStoragePermissionGranted();
        } else {
            // The result arrives later through the activity's permission callback, which must pass
            // it to handleResult.
            ActivityCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
        }
    }

}
