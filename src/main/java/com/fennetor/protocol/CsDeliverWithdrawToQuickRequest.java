/*
 * Request naming one withdrawal by withdrawId for the user deliverId.
 */
package com.fennetor.protocol;

public class CsDeliverWithdrawToQuickRequest {

    /**
     * Primitive int, so it reads 0 when unset, while withdrawId stays null.
     */
    public int deliverId;
    public Integer withdrawId;

    public int getDeliverId() {
        return deliverId;
    }

    public Integer getWithdrawId() {
        return withdrawId;
    }

    public void setDeliverId(int deliverId) {
        this.deliverId = deliverId;
    }

    public void setWithdrawId(Integer withdrawId) {
        this.withdrawId = withdrawId;
    }
}
