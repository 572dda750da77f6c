/*
 * Response describing a deliverer's logistics state, added on top of what AbstractActionResponse
 * carries. It holds a status byte meant to match one of the three constants, a queue count, the
 * previous deliverer's name, the related stores and a refresh time.
 */
package com.fennetor.protocol.hema;

import com.fennetor.protocol.AbstractActionResponse;

import java.util.List;

/**
 * 获取该配送员相关的物流信息
 */
public class CsGetDeliverStatusResponse extends AbstractActionResponse {

    /**
     * 配送员物流状态类型
     */
    public static final byte STATUS_DAOZHAN = 1;
    /**
     * Derived from the previous constant: 1 + 1 gives 2. The int sum is a compile-time constant
     * inside byte range, so it narrows to byte without a cast.
     */
    public static final byte STATUS_LIZHAN = STATUS_DAOZHAN+1;
    /**
     * Likewise, 2 + 1 gives 3, matching status 3 in the field comment below.
     */
    public static final byte STATUS_ORDER = STATUS_LIZHAN+1;

    /** 配送员排队数量 */
    public Integer paiduiNum;

    /**
     * 上一个配送员
     */
    public String previousDeliverName;

    /** 配送员物流状态：1 到站，2 离站，3 存在未完成单据*/
    public Byte status;

    /** 配送员历史相关的所有门店 */
    public List<CsStore> stores;
    /** 上次刷新时间 */
    public Long updateTime;

    public Integer getPaiduiNum() {
        return paiduiNum;
    }

    public String getPreviousDeliverName() {
        return previousDeliverName;
    }

    public Byte getStatus() {
        return status;
    }

    public List<CsStore> getStores() {
        return stores;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setPaiduiNum(Integer paiduiNum) {
        this.paiduiNum = paiduiNum;
    }

    public void setPreviousDeliverName(String previousDeliverName) {
        this.previousDeliverName = previousDeliverName;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStores(List<CsStore> stores) {
        this.stores = stores;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
