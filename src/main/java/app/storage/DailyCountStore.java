package app.storage;

import android.content.Context;

import com.minofen.security.ZASecurity;

import app.device.DateUtil;
import app.payload.DailyCount;

import io.realm.Realm;

public class DailyCountStore {

    public static DailyCountStore instance = null;
    public String deviceId;
    public Realm realm;

    public static DailyCountStore getInstance(Context context){
        if(instance == null){
            instance = new DailyCountStore(context);
        }
        return instance;
    }

    public DailyCountStore(Context context) {

        deviceId = ZASecurity.getDeviceId(context);
        realm = RealmProvider.openRealm(context);
    }

    public int getCount(){
        DailyCount dailyCount = realm.where(DailyCount.class)
                .equalTo("deviceId", deviceId)
                .findFirst();

        if(dailyCount != null){
            return dailyCount.getCount();
        }else{
            return 0;
        }
    }


    public boolean incrementAndCheck() {
        // returns false once today's count goes above 3
        int count = 0;
        boolean isLimitReached = false;
        realm.beginTransaction();
        DailyCount dailyCount = realm.where(DailyCount.class)
                .equalTo("deviceId", deviceId)
                .findFirst();

        if(dailyCount == null){
            final DailyCount newDailyCount = new DailyCount();
            newDailyCount.setDeviceId(deviceId);
            newDailyCount.setCount(1);
            newDailyCount.setDate(DateUtil.getTodayDate());
            realm.insertOrUpdate(newDailyCount);

            // not reached
            isLimitReached = false;
        }else{
            count = dailyCount.getCount();
            String date = dailyCount.getDate();
            String currentDate = DateUtil.getTodayDate();
            if(currentDate.equals(date)){
                count = count + 1;
                if(count > 3){
                    isLimitReached = true;
                }
                dailyCount.setCount(count);

            }else{
                // reset count
                dailyCount.setCount(1);


            }
            realm.insertOrUpdate(dailyCount);
        }
        realm.commitTransaction();
        return !isLimitReached;
    }



}
