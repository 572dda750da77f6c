/*
 * Holds a new-user-coupons reply made of a CsOrder, a list of CsActionButton entries and two
 * strings, each reached through its public field or its accessors.
 */
package com.fennetor.protocol;

import java.util.ArrayList;

public class CsGetNewUserCouponsResponse extends AbstractActionResponse {
    public ArrayList<CsActionButton> actionButtons;
    public CsOrder order;
    /**
     * The field and its accessors use the spelling tilte, so code that looks it up by name must
     * use that spelling, not title.
     */
    public String tilte;
    public String tipMessage;

    public ArrayList<CsActionButton> getActionButtons() {
        return this.actionButtons;
    }

    public CsOrder getOrder() {
        return this.order;
    }

    public String getTilte() {
        return this.tilte;
    }

    public String getTipMessage() {
        return this.tipMessage;
    }

    public void setActionButtons(ArrayList<CsActionButton> actionButtons) {
        this.actionButtons = actionButtons;
    }

    public void setOrder(CsOrder order) {
        this.order = order;
    }

    public void setTilte(String tilte) {
        this.tilte = tilte;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }
}
