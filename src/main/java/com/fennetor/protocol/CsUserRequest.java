/*
 * Carries a user-account request. subAction names the operation: registering, editing or logging
 * in users, merchants and deliverers, verification-code or Weixin login, logout, or unbinding
 * Weixin. The other fields hold possible inputs: user, merchant or deliverer details, phone number
 * and verification code, default address, device, firmware, platform, client version and an
 * invitation code. Every field starts null, and nothing here checks which inputs a given
 * sub-action needs.
 */
package com.fennetor.protocol;

public class CsUserRequest {
    /**
     * Twelve operations. As a nested enum it is implicitly static and is used from outside as
     * CsUserRequest.CsSubAction.
     */
    public enum CsSubAction {
        Register,
        EditUser,
        MerchantRegister,
        MerchantEdit,
        MerchantLogin,
        DeliverRegister,
        DeliverLogin,
        DeliverEdit,
        VerificationCodeLogin,
        Logout,
        UnbindWeixin,
        WeixinLogin
    }
    /**
     * Null until set, in which case the request names no operation.
     */
    public CsSubAction subAction;
    public CsSubAction getSubAction() {
        return subAction;
    }

    public void setSubAction(CsSubAction subAction) {
        this.subAction = subAction;
    }

    public CsUser user;

    public CsUser getUser() {
        return user;
    }

    public void setUser(CsUser user) {
        this.user = user;
    }

    public String accountPhone;
    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public CsUserAddress userAddress;   // 用户默认地址

    public CsUserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(CsUserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public CsMerchant merchant;
    /**
     * The one-line accessors here and below behave the same as the multi-line ones above: plain
     * reads and assignments.
     */
    public CsMerchant getMerchant() { return merchant; }
    public void setMerchant(CsMerchant merchant) { this.merchant = merchant; }

    public String device;
    public String getDevice() { return  device; }
    public void setDevice(String device) { this.device = device; }

    public String firmware;
    public String getFirmware() { return firmware; }
    public void setFirmware(String firmware) { this.firmware = firmware; }

    public CsDeliverUser deliverUser;
    public CsDeliverUser getDeliverUser() { return deliverUser; }
    public void setDeliverUser(CsDeliverUser deliverUser) { this.deliverUser = deliverUser; }

    /**
     * A Byte with no codes defined in this class; any meaning of its values lies with the code
     * that reads it.
     */
    public Byte platform;
    public Byte getPlatform() {
        return platform;
    }

    public void setPlatform(Byte platform) {
        this.platform = platform;
    }

    /**
     * A free-form String; nothing here parses or compares it.
     */
    public String version;
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String invitedCode;                        //邀请码
    public String getInvitedCode() {
        return invitedCode;                         //用户注册时需要传的邀请码
    }
    public void setInvitedCode(String invitedCode) {
        this.invitedCode = invitedCode;
    }
}
