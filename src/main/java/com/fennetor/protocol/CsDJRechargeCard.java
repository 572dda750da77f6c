/*
 * Describes a recharge card: title, description, background image, link URL, a nullable Integer
 * category and a BigDecimal amount in yueMoney.
 */
package com.fennetor.protocol;

import java.math.BigDecimal;

public class CsDJRechargeCard
{
  public String bgImage;
  /**
   * Boxed Integer, so an unset category reads as null rather than 0.
   */
  public Integer category;
  public String desc;
  public String linkUrl;
  public String title;
  /**
   * BigDecimal keeps the amount exact; compare it with compareTo, since equals also checks scale,
   * so 1.0 and 1.00 differ.
   */
  public BigDecimal yueMoney;
  
  public String getBgImage()
  {
    return this.bgImage;
  }
  
  public Integer getCategory()
  {
    return this.category;
  }
  
  public String getDesc()
  {
    return this.desc;
  }
  
  public String getLinkUrl()
  {
    return this.linkUrl;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public BigDecimal getYueMoney()
  {
    return this.yueMoney;
  }
  
  public void setBgImage(String bgImage)
  {
    this.bgImage = bgImage;
  }
  
  public void setCategory(Integer category)
  {
    this.category = category;
  }
  
  public void setDesc(String desc)
  {
    this.desc = desc;
  }
  
  public void setLinkUrl(String linkUrl)
  {
    this.linkUrl = linkUrl;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  public void setYueMoney(BigDecimal yueMoney)
  {
    this.yueMoney = yueMoney;
  }
}
