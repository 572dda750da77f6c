/*
 * Action response whose only field, paidanIds, is a single String rather than a list. How that
 * string holds several ids is not defined here.
 */
package com.fennetor.protocol;

public class CsSendLocationResponse extends AbstractActionResponse {

    public String paidanIds;


    public String getPaidanIds() {
        return paidanIds;
    }

    public void setPaidanIds(String paidanIds) {
        this.paidanIds = paidanIds;
    }
}
