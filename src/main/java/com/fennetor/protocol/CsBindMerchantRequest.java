/*
 * Carries the input for binding a deliverer to a merchant account: the deliverer id and the
 * merchant login name and password. All three are public fields with plain accessors and no
 * checks.
 */
package com.fennetor.protocol;

public class CsBindMerchantRequest {
    public Integer deliverId;
    public String merchantLoginName;

    public String getMerchantLoginPass() {
        return merchantLoginPass;
    }

    public String getMerchantLoginName() {
        return merchantLoginName;
    }

    public void setMerchantLoginName(String merchantLoginName) {
        this.merchantLoginName = merchantLoginName;
    }

    public void setMerchantLoginPass(String merchantLoginPass) {
        this.merchantLoginPass = merchantLoginPass;
    }

    /**
     * The password is kept as a plain String in a public field, so any code holding this object
     * can read it.
     */
    public String merchantLoginPass;

    public Integer getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(Integer deliverId) {
        this.deliverId = deliverId;
    }

}
