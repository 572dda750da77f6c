/*
 * Response on AbstractActionResponse that returns one CsFeiEPrinter; the setter stores the
 * reference it is given, not a copy.
 */
package com.fennetor.protocol;

public class CsFeiEPrinterOperateResponse extends AbstractActionResponse{
    public CsFeiEPrinter csFeiEPrinter;

    public CsFeiEPrinter getCsFeiEPrinter() {
        return csFeiEPrinter;
    }

    public void setCsFeiEPrinter(CsFeiEPrinter csFeiEPrinter) {
        this.csFeiEPrinter = csFeiEPrinter;
    }
}
