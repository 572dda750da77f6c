/*
 * Request holder carrying only an account id, boxed so that it reads as null until set.
 */
package com.fennetor.protocol;

public class CsGetUserSurveyQusetionRequest {
    public Integer accountId;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

}
