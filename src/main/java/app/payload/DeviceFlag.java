package app.payload;

import io.realm.RealmObject;

/**
 * Realm record holding the enabled flag of the current device.
 */
public class DeviceFlag extends RealmObject{

    public boolean enabled;

    public boolean isEnabled() {
        return getEnabled();
    }

    public void setDeviceId(String deviceId) {
        this.storeDeviceId(deviceId);
    }

    public void setEnabled(boolean enabled) {
        this.storeEnabled(enabled);
    }

    public void storeDeviceId(String deviceId){
    }

    public boolean getEnabled(){
        return this.enabled;
    }

    public void storeEnabled(boolean enabled){
        this.enabled = enabled;
    }

}
