/*
 * Request carrying one boxed account id, which stays null until setAccountId is called.
 */
package com.fennetor.protocol;

public class CsGetNewUserCouponsRequest {
    public Long accountId = null;

    public Long getAccountId() {
        return this.accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
}
