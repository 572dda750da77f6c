/*
 * Carries the answer to a bargain-list query: the activity lists to show, together with banners,
 * notices, topics, coupons, search hints and paging state. It extends AbstractActionResponse, so
 * it also inherits whatever that class defines. Each getter and setter reads or writes its public
 * field directly. Lists and arrays are held by reference, with no copies.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsBargainListResponse extends AbstractActionResponse
{
    /**
     * imageAlertUrl and imageAlertLink are separate Strings, set and read independently.
     */
    public String               imageAlertUrl;
    public String               imageAlertLink;
    /**
     * The CsBanner object and the bannerUrl String below are independent; setting one does not
     * fill the other.
     */
    public CsBanner             banner;
    public String               bannerUrl;
    public List<String>         notices;
    public List<CsTopic>        mainTopics;
    public List<CsTopic>        liveBanners;
    public List<CsTopic>        channels;
    /**
     * bargainActivities, hotBargainActivities and salerShopActivityVOs share the CsBargainActivity
     * element type but are set separately, and nothing prevents one activity from appearing in
     * more than one list.
     */
    public List<CsBargainActivity>   bargainActivities;
    public List<CsCoupon>       couponVOs;
    /**
     * Same type as the request's startIndex; this class does not compute it, so it holds whatever
     * value the sender set.
     */
    public Integer              startIndex;
    /**
     * An array returned by reference from getSearchHotWords, so a reader that edits it changes
     * this response.
     */
    public String[]               searchHotWords;
    public String               searchHint;
    /**
     * Boxed Boolean that is null when unset; testing getHasMore() directly in a condition unboxes
     * it and throws NullPointerException.
     */
    public Boolean              hasMore;
    public List<CsBargainActivity>   hotBargainActivities;
    public List<CsBargainActivity> salerShopActivityVOs;

    public String getImageAlertUrl()
    {
        return imageAlertUrl;
    }
    

    public String getImageAlertLink()
    {
        return imageAlertLink;
    }

    public void setImageAlertLink(String imageAlertLink)
    {
        this.imageAlertLink = imageAlertLink;
    }

    public void setImageAlertUrl(String imageAlertUrl)
    {
        this.imageAlertUrl = imageAlertUrl;
    }

    public CsBanner getBanner()
    {
        return banner;
    }

    public void setBanner(CsBanner banner)
    {
        this.banner = banner;
    }

    public String getBannerUrl()
    {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl)
    {
        this.bannerUrl = bannerUrl;
    }

    public List<String> getNotices()
    {
        return notices;
    }

    public void setNotices(List<String> notices)
    {
        this.notices = notices;
    }

    public List<CsTopic> getMainTopics()
    {
        return mainTopics;
    }

    public void setMainTopics(List<CsTopic> mainTopics)
    {
        this.mainTopics = mainTopics;
    }

    public List<CsTopic> getLiveBanners()
    {
        return liveBanners;
    }

    public void setLiveBanners(List<CsTopic> liveBanners)
    {
        this.liveBanners = liveBanners;
    }

    public List<CsTopic> getChannels()
    {
        return channels;
    }

    public void setChannels(List<CsTopic> channels)
    {
        this.channels = channels;
    }

    public List<CsBargainActivity> getBargainActivities()
    {
        return bargainActivities;
    }

    /**
     * Stores the list given without copying, so later changes by the caller show up in this
     * response.
     */
    public void setBargainActivities(List<CsBargainActivity> bargainActivities)
    {
        this.bargainActivities = bargainActivities;
    }

    public List<CsCoupon> getCouponVOs()
    {
        return couponVOs;
    }

    public void setCouponVOs(List<CsCoupon> couponVOs)
    {
        this.couponVOs = couponVOs;
    }

    public Integer getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex)
    {
        this.startIndex = startIndex;
    }

    public String[] getSearchHotWords()
    {
        return searchHotWords;
    }

    public void setSearchHotWords(String[] searchHotWords)
    {
        this.searchHotWords = searchHotWords;
    }

    public String getSearchHint()
    {
        return searchHint;
    }

    public void setSearchHint(String searchHint)
    {
        this.searchHint = searchHint;
    }

    /**
     * May return null as well as true or false, so callers must handle null before using the
     * result as a condition.
     */
    public Boolean getHasMore()
    {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore)
    {
        this.hasMore = hasMore;
    }

    public List<CsBargainActivity> getHotBargainActivities()
    {
        return hotBargainActivities;
    }

    public void setHotBargainActivities(List<CsBargainActivity> hotBargainActivities)
    {
        this.hotBargainActivities = hotBargainActivities;
    }

    public List<CsBargainActivity> getSalerShopActivityVOs()
    {
        return salerShopActivityVOs;
    }

    /**
     * Replaces the whole list reference; no merging with an earlier list takes place.
     */
    public void setSalerShopActivityVOs(List<CsBargainActivity> salerShopActivityVOs)
    {
        this.salerShopActivityVOs = salerShopActivityVOs;
    }

    
}
