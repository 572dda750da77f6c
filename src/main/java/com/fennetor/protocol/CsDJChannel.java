/*
 * Describes one channel block: a title, text color, background image, link URL, a list of
 * CsChannel entries and a byte type code, all reached through plain getters and setters.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsDJChannel
{
  /**
   * Codes for the type field: 1 for TYPE_COMMON, 2 for TYPE_PINGPU.
   */
  public static byte TYPE_COMMON = 1;
  public static byte TYPE_PINGPU = 2;
  public String bgImage;
  public List<CsChannel> channels;
  public String linkUrl;
  public String textColor;
  public String title;
  /**
   * Primitive byte defaults to 0, which matches neither code until setType is called.
   */
  public byte type;
  
  public String getBgImage()
  {
    return this.bgImage;
  }
  
  public List<CsChannel> getChannels()
  {
    return this.channels;
  }
  
  public String getLinkUrl()
  {
    return this.linkUrl;
  }
  
  public String getTextColor()
  {
    return this.textColor;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public byte getType()
  {
    return this.type;
  }
  
  public void setBgImage(String bgImage)
  {
    this.bgImage = bgImage;
  }
  
  public void setChannels(List<CsChannel> channels)
  {
    this.channels = channels;
  }
  
  public void setLinkUrl(String linkUrl)
  {
    this.linkUrl = linkUrl;
  }
  
  public void setTextColor(String textColor)
  {
    this.textColor = textColor;
  }
  
  public void setTitle(String title)
  {
    this.title = title;
  }
  
  public void setType(byte type)
  {
    this.type = type;
  }
}
