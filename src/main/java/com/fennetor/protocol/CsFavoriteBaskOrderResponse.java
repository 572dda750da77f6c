/*
 * Response on AbstractActionResponse that adds one CsBaskOrder, held by reference and null until
 * set.
 */
package com.fennetor.protocol;

public class CsFavoriteBaskOrderResponse extends AbstractActionResponse{
    public CsBaskOrder baskOrder;


    public CsBaskOrder getBaskOrder() {
        return baskOrder;
    }

    public void setBaskOrder(CsBaskOrder baskOrder) {
        this.baskOrder = baskOrder;
    }
}
