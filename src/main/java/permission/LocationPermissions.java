/*
 * Asks for fine and coarse location permission for a GuideActivity using request code 0, and calls
 * requestLocation either at once when both are already held or later when the permission result
 * passes verifyPermissions. handlePermissionResult has to be given the activity's permission
 * result for the second path to run.
 */
package permission;

import android.Manifest;

import com.fennetor.activity.GuideActivity;

public final class LocationPermissions {


  public static final String[] LOCATION_PERMISSIONS = new String[]{
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION};


  public static void handlePermissionResult(GuideActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // Matches the request code passed to requestPermissions below.
      case 0:
        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
          target.requestLocation();
        }
        break;
      default:
        break;
    }
  }

  public static void requestLocationPermission(GuideActivity target) {
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
      target.requestLocation();
    } else {
      androidx.core.app.ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 0);
    }
  }

}
