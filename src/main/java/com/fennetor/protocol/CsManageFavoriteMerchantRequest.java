/*
 * Adds or removes a merchant in a user's favorites. It holds the two ids and the chosen Operation
 * as public fields with getters and setters.
 */
package com.fennetor.protocol;

public class CsManageFavoriteMerchantRequest {
    /**
     * Only two actions exist. An operation never set stays null, and a switch on a null enum
     * throws NullPointerException.
     */
    public static enum Operation {
        Add,
        Remove
    }

    public Long merchantId;
    public Operation operation;
    public Long userId;

    public Long getMerchantId() {
        return merchantId;
    }

    public Operation getOperation() {
        return operation;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
