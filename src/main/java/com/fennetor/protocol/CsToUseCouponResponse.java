/*
 * Response extending AbstractActionResponse with a merchant id, name and photo URL plus a list of
 * CsProduct entries. Each is a public field with a getter and setter over it. The product list is
 * stored and returned by reference, not copied, and stays null until set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsToUseCouponResponse extends AbstractActionResponse
{
    public Long merchantId;
    
    public String merchantName;
    
    public String merchantPhotoUrl;
    
    public List<CsProduct> products;
    
    public Long getMerchantId()
    {
        return merchantId;
    }
    
    public String getMerchantName()
    {
        return merchantName;
    }
    
    public String getMerchantPhotoUrl()
    {
        return merchantPhotoUrl;
    }
    
    public List<CsProduct> getProducts()
    {
        return products;
    }
    
    public void setMerchantId(Long merchantId)
    {
        this.merchantId = merchantId;
    }
    
    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }
    
    public void setMerchantPhotoUrl(String merchantPhotoUrl)
    {
        this.merchantPhotoUrl = merchantPhotoUrl;
    }
    
    public void setProducts(List<CsProduct> products)
    {
        this.products = products;
    }
}
