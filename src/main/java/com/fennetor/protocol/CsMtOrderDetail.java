package com.fennetor.protocol;

public class CsMtOrderDetail {
    public Boolean foodName;
    public Integer count;
    public Double foodPrice;

    public Integer getCount() {
        return this.count;
    }

    public Boolean getFoodName() {
        return this.foodName;
    }

    public Double getFoodPrice() {
        return this.foodPrice;
    }
}
