/*
 * Request naming an order correction by an Integer id plus Long merchant and order ids, all boxed
 * and null until set.
 */
package com.fennetor.protocol;

public class CsGetOrderCorrectRequest {
    /**
     * id is an Integer while the other two ids are Long, so they do not share one numeric type.
     */
    public Integer id;
    public Long merchantId;
    public Long orderId;

    public Integer getId() {
        return this.id;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
