/*
 * Names the account and the bask-order record to act on, and the Operation to apply, either
 * Visible or Gone. It holds data only and checks nothing.
 */
package com.fennetor.protocol;

/**
 * 顾客对晒单进行操作
 * 
 */
public class CsOperateBaskOrderRequest {

    /**
     * A plain enum with two values and no fields; Operation.valueOf accepts only the exact names
     * Visible and Gone.
     */
    public enum Operation{
        Visible,Gone
    }

    public Integer accountId;
    public Integer baskOrderId;
    public Operation operation;

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getBaskOrderId() {
        return baskOrderId;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setBaskOrderId(Integer baskOrderId) {
        this.baskOrderId = baskOrderId;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
