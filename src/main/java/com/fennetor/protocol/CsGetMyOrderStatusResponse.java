/*
 * Holds the parts of one order-status reply: a CsOrder, a CsOrderOfferItem, a list of
 * CsActionButton entries and two display strings. Every field is public and also has a plain
 * getter and setter that neither copy nor check the value.
 */
package com.fennetor.protocol;

import java.util.ArrayList;

public class CsGetMyOrderStatusResponse extends AbstractActionResponse {
    public ArrayList<CsActionButton> actionButtons;
    public CsOrder order;
    public CsOrderOfferItem orderOfferItem;
    public String tipMessage;
    public String title;

    public ArrayList<CsActionButton> getActionButtons() {
        return this.actionButtons;
    }

    public CsOrder getOrder() {
        return this.order;
    }

    public CsOrderOfferItem getOrderOfferItem() {
        return this.orderOfferItem;
    }

    public String getTipMessage() {
        return this.tipMessage;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Takes an ArrayList rather than a List, so a caller holding another List type must copy it
     * into an ArrayList first.
     */
    public void setActionButtons(ArrayList<CsActionButton> actionButtons) {
        this.actionButtons = actionButtons;
    }

    public void setOrder(CsOrder order) {
        this.order = order;
    }

    public void setOrderOfferItem(CsOrderOfferItem orderOfferItem) {
        this.orderOfferItem = orderOfferItem;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
