/*
 * Pairs a CsProductCorrect with an Operation that chooses Add or Update; nothing here checks that
 * the operation is set.
 */
package com.fennetor.protocol;

public class CsManageProductCorrectRequest {

    public Operation operation;
    public CsProductCorrect productCorrect;

    /**
     * The ordinals are Add 0 and Update 1, so inserting a constant before Update would change any
     * stored ordinal.
     */
    public enum Operation{
        Add,
        Update;
    }

    public Operation getOperation() {
        return operation;
    }

    public CsProductCorrect getProductCorrect() {
        return productCorrect;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setProductCorrect(CsProductCorrect productCorrect) {
        this.productCorrect = productCorrect;
    }



}
