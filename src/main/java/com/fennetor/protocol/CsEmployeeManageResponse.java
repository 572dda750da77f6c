/*
 * Extends AbstractActionResponse with a single CsEmployee, null until set.
 */
package com.fennetor.protocol;

public class CsEmployeeManageResponse extends AbstractActionResponse {

    public CsEmployee employee;

    public CsEmployee getEmployee() {
        return employee;
    }

    public void setEmployee(CsEmployee employee) {
        this.employee = employee;
    }
}
