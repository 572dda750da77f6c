/*
 * Response that adds two lists and a link string to AbstractActionResponse. Each is a public field
 * that can also be reached through a getter and setter over that same field. The lists are kept by
 * reference and start null, so a reader must handle a missing list as well as an empty one.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsSuiyigouKeywordsSearchResponse extends AbstractActionResponse
{
    public List<CsSuiyigouKeyword> keywords;
    
    public List<CsSuiyigouMerchantKeyword> merchants;
    
    public String linkUrl;
    
    /**
     * @return the keywords
     */
    public List<CsSuiyigouKeyword> getKeywords()
    {
        return keywords;
    }

    public String getLinkUrl()
    {
        return linkUrl;
    }

    public List<CsSuiyigouMerchantKeyword> getMerchants()
    {
        return merchants;
    }

    /**
     * @param keywords
     *            the keywords to set
     */
    public void setKeywords(List<CsSuiyigouKeyword> keywords)
    {
        this.keywords = keywords;
    }

    public void setLinkUrl(String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    public void setMerchants(List<CsSuiyigouMerchantKeyword> merchants)
    {
        this.merchants = merchants;
    }
}
