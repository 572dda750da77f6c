/*
 * Carries one page of the user's coupons as an action response, with hasMore and startIndex beside
 * the list, plus one separate infoCoupon. Each field is public and also has a plain getter and
 * setter.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 我的优惠券列表，分页返回
 * 
 */
public class CsMyCouponResponse extends AbstractActionResponse {

    public List<CsCoupon> coupons;
    public Boolean hasMore;
    public Integer startIndex;
    public CsCoupon infoCoupon;
    /**
     * Static and final with a literal value, so it is a compile-time constant that other classes
     * copy in wherever they reference it.
     */
    public static final int ERROR_NO_ACCOUNT=1;

    public List<CsCoupon> getCoupons() {
        return coupons;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public CsCoupon getInfoCoupon() {
        return infoCoupon;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setCoupons(List<CsCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setInfoCoupon(CsCoupon infoCoupon) {
        this.infoCoupon = infoCoupon;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
