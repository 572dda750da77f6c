/*
 * Request pairing a merchant id and a CsFeiEPrinter with one of three operations, ADD, UPDATE or
 * DEL.
 */
package com.fennetor.protocol;

public class CsFeiEPrinterOperateRequest {
    public Long merchantId;       //商户Id
    public CsFeiEPrinter csFeiEPrinter;   //打印机信息
    public OperateType operateType;     //操作类型

    /**
     * operateType is boxed, so a request built without setOperateType holds null here, and a
     * switch on it would throw NullPointerException.
     */
    public static enum OperateType{ADD,UPDATE,DEL;}

    public CsFeiEPrinter getCsFeiEPrinter() {
        return csFeiEPrinter;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public OperateType getOperateType() {
        return operateType;
    }

    public void setCsFeiEPrinter(CsFeiEPrinter csFeiEPrinter) {
        this.csFeiEPrinter = csFeiEPrinter;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOperateType(OperateType operateType) {
        this.operateType = operateType;
    }
}
