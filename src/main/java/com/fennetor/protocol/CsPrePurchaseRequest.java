package com.fennetor.protocol;

import java.util.List;

public class CsPrePurchaseRequest {
    public Long userId;
    public Double latitude;
    public Double longitude;
    public List<CsOrder> orders;
    public Boolean isBuyDeliverInsurance;
    public Integer paotuiChannelId;

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setIsBuyDeliverInsurance(Boolean isBuyDeliverInsurance) {
        this.isBuyDeliverInsurance = isBuyDeliverInsurance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOrders(List<CsOrder> orders) {
        this.orders = orders;
    }

    public void setPaotuiChannelId(Integer paotuiChannelId) {
        this.paotuiChannelId = paotuiChannelId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
