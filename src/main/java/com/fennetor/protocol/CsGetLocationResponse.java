package com.fennetor.protocol;

import java.util.List;

public class CsGetLocationResponse extends AbstractActionResponse {
    public List<CsMerchant> merchants;
    public Double latitude;
    public Double longitude;
    public Boolean remindOrderEnable;
    public String tipMessage;

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public List<CsMerchant> getMerchants() {
        return this.merchants;
    }

    public Boolean getRemindOrderEnable() {
        return this.remindOrderEnable;
    }

    public String getTipMessage() {
        return this.tipMessage;
    }
}
