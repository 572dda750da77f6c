/*
 * Request carrying a coupon id and a merchant id as public boxed fields with matching accessors;
 * either may be null when not supplied.
 */
package com.fennetor.protocol;

public class CsToUseCouponRequest
{
    public Integer couponId;
    
    public Long merchantId;
    
    public Integer getCouponId()
    {
        return couponId;
    }
    
    public Long getMerchantId()
    {
        return merchantId;
    }
    
    public void setCouponId(Integer couponId)
    {
        this.couponId = couponId;
    }
    
    public void setMerchantId(Long merchantId)
    {
        this.merchantId = merchantId;
    }
}
