/*
 * Describes a coupon alert as a banner image URL, a theme color string and the list of CsCoupon
 * entries shown with it, each field exposed through a getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsCouponAlert
{
  public String bannerUrl;
  public List<CsCoupon> coupons;
  public String themeColor;
  
  public String getBannerUrl()
  {
    return this.bannerUrl;
  }
  
  public List<CsCoupon> getCoupons()
  {
    return this.coupons;
  }
  
  public String getThemeColor()
  {
    return this.themeColor;
  }
  
  public void setBannerUrl(String bannerUrl)
  {
    this.bannerUrl = bannerUrl;
  }
  
  public void setCoupons(List<CsCoupon> coupons)
  {
    this.coupons = coupons;
  }
  
  public void setThemeColor(String themeColor)
  {
    this.themeColor = themeColor;
  }
}
