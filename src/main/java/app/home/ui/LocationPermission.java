/*
 * Checks and requests fine and coarse location permission for a HomeFragment. When the permissions
 * are already held or are granted, it starts location. A denial is routed to a never-ask-again
 * callback or a denied callback. Request code 1 is the only code the result handler acts on, so
 * HomeFragment's permission results need to be forwarded here with that code.
 */
package app.home.ui;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermission {

    public static final String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static void requestLocationPermission(final HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), LOCATION_PERMISSIONS)) {
            target.startLocation();
        } else {
            // Code 1 is the one case handled in onRequestPermissionsResult below.
            target.requestPermissions(LOCATION_PERMISSIONS, 1);
        }
    }

    public static void onRequestPermissionsResult(final HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
            default:
                break;
        }
    }
}
