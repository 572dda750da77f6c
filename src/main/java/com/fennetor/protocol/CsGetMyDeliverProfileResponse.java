/*
 * Carries a single CsDeliverUser; the public field and its getter and setter read and write the
 * same reference.
 */
package com.fennetor.protocol;

public class CsGetMyDeliverProfileResponse extends AbstractActionResponse {
    public CsDeliverUser deliverUser;

    public CsDeliverUser getDeliverUser() {
        return this.deliverUser;
    }

    public void setDeliverUser(CsDeliverUser deliverUser) {
        this.deliverUser = deliverUser;
    }
}
