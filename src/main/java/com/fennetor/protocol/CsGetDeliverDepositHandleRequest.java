/*
 * Request carrying only a deliver id, a boxed Integer that stays null until set.
 */
package com.fennetor.protocol;

public class CsGetDeliverDepositHandleRequest {
    public Integer deliverId;

    public Integer getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }
}
