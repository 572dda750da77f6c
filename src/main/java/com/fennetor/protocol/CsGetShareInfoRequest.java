/*
 * Carries the parameters of a share-info lookup as public mutable fields with plain getters and
 * setters, and runs no checks of its own. Every field is a boxed type, so anything never set reads
 * back as null, and unboxing such a value throws NullPointerException.
 */
package com.fennetor.protocol;

public class CsGetShareInfoRequest {
    /**
     * Picks which kind of thing is being shared. Nothing in this class ties a constant to the id
     * fields it needs, so the consumer decides which of them must be set.
     */
    public static enum Type {
        App,
        Order,
        DeliverApp,
        MerchantApp,
        BaskOrder,
        AddEmployee,
        MerchantWxApp,
        CustomerWxApp,
        PresentCoupon,
        Sign,
    }

    public Integer accountCouponId;
    public Integer baskOrderId;
    /**
     * The explicit null initialisers match the default of the other fields, so all of them start
     * out null alike.
     */
    public Integer deliverId = null;
    public Long merchantId = null;
    public Type type = null;
    public Long userId = null;
    public Long orderId;

    public Integer getAccountCouponId() {
        return accountCouponId;
    }

    public Integer getBaskOrderId() {
        return baskOrderId;
    }

    public Integer getDeliverId() {
        return deliverId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Type getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAccountCouponId(Integer accountCouponId) {
        this.accountCouponId = accountCouponId;
    }

    public void setBaskOrderId(Integer baskOrderId) {
        this.baskOrderId = baskOrderId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
