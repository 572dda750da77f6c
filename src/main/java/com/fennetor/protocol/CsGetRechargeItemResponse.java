/*
 * Holds a recharge-item reply: recharge items, pay types and banners as lists, a
 * CsRechargeActivity, and strings for introductions, a protocol link, a toast tip and pay ways.
 * Apart from one constant, every member is a public field or a plain getter or setter that stores
 * and returns references unchanged.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetRechargeItemResponse extends AbstractActionResponse {
    /**
     * ERROR_NO_ACCOUNT is a static final int with a constant value, so Java copies 1 into any
     * class that uses it at compile time; changing it needs those classes recompiled.
     */
    public static final int ERROR_NO_ACCOUNT = 1;
    public List<CsBanner> banners;
    public List<CsPayType> payTypes;
    /**
     * payWays is a single String, separate from the payTypes list, and starts null like the other
     * fields.
     */
    public String payWays = null;
    public CsRechargeActivity rechargeActivity;
    public String rechargeIntroductions;
    public List<CsRechargeItem> rechargeItems;
    public String rechargeProtocolUrl;
    public String toastTip;

    public List<CsBanner> getBanners() {
        return this.banners;
    }

    public List<CsPayType> getPayTypes() {
        return this.payTypes;
    }

    public String getPayWays() {
        return this.payWays;
    }

    public CsRechargeActivity getRechargeActivity() {
        return this.rechargeActivity;
    }

    public String getRechargeIntroductions() {
        return this.rechargeIntroductions;
    }

    public List<CsRechargeItem> getRechargeItems() {
        return this.rechargeItems;
    }

    public String getRechargeProtocolUrl() {
        return this.rechargeProtocolUrl;
    }

    public String getToastTip() {
        return this.toastTip;
    }

    public void setBanners(List<CsBanner> banners) {
        this.banners = banners;
    }

    public void setPayTypes(List<CsPayType> payTypes) {
        this.payTypes = payTypes;
    }

    public void setPayWays(String payWays) {
        this.payWays = payWays;
    }

    public void setRechargeActivity(CsRechargeActivity rechargeActivity) {
        this.rechargeActivity = rechargeActivity;
    }

    public void setRechargeIntroductions(String rechargeIntroductions) {
        this.rechargeIntroductions = rechargeIntroductions;
    }

    public void setRechargeItems(List<CsRechargeItem> rechargeItems) {
        this.rechargeItems = rechargeItems;
    }

    public void setRechargeProtocolUrl(String rechargeProtocolUrl) {
        this.rechargeProtocolUrl = rechargeProtocolUrl;
    }

    public void setToastTip(String toastTip) {
        this.toastTip = toastTip;
    }
}
