/*
 * Runs three actions behind Android runtime permission checks: placing a phone call, using the
 * camera, and writing storage. Each *WithPermissionCheck method either calls the fragment's action
 * at once when the permission is already held, or asks the fragment to request it under a fixed
 * request code. The fragment must forward its onRequestPermissionsResult to this class. That
 * method matches the code and then calls the action, a never-ask-again handler or a denied
 * handler.
 */
package com.hyphenate.easeui.ui;

import permissions.dispatcher.PermissionUtils;

// Fragment 权限
public final class EaseChatFragmentPermissionsDispatcher {

    public static final String[] PERMISSION_STARTCALLPHONE = new String[] {"android.permission.CALL_PHONE"};
    /**
     * The request codes 0, 1 and 2 are the only key linking a result back to its action, so they
     * must stay distinct from any other codes the fragment requests.
     */
    public static final int REQUEST_STARTCALLPHONE = 0;

    public static final String[] PERMISSION_TAKECAMERA = new String[] {"android.permission.CAMERA"};
    public static final int REQUEST_TAKECAMERA = 1;

    /**
     * Both storage permissions are requested and checked as one group, so the write action runs
     * only when the grant results pass for the pair.
     */
    public static final String[] PERMISSION_WRITESTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final int REQUEST_WRITESTORAGE = 2;

    public static void onRequestPermissionsResult(EaseChatFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // A refused call-phone request has no else branch, so denial simply does nothing.
            case REQUEST_STARTCALLPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startCallPhone();
                }
                break;
            case REQUEST_TAKECAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.takeCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSION_TAKECAMERA)) {
                    fragment.onTakeCameraNeverAskAgain();
                } else {
                    fragment.onTakeCameraDenied();
                }
                break;
            case REQUEST_WRITESTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.writeStorage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSION_WRITESTORAGE)) {
                    fragment.onStorageNeverAskAgain();
                } else {
                    fragment.onStorageDenied();
                }
                break;
            // Unknown codes are ignored, so results for other requests pass through harmlessly.
            default:
                break;
        }
    }

    public static void startCallPhoneWithPermissionCheck(EaseChatFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSION_STARTCALLPHONE)) {
            fragment.startCallPhone();
        } else {
            // The request goes through the fragment itself, so the answer comes back to the
            // fragment's own onRequestPermissionsResult, which must call the method above.
            fragment.requestPermissions(PERMISSION_STARTCALLPHONE, REQUEST_STARTCALLPHONE);
        }
    }

    public static void takeCameraWithPermissionCheck(EaseChatFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSION_TAKECAMERA)) {
            fragment.takeCamera();
        } else {
            fragment.requestPermissions(PERMISSION_TAKECAMERA, REQUEST_TAKECAMERA);
        }
    }

    public static void writeStorageWithPermissionCheck(EaseChatFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSION_WRITESTORAGE)) {
            fragment.writeStorage();
        } else {
            fragment.requestPermissions(PERMISSION_WRITESTORAGE, REQUEST_WRITESTORAGE);
        }
    }
}
