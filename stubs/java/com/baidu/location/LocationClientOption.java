// Stand-in for the Baidu Location SDK's LocationClientOption (not served by Maven Central): what a fix should include.
package com.baidu.location;

public class LocationClientOption {

    boolean isNeedAddress;
    boolean isNeedLocationPoiList;

    public void setOpenGps(boolean openGps) {
    }

    public void setAddrType(String addrType) {
        isNeedAddress = "all".equals(addrType);
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
