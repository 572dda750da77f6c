/*
 * Holds two lists, CsPayType entries and CsPurchaseVipItem entries, each with a getter and setter
 * that store and return the reference unchanged.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetPurchaseVipItemResponse extends AbstractActionResponse {
    public List<CsPayType> payTypes;
    public List<CsPurchaseVipItem> purchaseVipItems;

    public List<CsPayType> getPayTypes() {
        return this.payTypes;
    }

    public List<CsPurchaseVipItem> getPurchaseVipItems() {
        return this.purchaseVipItems;
    }

    public void setPayTypes(List<CsPayType> payTypes) {
        this.payTypes = payTypes;
    }

    public void setPurchaseVipItems(List<CsPurchaseVipItem> purchaseVipItems) {
        this.purchaseVipItems = purchaseVipItems;
    }
}
