package app.storage;

import android.content.Context;

import com.minofen.security.ZASecurity;

import app.payload.DeviceFlag;

import io.realm.Realm;

public class DeviceFlagStore {

    public static DeviceFlagStore instance = null;
    public String deviceId;
    public Realm realm;

    public static DeviceFlagStore getInstance(Context context){
        if(instance == null){
            instance = new DeviceFlagStore(context);
        }
        return instance;
    }

    public DeviceFlagStore(Context context){
        deviceId = ZASecurity.getDeviceId(context);
        realm = RealmProvider.openRealm(context);
    }


    public void clear() {
        realm.beginTransaction();
        realm.delete(DeviceFlag.class);
        realm.commitTransaction();
    }

    public void save(DeviceFlag deviceFlag){
        realm.beginTransaction();
        realm.insertOrUpdate(deviceFlag);
        realm.commitTransaction();
    }

    public final DeviceFlag findFlag(){
        DeviceFlag flag = realm.where(DeviceFlag.class)
                .equalTo("deviceID", deviceId)
                .findFirst();

        return flag;
    }

    public boolean isEnabled() {
        DeviceFlag flag = findFlag();
        if(flag == null){
            return false;
        }else{
            return flag.isEnabled();
        }
    }


    public void enable() {

        DeviceFlag deviceFlag = new DeviceFlag();
        deviceFlag.setEnabled(true);
        deviceFlag.setDeviceId(deviceId);
        save(deviceFlag);
    }
}
