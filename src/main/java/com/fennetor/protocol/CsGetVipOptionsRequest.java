/*
 * Request holder carrying only an account id; the explicit null initializer matches the field
 * default.
 */
package com.fennetor.protocol;

public class CsGetVipOptionsRequest {
    public Integer accountId = null;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }
}
