/*
 * Returns one page of order posts together with the context needed to show it: category filter and
 * category list, topics, banners and hot search words. startIndex and hasMore describe the paging
 * position, and zcCount holds a separate Long count. Every member is a public field with plain
 * accessors, so nothing here computes paging or checks that the counts agree with the list.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsBaskOrderSearchResponse extends AbstractActionResponse{

    /**
     * The posts for this page in the order supplied; may be null or empty.
     */
    public List<CsBaskOrder> baskOrders;

    /**
     * startIndex and hasMore are boxed, so null differs from 0 and false, and unboxing either
     * while null throws NullPointerException.
     */
    public Integer startIndex;
    public Boolean hasMore;

    /**
     * zcCount is a Long set apart from baskOrders, so it does not have to equal the page size.
     */
    public Long zcCount;
    /**
     * categoryId is the selected category; csCategories is the list offered, and no check here
     * ties one to the other.
     */
    public Integer categoryId;
    public List<CsCategory> csCategories;
    
    /**
     * A single topic is held next to a list of topics, each set on its own.
     */
    public CsBaskOrderTopic baskOrderTopic;
    public List<CsBaskOrderTopic> csBaskOrderTopics;

    public List<CsBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<CsBanner> banners) {
        this.banners = banners;
    }

    public List<CsBanner> banners;

    public Long getZcCount() {
        return zcCount;
    }

    public void setZcCount(Long zcCount) {
        this.zcCount = zcCount;
    }


    public List<CsHotSearchWord> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<CsHotSearchWord> keywords) {
        this.keywords = keywords;
    }

    public List<CsHotSearchWord> keywords;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public List<CsCategory> getCsCategories() {
        return csCategories;
    }

    public void setCsCategories(List<CsCategory> csCategories) {
        this.csCategories = csCategories;
    }

    public Boolean getHasMore() {
        return hasMore;
    }
    
    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<CsBaskOrder> getBaskOrders() {
        return baskOrders;
    }

    public void setBaskOrders(List<CsBaskOrder> baskOrders) {
        this.baskOrders = baskOrders;
    }
    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

	public CsBaskOrderTopic getBaskOrderTopic() {
		return baskOrderTopic;
	}

	public void setBaskOrderTopic(CsBaskOrderTopic baskOrderTopic) {
		this.baskOrderTopic = baskOrderTopic;
	}

	public List<CsBaskOrderTopic> getCsBaskOrderTopics() {
		return csBaskOrderTopics;
	}

	public void setCsBaskOrderTopics(List<CsBaskOrderTopic> csBaskOrderTopics) {
		this.csBaskOrderTopics = csBaskOrderTopics;
	}

}
