/*
 * Carries an account id, a bask order id and an Add or Remove choice as a request; every field is
 * public and boxed, so each stays null until set and nothing here checks it.
 */
package com.fennetor.protocol;

public class CsFavoriteBaskOrderRequest {
    public static enum Operation{Add,Remove;}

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
