/*
 * Request naming a merchant, an optional profile and a sub-action chosen from the nested
 * CsSubAction enum, plus a Byte loginType.
 */
package com.fennetor.protocol;

public class CsMerchantProfileManageRequest {
    /**
     * Nested enums are implicitly static; Get and Update are the only sub-actions this request can
     * name.
     */
    public static enum CsSubAction {
        Get, Update;
    }
    public Byte loginType=null;
    public Long merchantId = null;
    public CsMerchantProfile merchantProfile = null;
    /**
     * Starts as null; switching on getSubAction() while it is null throws NullPointerException.
     */
    public CsSubAction subAction = null;

    public Byte getLoginType() {
    	return this.loginType;
    }
    public Long getMerchantId() {
        return merchantId;
    }

    public CsMerchantProfile getMerchantProfile() {
        return merchantProfile;
    }

    public CsSubAction getSubAction() {
        return subAction;
    }
    public void setLoginType(Byte loginType) {
    	this.loginType=loginType;
    }
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantProfile(CsMerchantProfile merchantProfile) {
        this.merchantProfile = merchantProfile;
    }

    public void setSubAction(CsSubAction subAction) {
        this.subAction = subAction;
    }

}
