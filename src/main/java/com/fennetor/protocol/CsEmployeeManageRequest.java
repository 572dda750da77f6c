/*
 * Request that pairs an Operation (Add, Delete, Update, Get) and a GetBy key choice (Id, Phone,
 * OpenId) with a CsEmployee payload; the three fields are set independently.
 */
package com.fennetor.protocol;

public class CsEmployeeManageRequest {
    /**
     * ordinal() follows declaration order, Add 0 through Get 3, so inserting a constant mid-list
     * shifts the ordinals after it.
     */
    public enum Operation {
        Add,
        Delete,
        Update,
        Get,
    }

    public enum GetBy {
        Id,
        Phone,
        OpenId,
    }


    public Operation operation;


    /**
     * The field name itself starts with get, which is why its getter reads getGetBy.
     */
    public GetBy getBy;

    public CsEmployee employee;

    public CsEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(CsEmployee employee) {
        this.employee = employee;
    }

    public GetBy getGetBy() {
        return getBy;
    }

    public void setGetBy(GetBy getBy) {
        this.getBy = getBy;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }
}
