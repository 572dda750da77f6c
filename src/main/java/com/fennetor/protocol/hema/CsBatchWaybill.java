/*
 * Describes one waybill inside a batch: receiver contact and position, time values, SKU counts,
 * and a status byte meant to match one of the STATUS_ constants declared below. Public fields and
 * their getter and setter pairs share the same storage. One instance appears alone in
 * CsGetHemaWaybillDetailResponse, and lists of them appear in the batch detail and deal search
 * responses.
 */
package com.fennetor.protocol.hema;

import java.util.List;

/**
 * 小程序运单实体
 */
public class CsBatchWaybill {
    /** 待处理 */
    public final static byte STATUS_WAITING = 0;
    /** 已取消 */
    public final static byte STATUS_CANCEL = -1;
    /** 已完成 */
    public final static byte STATUS_DONE = 2;
    /** 已领单 */
    public final static byte STATUS_ACCEPTED = 4;
    /** 已取货 */
    public final static byte STATUS_PICKUPED = 5;
    /** 部分完成 */
    public final static byte STATUS_PART_DONE = 6;
    /** 已搁置 */
    public final static byte STATUS_HANG_UP = 7;
    /** 已拒单 */
    public final static byte STATUS_REJECT = 8;
    /** 已离店 */
    public final static byte STATUS_LEAVE_STORE = 10;

    /** 运单Id */
    public Long waybillId;
    /**
     * This orderId is a String, while CsBatchOrder.orderId is a Long, so the two cannot be
     * compared or copied across without converting.
     */
    public String orderId;//订单号
    public String receiver;//订单收货人
    public String receiverPhone;//收货人电话
    public String receiverAddress;//收货人地址
    /** 留言 */
    public String orderRemark;
    /** 完成时间 */
    public Long doneTime;
    /** 最晚送达时间 */
    public Long latestArrvieTime;
    /** 可处理的最大sku数 */
    public Integer canDoneNum;
    /**订单下所有sku的数量 */
    public Integer skuNum;
    /** 订单状态 */
    public Byte status;
    /** 状态名称 */
    public String statusName;

    //物流状态value
    public String deliverStatusValue;

    //物流状态名称
    public String deliverStatusName;

    /**
     * Boxed time values stay null until set, which lets a reader tell an absent time apart from 0.
     */
    public Long cancelTime;
    public Long rejectTime;
    /**
     * The list is null until set, so code that iterates it must check for null first.
     */
    public List<String> fillibleSkus;
    /** 收货人纬度 */
    public Double latitude;
    /** 收货人经度 */
    public Double longitude;

    /**
     * An Integer that may be null. Nothing in this class enforces any relation between this count
     * and skuNum.
     */
    public Integer getCanDoneNum() {
        return canDoneNum;
    }

    public Long getCancelTime() {
        return cancelTime;
    }

    public String getDeliverStatusName() {
        return deliverStatusName;
    }

    public String getDeliverStatusValue() {
        return deliverStatusValue;
    }

    public Long getDoneTime() {
        return doneTime;
    }

    public List<String> getFillibleSkus() {
        return fillibleSkus;
    }

    public Long getLatestArrvieTime() {
        return latestArrvieTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public Long getRejectTime() {
        return rejectTime;
    }

    public Integer getSkuNum() {
        return skuNum;
    }

    /**
     * Returns a Byte. Comparing it with a STATUS_ constant using == unboxes it and throws
     * NullPointerException when it is null. The constants are not contiguous: -1, 0, 2, then 4
     * through 8, then 10. So a status of 1, 3 or 9 matches none of them.
     */
    public Byte getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public Long getWaybillId() {
        return waybillId;
    }

    public void setCanDoneNum(Integer canDoneNum) {
        this.canDoneNum = canDoneNum;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setDeliverStatusName(String deliverStatusName) {
        this.deliverStatusName = deliverStatusName;
    }

    public void setDeliverStatusValue(String deliverStatusValue) {
        this.deliverStatusValue = deliverStatusValue;
    }

    public void setDoneTime(Long doneTime) {
        this.doneTime = doneTime;
    }

    public void setFillibleSkus(List<String> fillibleSkus) {
        this.fillibleSkus = fillibleSkus;
    }

    public void setLatestArrvieTime(Long latestArrvieTime) {
        this.latestArrvieTime = latestArrvieTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRejectTime(Long rejectTime) {
        this.rejectTime = rejectTime;
    }

    public void setSkuNum(Integer skuNum) {
        this.skuNum = skuNum;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setWaybillId(Long waybillId) {
        this.waybillId = waybillId;
    }
}
