/*
 * Pairs a Long order id with a Double price; as a binary floating value, 0.1 plus 0.2 does not
 * equal 0.3 exactly.
 */
package com.fennetor.protocol;

public class CsMTModifyGoodsPriceRequest {

    public Double goodsPrice;
    public Long orderId;

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

}
