/*
 * Returns the phone numbers for an anonymous call on an order: the anonymous number and the order
 * user's phone, both null until set.
 */
package com.fennetor.protocol;

public class CsAnonymousCallResponse extends AbstractActionResponse {
    public String anonymousPhone = null;
    public String orderUserPhone = null;

    public String getAnonymousPhone() {
        return anonymousPhone;
    }

    public String getOrderUserPhone() {
        return orderUserPhone;
    }

    public void setAnonymousPhone(String anonymousPhone) {
        this.anonymousPhone = anonymousPhone;
    }

    public void setOrderUserPhone(String orderUserPhone) {
        this.orderUserPhone = orderUserPhone;
    }
}
