package app.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public String deviceId;
    public String osType ;
    public String deviceModel;
    public String deviceBrand;
    public String osInfo;
    public String deviceManufacturer;
    public String osVersion;
    public String deviceUser;
    public String locale;
    public String baseBandVersion;
    public String kernelVersion ;
    public String cpu;
    public String memory;
    public String connectType;
    public String screenResolution;
    public int emulator;
    public int jailbroken;
    public String deviceFamily ;
    public String appVersion ;
    public String phoneNumber ;
    public String androidVersion ;

    public DeviceInfo(){
        deviceId =  "";
        osType = "";
        deviceModel = "";
        deviceBrand = "";
        osInfo = "";
        deviceManufacturer =  "";
        osVersion = "";
        androidVersion = "" ;
        deviceUser= "";
        deviceFamily = "" ;
        locale =  "";
        baseBandVersion = "";
        kernelVersion = "";
        cpu =  "";
        memory =  "";
        screenResolution = "";
        connectType = "";
        appVersion = "";
        phoneNumber = "";
        jailbroken =  0;
        emulator =  0;

    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public void setEmulator(int emulator) {
        this.emulator = emulator;
    }

    public void setJailbroken(int jailbroken) {
        this.jailbroken = jailbroken;
    }

    public void setKernelVersion(String kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBaseBandVersion() {
        return baseBandVersion;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getCpu() {
        return cpu;
    }

    public String getDeviceFamily() {
        return deviceFamily;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public int getEmulator() {
        return emulator;
    }

    public int getJailbroken() {
        return jailbroken;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    public String getLocale() {
        return locale;
    }

    public String getMemory() {
        return memory;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public String toJson() {
        JSONObject deviceInfoJson = new JSONObject();
        try {
            deviceInfoJson.put("deviceId", this.getDeviceId());
            deviceInfoJson.put("osType", this.getOsType());
            deviceInfoJson.put("deviceModel", this.getDeviceModel());
            deviceInfoJson.put("deviceManufacturer", this.getDeviceBrand());
            deviceInfoJson.put("osInfo", this.getOsInfo());
            deviceInfoJson.put("deviceName", this.getDeviceManufacturer());
            deviceInfoJson.put("osVersion", this.getOsVersion());
            deviceInfoJson.put("deviceUser", this.getDeviceUser());
            deviceInfoJson.put("deviceFamily", this.getDeviceFamily());
            deviceInfoJson.put("locate", this.getLocale());
            deviceInfoJson.put("baseBandVersion", this.getBaseBandVersion());
            deviceInfoJson.put("cpu", this.getCpu());
            deviceInfoJson.put("memory", this.getMemory());
            deviceInfoJson.put("screenResolution", this.getScreenResolution());
            deviceInfoJson.put("connectType", this.getConnectType());
            deviceInfoJson.put("appVersion", this.getAppVersion());
            deviceInfoJson.put("phoneNumber", this.getPhoneNumber());
            deviceInfoJson.put("isJailbroken", this.getJailbroken());
            deviceInfoJson.put("isEmulator", this.getEmulator());
            deviceInfoJson.put("KernelVersion", this.getKernelVersion());
            deviceInfoJson.put("AndroidVersion", this.getAndroidVersion());
        }catch (JSONException e) {
            e.printStackTrace();
        }finally {
            return deviceInfoJson.toString();
        }
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBaseBandVersion(String baseBandVersion) {
        this.baseBandVersion = baseBandVersion;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }
}
