/*
 * Holds one batch code record as plain data. Every field is public and also has a getter and
 * setter, so both routes read and write the same value. Instances are carried by
 * CsGetHemaBatchOrderDetailResponse and CsGetHemaWaybillDetailResponse, and in the batchOrders
 * list of CsHemaDealSearchResponse.
 */
package com.fennetor.protocol.hema;

/**
 * 小程序批量码实体
 */
public class CsBatchOrder {
    /**
     * A boxed Long, so an id that was never set is null rather than 0. Unboxing it into a long in
     * that case throws NullPointerException.
     */
    public Long orderId;//批量码id
    public String shortBatchId;//短批量码
    public String batchId;//批量码
    public String areaName;//配送区域
    public String sotreName;//门店名称
    /**
     * The only primitive field in this class, so it reads 0 when never set and can never be null.
     */
    public int waybillNum;//订单数量
    public Byte status;//状态
    /** 运单到站状态 */
    public Byte arriveStatus;
    /** 上次到站时间 */
    public Long lastArriveTime;
    /** 包裹数量 */
    public Byte packageNumber;

    public String getAreaName() {
        return areaName;
    }

    public Byte getArriveStatus() {
        return arriveStatus;
    }

    public String getBatchId() {
        return batchId;
    }

    public Long getLastArriveTime() {
        return lastArriveTime;
    }

    public Long getOrderId() {
        return orderId;
    }

    /**
     * Byte holds only -128 to 127, so a package count above 127 cannot be stored here.
     */
    public Byte getPackageNumber() {
        return packageNumber;
    }

    public String getShortBatchId() {
        return shortBatchId;
    }

    public String getSotreName() {
        return sotreName;
    }

    public Byte getStatus() {
        return status;
    }

    public int getWaybillNum() {
        return waybillNum;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setArriveStatus(Byte arriveStatus) {
        this.arriveStatus = arriveStatus;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setLastArriveTime(Long lastArriveTime) {
        this.lastArriveTime = lastArriveTime;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPackageNumber(Byte packageNumber) {
        this.packageNumber = packageNumber;
    }

    public void setShortBatchId(String shortBatchId) {
        this.shortBatchId = shortBatchId;
    }

    public void setSotreName(String sotreName) {
        this.sotreName = sotreName;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setWaybillNum(int waybillNum) {
        this.waybillNum = waybillNum;
    }
}
