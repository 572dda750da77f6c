package com.fennetor.protocol;

public class CsMtOrderDetail {
    public String foodName;
    public Integer count;
    public Double foodPrice;

    public Integer getCount() {
        return this.count;
    }

    public String getFoodName() {
        return this.foodName;
    }

    public Double getFoodPrice() {
        return this.foodPrice;
    }
}
