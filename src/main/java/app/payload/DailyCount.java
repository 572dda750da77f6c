package app.payload;

import io.realm.RealmObject;

/**
 * Realm record holding the count of the device for a given date.
 */
public class DailyCount extends RealmObject{

    public String date;

    public int count;

    public String getDate() {
        return this.readDate();
    }

    public int getCount() {
        return this.readCount();
    }

    public void setDeviceId(String deviceId) {
        this.storeDeviceId(deviceId);
    }

    public void setDate(String date) {
        this.storeDate(date);
    }

    public void setCount(int count){
        this.storeCount(count);
    }


    public void storeDeviceId(String deviceId){
    }

    public void storeCount(int count){
        this.count = count;
    }

    public String readDate(){
        return this.date;
    }

    public int readCount(){
        return this.count;
    }

    public void storeDate(String date){
        this.date = date;
    }


}
