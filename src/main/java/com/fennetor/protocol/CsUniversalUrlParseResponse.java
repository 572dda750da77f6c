/*
 * Returns what resolving a short URL gave: the original URL in originUrl and an optional coupon
 * alert, both null until set, beside what AbstractActionResponse carries.
 */
package com.fennetor.protocol;

public class CsUniversalUrlParseResponse extends AbstractActionResponse {
    public String originUrl = null;// 短链接对应的原始链接

    public CsCouponAlert couponAlert;//优惠券抽屉

    public CsCouponAlert getCouponAlert() {
        return couponAlert;
    }

    public void setCouponAlert(CsCouponAlert couponAlert) {
        this.couponAlert = couponAlert;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
