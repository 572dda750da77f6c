/*
 * Runtime permission checks for a ParentActivity covering contacts, audio recording, phone calls,
 * location, camera and storage. Each request method calls the activity's matching method at once
 * if every listed permission is already held. Otherwise it asks the system with a code from 7 to
 * 12. The activity must pass the code and grant results to handleResult, which calls the same
 * method on a full grant. For audio, camera and storage, a denial goes to separate denied and
 * never-ask-again callbacks. For contacts, phone and location, a denial is dropped without any
 * callback.
 */
package app.permissions;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.parent.ParentActivity;

import androidx.core.app.ActivityCompat;
import permissions.dispatcher.PermissionUtils;

/**
 * @Title: ParentPermissionHandler
 */
public final class ParentPermissionHandler {
    public static final String[] contactsPermissions = new String[]{"android.permission.READ_CONTACTS"};
    public static final String[] audioPermissions = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String[] phonePermissions = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Every entry in a group must be granted, both when checking whether it is held and when
     * verifying a result, before the action runs.
     */
    public static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * These codes do not overlap ActivityPermissionHandler's 3 to 5 or CallPhonePermission's 13,
     * so one activity can route results from several of these classes without them clashing.
     */
    private static final int REQUEST_CONTACTS = 7;
    private static final int REQUEST_AUDIO = 8;
    private static final int REQUEST_PHONE = 9;
    private static final int REQUEST_LOCATION = 10;
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_STORAGE = 12;

    /**
     * Any code outside 7 to 12 is ignored. The generic parameter only lets ParentActivity types
     * with any JsonModel model be passed; it plays no part in the dispatch.
     */
    public static <T extends JsonModel> void handleResult(ParentActivity<T> activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CONTACTS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A grant calls requestContactsPermission, the same method requestContacts
                    // calls when the permission is already held.
                    activity.requestContactsPermission();
                }
                break;
            case REQUEST_AUDIO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.requestRecordAudioPermission();
                } else {
                    // 用户选择了不再询问 （false）用户点击拒绝权限
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, audioPermissions)) {
                        activity.onRecordAudioNeverAskAgain();
                    } else {
                        activity.onRecordAudioPermissionDenied();
                    }
                }
                break;
            case REQUEST_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A denied phone request is dropped with no callback.
                    activity.callPhone();
                }
                break;
            case REQUEST_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.startLocation();
                }
                break;
            case REQUEST_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.openCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                        activity.onCameraNeverAskAgain();
                    } else {
                        activity.onCameraPermissionDenied();
                    }
                }
                break;
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // A grant calls requestStoragePermission, the same method requestStorage calls
                    // directly when both storage permissions are already held.
                    activity.requestStoragePermission();
                } else {
                    // The check covers both storage permissions; a false result is treated as
                    // never-ask-again.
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
     * Checks permission READ_CONTACTS.
     *
     * @param target The target.
     */
    public static <T extends JsonModel> void requestContacts(ParentActivity<T> target) {
        if (PermissionUtils.hasSelfPermissions(target, contactsPermissions)) {
            // When the permission is already held, no system dialog is shown and handleResult is
            // never involved.
            target.requestContactsPermission();
        } else {
            ActivityCompat.requestPermissions(target, contactsPermissions, REQUEST_CONTACTS);
        }
    }

    /**
     * Checks permission RECORD_AUDIO.
     *
     * @param target The target.
     */
    public static <T extends JsonModel> void requestAudio(ParentActivity<T> target) {
        if (PermissionUtils.hasSelfPermissions(target, audioPermissions)) {
            target.requestRecordAudioPermission();
        } else {
            // The result is delivered later through the activity's permission callback with code
            // 8.
            ActivityCompat.requestPermissions(target, audioPermissions, REQUEST_AUDIO);
        }
    }

    /**
     * Checks permission CALL_PHONE.
     *
     * @param target The target.
     */
    public static <T extends JsonModel> void requestPhone(ParentActivity<T> target) {
        if (PermissionUtils.hasSelfPermissions(target, phonePermissions)) {
            target.callPhone();
        } else {
            // Requests CALL_PHONE for the activity. CallPhonePermission asks for the same
            // permission through a fragment with a different code, so each caller's result reaches
            // its own handler.
            ActivityCompat.requestPermissions(target, phonePermissions, REQUEST_PHONE);
        }
    }

    /**
     * Checks permission ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION .
     *
     * @param target The target.
     */
    public static <T extends JsonModel> void requestLocation(ParentActivity<T> target) {
        if (PermissionUtils.hasSelfPermissions(target, locationPermissions)) {
            target.startLocation();
        } else {
            // Asks for both location permissions together; the grant is checked as a whole in
            // handleResult.
            ActivityCompat.requestPermissions(target, locationPermissions, REQUEST_LOCATION);
        }
    }

    /**
     * Checks permission CAMERA.
     *
     * @param target The target.
     */
    public static <T extends JsonModel> void requestCamera(ParentActivity<T> target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else {
            // On denial, handleResult separates never-ask-again from a plain denial through the
            // rationale check.
            ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CAMERA);
        }
    }

    /**
     * Checks permission READ_EXTERNAL_STORAGE , WRITE_EXTERNAL_STORAGE
     *
     * @param target The target.
     */
    public static <T extends JsonModel> void requestStorage(ParentActivity<T> target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.requestStoragePermission();
        } else {
            // Both storage permissions are requested together, and the granted path runs only if
            // both are granted.
            ActivityCompat.requestPermissions(target, storagePermissions, REQUEST_STORAGE);
        }
    }
}
