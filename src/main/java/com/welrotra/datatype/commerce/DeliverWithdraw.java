/*
 * Models one withdrawal request: who asked, how much, its status and type, when it was created and
 * ended, and failure and quick-withdraw details. Status and type are Byte fields, and the STATUS_
 * and TYPE_ byte constants declared here are not referenced by any method, so no transition
 * between codes is enforced. Every field changes only through its setter, and times appear both as
 * Date and as Long companions that are stored separately.
 */
package com.welrotra.datatype.commerce;

import java.io.Serializable;
import java.util.Date;

public class DeliverWithdraw implements Serializable {

    public static final long serialVersionUID = 1L;

    /**
     * Status codes are not contiguous: 0 to 4, then 10, 11 and 15, so code that loops over or
     * range-checks statuses must list these values rather than assume one span.
     */
    public static final byte STATUS_PROCESSING = 0;

    public static final byte STATUS_COMPLETED = 1;

    public static final byte STATUS_TRANSFERRED = 2;

    public static final byte STATUS_FAILED = 3;

    public static final byte STATUS_FROZEN = 4;
    
    public static final byte STATUS_PENDING_PAY = 10;
    
    public static final byte STATUS_PENDING_QUERY = 11;
    
    public static final byte STATUS_FIXED = 15;
    
    /**
     * Type codes run 0 to 3 and overlap numerically with the status codes, so a bare number only
     * has meaning together with the field it came from.
     */
    public static final byte TYPE_NORMAL = 0; // 普通提现
    
    public static final byte TYPE_TUIGUANG = 1; // 推广收益提现
    
    public static final byte TYPE_DELIVER_SALARY = 2;
    
    public static final byte TYPE_OUTCOME = 3;
    
    public Integer id = null;

    public Integer deliverId = null;

    public Float money = null;

    public Byte status = null;

    public Date createTime = null;

    /**
     * createTime and createTime2, like endTime and endTime2 below, are set by separate setters, so
     * a Date and its Long twin agree only if the caller sets both.
     */
    public Long createTime2 = null;

    public Date endTime = null;

    public Long endTime2 = null;

    public Byte type = null;
    
    public Long initialProcessTime = null; // 第一次进入等待打款状态，最初的时间戳

    public String failReason = null; // 失败原因
    
    public String failTip = null; // 操作提示
    
    /**
     * Defaults to false rather than null, so a fresh instance reports no quick-withdraw support
     * while quickWithdrawServiceFee below still reads null.
     */
    public Boolean isSupportWithdrawToQuick = false; // 是否支持快速提现
    
    public Double quickWithdrawServiceFee = null; // 快速提现手续费
    
    public String linkUrl; // 操作链接

    public Date getCreateTime() {
        return createTime;
    }

    public Long getCreateTime2() {
        return createTime2;
    }

    public Integer getDeliverId() {
        return deliverId;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Long getEndTime2() {
        return endTime2;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getFailTip() {
        return failTip;
    }

    public Integer getId() {
        return id;
    }

    public Long getInitialProcessTime() {
        return initialProcessTime;
    }

    /**
     * Under JavaBeans naming this getter and setIsSupportWithdrawToQuick form a property called
     * isSupportWithdrawToQuick, keeping the is in the name because the type is Boolean and not
     * boolean.
     */
    public Boolean getIsSupportWithdrawToQuick() {
        return isSupportWithdrawToQuick;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Float getMoney() {
        return money;
    }

    public Double getQuickWithdrawServiceFee() {
        return quickWithdrawServiceFee;
    }

    public Byte getStatus() {
        return status;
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

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setEndTime2(Long endTime2) {
        this.endTime2 = endTime2;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setFailTip(String failTip) {
        this.failTip = failTip;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInitialProcessTime(Long initialProcessTime) {
        this.initialProcessTime = initialProcessTime;
    }

    public void setIsSupportWithdrawToQuick(Boolean isSupportWithdrawToQuick) {
        this.isSupportWithdrawToQuick = isSupportWithdrawToQuick;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public void setQuickWithdrawServiceFee(Double quickWithdrawServiceFee) {
        this.quickWithdrawServiceFee = quickWithdrawServiceFee;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
