package com.fennetor.protocol;

public class CsAddPreferMerchantRequest {
    public String address;
    public String name;
    public Long userId;

    public String getAddress() {
        return this.address;
    }

    public String getName() {
        return this.name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
