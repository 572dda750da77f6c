/*
 * Request naming a deliver id and a Byte type, with two constants giving the values 0 and 1.
 */
package com.fennetor.protocol;

public class CsGetDeliverSettingRequest {

    public static Byte TYPE_ORDER_DISPATCH = 0;
    public static Byte TYPE_ORDER_RUSH = 1;

    public Integer deliverId;
    /**
     * setType accepts any Byte or null; nothing limits it to the two constants.
     */
    public Byte type;

    public Integer getDeliverId() {
        return deliverId;
    }

    public Byte getType() {
        return type;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
