/*
 * Records one fee income entry, linking an id, a deliver id and an order id to an amount, a
 * creation time and a Byte type. It is a plain serializable holder whose fields start null and
 * change only through setters.
 */
package com.welrotra.datatype.commerce;

import java.io.Serializable;
import java.util.Date;

public class DeliverFeeIncome implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Byte codes whose width matches the type field; nothing here checks that type holds one of
     * them.
     */
    public static final byte TYPE_OFFLINE_PAY = 0;

    public static final byte TYPE_ONLINE_PAY = 1;

    public Integer id = null;

    public Integer deliverId = null;

    public Long orderId = null;

    public Float income = null; // 收入

    /**
     * Creation time is held twice, as a Date here and as a Long in createTime2; the setters write
     * each independently, so the two can disagree unless the caller sets both.
     */
    public Date createTime = null;

    public Long createTime2 = null;

    public Byte type = null;

    public Date getCreateTime() {
        return createTime;
    }

    public Long getCreateTime2() {
        return createTime2;
    }

    public Integer getDeliverId() {
        return deliverId;
    }

    public Integer getId() {
        return id;
    }

    public Float getIncome() {
        return income;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Byte getType() {
        return type;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTime2(Long createTime2) {
        this.createTime2 = createTime2;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIncome(Float income) {
        this.income = income;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setType(Byte type) {
        this.type = type;
    }

}
