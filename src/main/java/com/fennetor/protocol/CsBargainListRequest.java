/*
 * Carries the paging, filter and sort parameters of a bargain-list query and turns the sort choice
 * into an ORDER BY fragment. Callers fill the fields directly or through setters, then call
 * getOrderByString to get the row ordering. Every other getter returns its field unchanged.
 */
package com.fennetor.protocol;

public class CsBargainListRequest
{
    public Integer type;//0-首页（推荐、热卖、最新混合）  1-商家页面请求  2-单品砍价页面，如果tag不为空则需要考虑tag
    public String  tag;
    public String  searchWord;
    /**
     * startIndex and pageSize are boxed and unchecked here, so null or negative values pass
     * through to whatever uses them.
     */
    public Integer startIndex;
    public Integer pageSize;
    public Integer accountId;
    public Integer couponId;
    public Integer sortType;//排序方式， 1-优先级  2-价额  3-时间  4-佣金
    public Long parentUserId;
    public static final int TYPE_HOME_PAGE = 0;
    public static final int TYPE_SELLER_PAGE = 1;
    public static final int TYPE_KIND_PAGE = 2;
    public static final int SORT_BY_PRIORITY = 1;
    public static final int SORT_BY_SOLDNUM = 2;
    public static final int SORT_BY_TIME = 3;
    public static final int SORT_BY_COMMISSION = 4;
    
    /**
     * Maps sortType to one descending column: null or 1 gives priority desc, 2 gives limit_price
     * desc, 3 gives start_time desc and 4 gives commission desc. Any other value, e.g. 9, misses
     * every branch and keeps the priority default.
     */
    public String getOrderByString()
    {
    	String orderBy = "priority desc";
    	// The null test must come first, because comparing a null Integer with an int constant
    	// unboxes it and throws NullPointerException; the empty block keeps the default string.
    	if(sortType == null || sortType == SORT_BY_PRIORITY)
		{
    		
		}
		else if(sortType == SORT_BY_SOLDNUM)
		{
			orderBy = "limit_price desc";
		}
		else if(sortType == SORT_BY_TIME)
		{
			orderBy = "start_time desc";
		}
		else if(sortType == SORT_BY_COMMISSION)
		{
			orderBy = "commission desc";
		}
    	return orderBy;
    }
    
    public Integer getAccountId()
    {
        return accountId;
    }

    public void setAccountId(Integer accountId)
    {
        this.accountId = accountId;
    }

    public Integer getCouponId()
    {
        return couponId;
    }

    public void setCouponId(Integer couponId)
    {
        this.couponId = couponId;
    }

    public Integer getType()
    {
        return type;
    }
    
    public void setType(Integer type)
    {
        this.type = type;
    }
    
    public Integer getSortType()
    {
        return sortType;
    }
    
    public void setSortType(Integer sortType)
    {
        this.sortType = sortType;
    }
    
    public String getTag()
    {
        return tag;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }
    
    public String getSearchWord()
    {
        return searchWord;
    }
    
    public void setSearchWord(String searchWord)
    {
        this.searchWord = searchWord;
    }
    
    public Integer getStartIndex()
    {
        return startIndex;
    }
    
    public void setStartIndex(Integer startIndex)
    {
        this.startIndex = startIndex;
    }
    
    public Integer getPageSize()
    {
        return pageSize;
    }
    
    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
    }
    
    public Long getParentUserId()
    {
        return parentUserId;
    }
    
    public void setParentUserId(Long parentUserId)
    {
        this.parentUserId = parentUserId;
    }
    
}
