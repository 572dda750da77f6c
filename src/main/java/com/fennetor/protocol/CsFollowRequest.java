/*
 * Request naming an account, the account to follow and an add or cancel operation.
 */
package com.fennetor.protocol;

public class CsFollowRequest {
    /**
     * The constants are lower case, so Operation.valueOf needs the exact text add or cancel;
     * valueOf("Add") throws IllegalArgumentException.
     */
    public enum Operation{add,cancel}

    public Integer accountId;
    public Integer followAccountId;
    public Operation operation;

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getFollowAccountId() {
        return followAccountId;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setFollowAccountId(Integer followAccountId) {
        this.followAccountId = followAccountId;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
