/*
 * Adds runtime-permission flows for storage and camera, plus an on-demand location client, to an
 * activity. Each request method hands control to the generated permissions dispatcher. The
 * dispatcher calls the @NeedsPermission method when access is granted, or the @OnPermissionDenied
 * / @OnNeverAskAgain method when it is refused. Every path ends in handleStorage or handleCamera
 * with true or false. The dispatcher only sees the system dialog's answer because
 * onRequestPermissionsResult forwards it.
 */
package com.fennetor.customer.parent;

import android.Manifest;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import app.common.UserManager;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LinquParentActivity extends com.fennetor.frame.ParentActivity implements BDLocationListener {
    /**
     * Created lazily by initLocation and reused after that. It stays null until then, which is why
     * onDestroy checks it before unregistering and stopping.
     */
    public LocationClient locationClient = null;

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionGranted() {
        handleStorage(true);
    }

    /**
     * Receives true from onStoragePermissionGranted and false from both refusal callbacks. It is
     * empty here, so a subclass overrides it to act on the outcome.
     */
    public void handleStorage(boolean authorized) {
        //根据不同的请求，执行相关的操作。在这里，我们只是简单的处理
    }

    public void requestStoragePermission() {
        LinquParentActivityPermissionsDispatcher.onStoragePermissionGrantedWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestType, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestType, permissions, grantResults);
        // Forwarding lets the generated dispatcher match the request code and call the granted,
        // denied or never-ask method. Without it, none of them run after the system dialog closes.
        LinquParentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestType, grantResults);
    }

    public void initLocation() {
        if (null == locationClient) {
            locationClient = UserManager.createLocationClient(this);
        }
        // The client is created before the permission check because startLocation uses it without
        // a null check once access is granted.
        LinquParentActivityPermissionsDispatcher.startLocationWithPermissionCheck(this);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNeverAskAgain() {
        handleStorage(false);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
        handleStorage(false);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        handleCamera(false);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraPermissionDenied() {
        handleCamera(false);
    }

    public void handleCamera(boolean authorized) {

    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void startLocation() {
        locationClient.start();
        // Depends on locationClient already being set, so location should be started through
        // initLocation rather than by calling this directly.
        locationClient.requestLocation();
    }

    @Override
    public void onDestroy() {
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void openCamera() {
        handleCamera(true);
    }

    public void requestCameraPermission() {
        LinquParentActivityPermissionsDispatcher.openCameraWithPermissionCheck(this);
    }
}
