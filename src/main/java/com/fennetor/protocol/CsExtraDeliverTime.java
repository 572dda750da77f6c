/*
 * Holds three strings about a delivery time: displayDeliverTime for the client display,
 * deliverDesc and realDeliverTime. None is parsed or checked against the others.
 */
package com.fennetor.protocol;

public class CsExtraDeliverTime {
    public String displayDeliverTime;//客户端显示的时间
    public String deliverDesc;
    /**
     * Kept as plain text, so no date format is enforced, and it can differ from
     * displayDeliverTime.
     */
    public String realDeliverTime;

    public String getDisplayDeliverTime() {
        return displayDeliverTime;
    }

    public void setDisplayDeliverTime(String displayDeliverTime) {
        this.displayDeliverTime = displayDeliverTime;
    }

    public String getDeliverDesc() {
        return deliverDesc;
    }

    public void setDeliverDesc(String deliverDesc) {
        this.deliverDesc = deliverDesc;
    }

    public String getRealDeliverTime() {
        return realDeliverTime;
    }

    public void setRealDeliverTime(String realDeliverTime) {
        this.realDeliverTime = realDeliverTime;
    }
}
