/*
 * Response on AbstractActionResponse holding a list of CsFeiEPrinter; the list is stored and
 * returned by reference, so changes made through either side show in both.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsFeiEPrinterSelectResponse extends AbstractActionResponse{
    public List<CsFeiEPrinter> csFeiEPrinterList;  //查询的打印机集合列表

    public List<CsFeiEPrinter> getCsFeiEPrinterList() {
        return csFeiEPrinterList;
    }

    public void setCsFeiEPrinterList(List<CsFeiEPrinter> csFeiEPrinterList) {
        this.csFeiEPrinterList = csFeiEPrinterList;
    }
}
