/*
 * Holds a recharge-info reply: a Double amount, a list of CsRechargeCategory entries, three
 * strings for card background, description and link, and a CsUser. Each field is public with a
 * plain getter and setter, and none of them copies or validates its value.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetRechargeInfoResponse extends AbstractActionResponse {
    /**
     * Five fields are set to null explicitly, which is also the default for reference fields, so
     * user starts unset the same way.
     */
    public Double money = null;
    public List<CsRechargeCategory> rechargeCategorys = null;
    public String rechargeCardBackgroundUrl = null;
    public String rechargeCardDesc = null;
    public String rechargeLinkUrl = null;
    public CsUser user;

    /**
     * Returns a boxed Double; unboxing it to double throws NullPointerException while it is still
     * null.
     */
    public Double getMoney() {
        return this.money;
    }

    public String getRechargeCardBackgroundUrl() {
        return this.rechargeCardBackgroundUrl;
    }

    public String getRechargeCardDesc() {
        return this.rechargeCardDesc;
    }

    public List<CsRechargeCategory> getRechargeCategorys() {
        return this.rechargeCategorys;
    }

    public String getRechargeLinkUrl() {
        return this.rechargeLinkUrl;
    }

    public CsUser getUser() {
        return this.user;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setRechargeCardBackgroundUrl(String rechargeCardBackgroundUrl) {
        this.rechargeCardBackgroundUrl = rechargeCardBackgroundUrl;
    }

    public void setRechargeCardDesc(String rechargeCardDesc) {
        this.rechargeCardDesc = rechargeCardDesc;
    }

    public void setRechargeCategorys(List<CsRechargeCategory> rechargeCategorys) {
        this.rechargeCategorys = rechargeCategorys;
    }

    public void setRechargeLinkUrl(String rechargeLinkUrl) {
        this.rechargeLinkUrl = rechargeLinkUrl;
    }

    public void setUser(CsUser user) {
        this.user = user;
    }
}
