package com.fennetor.javascript;

/**
 * App facts handed to web pages as JSON by getAppInfo.
 */
public class TempAppInfo {
    public String device;
    public String platform;
    public int protocolVersion;
    public String version;
    public String app;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
