/*
 * Response that wraps one CsMerchant together with two string lists, notices and serviceTimes, all
 * null until set.
 */
package com.fennetor.protocol;

public class CsMerchantGetResponse extends AbstractActionResponse {
    public CsMerchant merchant = null;
    public java.util.ArrayList<String> notices = null;
    public java.util.ArrayList<String> serviceTimes = null;

    public CsMerchant getMerchant() {
        return merchant;
    }

    public java.util.ArrayList<String> getNotices() {
        return notices;
    }

    public java.util.ArrayList<String> getServiceTimes() {
        return serviceTimes;
    }

    public void setMerchant(CsMerchant merchant) {
        this.merchant = merchant;
    }

    /**
     * Stores the caller's ArrayList itself, not a copy, so later changes to that list show through
     * getNotices.
     */
    public void setNotices(java.util.ArrayList<String> notices) {
        this.notices = notices;
    }

    public void setServiceTimes(java.util.ArrayList<String> serviceTimes) {
        this.serviceTimes = serviceTimes;
    }

}
