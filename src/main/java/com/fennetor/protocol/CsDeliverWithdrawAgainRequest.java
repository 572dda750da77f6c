/*
 * Request body naming one withdrawal by deliverWithdrawId for the user deliverId; both ids are
 * boxed Integers and read as null when not supplied.
 */
package com.fennetor.protocol;

public class CsDeliverWithdrawAgainRequest {

    public Integer deliverId;

    public Integer deliverWithdrawId;

    public Integer getDeliverId() {
        return deliverId;
    }

    public Integer getDeliverWithdrawId() {
        return deliverWithdrawId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

    public void setDeliverWithdrawId(Integer deliverWithdrawId) {
        this.deliverWithdrawId = deliverWithdrawId;
    }
}
