/*
 * Describes one tab bar entry: its text, a link, and a selected and a normal value for both the
 * image and the text colour. All of these are Strings that start null. Each getter and setter
 * touches only its own field, with no fallback from a missing selected value to the normal one or
 * the other way round.
 */
package com.fennetor.protocol;

public class CsTabbar
{
    // 显示的内容
    public String text = null;
    // 图片状态下,选中地址
    public String selectImageUrl = null;
    // 图片状态下,默认地址
    public String normalImageUrl = null;
    // 文字选中状态下字体颜色
    public String selectTextColor = null;
    // 文字默认状态下字体颜色
    public String normalTextColor = null;
    // 地址跳转链接
    public String linkUrl = null;
    
    /**
     * @return the linkUrl
     */
    public String getLinkUrl()
    {
        return this.linkUrl;
    }
    
    public String getNormalImageUrl()
    {
        return normalImageUrl;
    }
    
    public String getNormalTextColor()
    {
        return normalTextColor;
    }
    
    public String getSelectImageUrl()
    {
        return selectImageUrl;
    }
    
    public String getSelectTextColor()
    {
        return selectTextColor;
    }
    
    /**
     * @return the text
     */
    public String getText()
    {
        return this.text;
    }
    
    /**
     * @param linkUrl
     *            the linkUrl to set
     */
    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }
    
    public void setNormalImageUrl(String normalImageUrl)
    {
        this.normalImageUrl = normalImageUrl;
    }
    
    public void setNormalTextColor(String normalTextColor)
    {
        this.normalTextColor = normalTextColor;
    }
    
    public void setSelectImageUrl(String selectImageUrl)
    {
        this.selectImageUrl = selectImageUrl;
    }
    
    public void setSelectTextColor(String selectTextColor)
    {
        // The colour is kept as a raw String; no format is parsed or checked here.
        this.selectTextColor = selectTextColor;
    }
    
    /**
     * @param text
     *            the text to set
     */
    public void setText(String text)
    {
        // Replaces the displayed text only; the image and colour fields keep their current values.
        this.text = text;
    }
}
