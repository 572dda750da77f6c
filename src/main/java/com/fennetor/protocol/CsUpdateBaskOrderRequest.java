/*
 * Wraps one CsBaskOrder for an update request; the field starts null and the accessors only read
 * and assign it.
 */
package com.fennetor.protocol;

public class CsUpdateBaskOrderRequest {
    //完善评论中的标签和文字
    public CsBaskOrder csBaskOrder;

    public CsBaskOrder getCsBaskOrder() {
        return csBaskOrder;
    }

    public void setCsBaskOrder(CsBaskOrder csBaskOrder) {
        this.csBaskOrder = csBaskOrder;
    }
}
