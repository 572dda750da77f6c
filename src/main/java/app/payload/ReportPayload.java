package app.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload {
    public String appId;
    public String sdkId;
    public int sdkVersion;
    public String platform;
    public VisitRecord visitRecord;
    public DeviceInfo deviceInfo;

    public ReportPayload(){
        platform = "android";
    }

    public String getAppId() {
        return appId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getSdkId() {
        return sdkId;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public VisitRecord getVisitRecord() {
        return visitRecord;
    }

    public String toJson() {
        JSONObject visitObject = new JSONObject();
        try {
            visitObject.put("appId", this.getAppId());
            visitObject.put("SDKId", this.getSdkId());
            visitObject.put("SDKVersion", this.getSdkVersion());
            visitObject.put("platform", this.getPlatform());
            visitObject.put("visitRecord", new JSONObject(this.getVisitRecord().toJson()));
            visitObject.put("deviceInfo", new JSONObject(this.getDeviceInfo().toJson()));
        }catch (JSONException e) {
            e.printStackTrace();
        }finally {
            return visitObject.toString();
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setVisitRecord(VisitRecord visitRecord) {
        this.visitRecord = visitRecord;
    }
}
