/*
 * Holds one bill line of an order: a creation time as a Long, an item name, a price kept as a
 * String rather than a number, and a payment way as a String. No arithmetic is done here, so the
 * price text is passed on as given.
 */
package com.fennetor.protocol;

/**
 *
 * 订单账单的bean类
 */
public class CsOrderBill {
    public Long createTime;
    public String itemName;
    /**
     * Stored as text, so a caller that needs to add prices must parse this string first.
     */
    public String itemPrice;
    public String payWay;

    public Long getCreateTime() {
        return createTime;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
