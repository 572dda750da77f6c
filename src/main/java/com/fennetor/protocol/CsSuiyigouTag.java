/*
 * Plain holder for a tag string, a parent id, and a purchase location given as an address plus
 * latitude and longitude. All fields are public, boxed and initialized to null. The getters and
 * setters read and write those fields directly, with no conversion.
 */
package com.fennetor.protocol;

public class CsSuiyigouTag
{
    public String tag = null;
    
    public Integer parentId = null;
    
    public String purchaseAddress = null;
    
    /**
     * Latitude and longitude are separate Doubles with no range check and no pairing rule, so one
     * can be set while the other stays null.
     */
    public Double purchaseLatitude = null;
    
    public Double purchaseLongitude = null;
    
    /**
     * @return the parentId
     */
    public Integer getParentId()
    {
        return parentId;
    }
    
    public String getPurchaseAddress()
    {
        return purchaseAddress;
    }
    
    public Double getPurchaseLatitude()
    {
        return purchaseLatitude;
    }
    
    public Double getPurchaseLongitude()
    {
        return purchaseLongitude;
    }
    
    /**
     * @return the tag
     */
    public String getTag()
    {
        return tag;
    }
    
    /**
     * @param parentId
     *            the parentId to set
     */
    public void setParentId(Integer parentId)
    {
        this.parentId = parentId;
    }
    
    public void setPurchaseAddress(String purchaseAddress)
    {
        this.purchaseAddress = purchaseAddress;
    }
    
    public void setPurchaseLatitude(Double purchaseLatitude)
    {
        this.purchaseLatitude = purchaseLatitude;
    }
    
    public void setPurchaseLongitude(Double purchaseLongitude)
    {
        this.purchaseLongitude = purchaseLongitude;
    }
    
    /**
     * @param tag
     *            the tag to set
     */
    public void setTag(String tag)
    {
        this.tag = tag;
    }
}
