/*
 * Holds a query for a UnionPay payment result: the kind of payment in type, a trade number and a
 * package string, all null until set.
 */
package com.fennetor.protocol;

public class CsUnionPayResultQueryRequest {
    /**
     * Seven payment kinds, used from outside as CsUnionPayResultQueryRequest.Type. Renaming a
     * constant changes its name() and the strings valueOf accepts.
     */
    public static enum Type {
        Order,
        TipFee,
        Recharge,
        MerchantRecharge,
        DeliverRecharge,
        ExtraOutcome,
        AddThanksReward
    }

    public Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    //标记是来自wap的请求还是来自客户端的请求
    public String unionPayPackage;

    public String unionPayTradeNumber;

    public String getUnionPayPackage() {
        return unionPayPackage;
    }

    public void setUnionPayPackage(String unionPayPackage) {
        this.unionPayPackage = unionPayPackage;
    }

    public String getUnionPayTradeNumber() {
        return unionPayTradeNumber;
    }

    public void setUnionPayTradeNumber(String unionPayTradeNumber) {
        this.unionPayTradeNumber = unionPayTradeNumber;
    }
}
