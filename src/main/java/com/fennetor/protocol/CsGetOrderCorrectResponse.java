/*
 * Wraps a single CsOrderCorrect, reachable through the public field or its getter and setter.
 */
package com.fennetor.protocol;

public class CsGetOrderCorrectResponse extends AbstractActionResponse {
    public CsOrderCorrect orderCorrect;

    public CsOrderCorrect getOrderCorrect() {
        return this.orderCorrect;
    }

    public void setOrderCorrect(CsOrderCorrect orderCorrect) {
        this.orderCorrect = orderCorrect;
    }
}
