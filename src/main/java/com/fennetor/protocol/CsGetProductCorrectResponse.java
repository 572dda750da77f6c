/*
 * Wraps a single CsProductCorrect in a public field with a getter and setter that pass the
 * reference through.
 */
package com.fennetor.protocol;

public class CsGetProductCorrectResponse extends AbstractActionResponse {
    public CsProductCorrect productCorrect;

    public CsProductCorrect getProductCorrect() {
        return this.productCorrect;
    }

    public void setProductCorrect(CsProductCorrect productCorrect) {
        this.productCorrect = productCorrect;
    }
}
