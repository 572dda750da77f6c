/*
 * Returns the bound deliverer, as a CsDeliverUser, inside an action response.
 */
package com.fennetor.protocol;

public class CsBindMerchantRespons extends AbstractActionResponse {
    public CsDeliverUser deliverUser;

    public CsDeliverUser getDeliverUser() {
        return deliverUser;
    }

    public void setDeliverUser(CsDeliverUser deliverUser) {
        this.deliverUser = deliverUser;
    }
}
