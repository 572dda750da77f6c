/*
 * Response for the home page, built on AbstractActionResponse: banners, topics, channel entries, a
 * ranking entry, recommended merchants and brands, dish category tags, an activity alert and a
 * theme color. Each is a public field with a getter and setter that store and return references
 * unchanged, so parts that were never set are null. Two static Byte values name the two home
 * channel layouts.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsWmHomeResponse extends AbstractActionResponse {
	
	public List<CsBanner> banners;
	public List<CsTopic> topics;
	public List<CsChannel> suiyigouChannels; // 随意购频道入口
	//parent 排行榜入口，子频道以业务类型为粒度
	public CsChannel rankBanner;
	public List<CsRecormend> recommends; // 推荐商家
	public List<CsRecormend> recommendBrands; // 为你推荐品牌
	public List<CsMerchantSearchTag> merchantTags; // 首页菜品分类列表
	
	//活动相关的
	public CsActivityAlert activityAlert;

	// 首页的色调
	public String themeColor;
	public List<CsBanner> getBanners() {
		return banners;
	}
	public CsActivityAlert getActivityAlert() {
		return activityAlert;
	}
	public List<CsMerchantSearchTag> getMerchantTags() {
		return merchantTags;
	}
	public List<CsRecormend> getRecommendBrands() {
		return recommendBrands;
	}
	public List<CsRecormend> getRecommends() {
		return recommends;
	}
	public CsChannel getRankBanner() {
		return rankBanner;
	}
	public List<CsChannel> getSuiyigouChannels() {
		return suiyigouChannels;
	}
	public String getThemeColor() {
		return themeColor;
	}
	public List<CsTopic> getTopics() {
		return topics;
	}
	public void setActivityAlert(CsActivityAlert activityAlert) {
		this.activityAlert = activityAlert;
	}
	public void setBanners(List<CsBanner> banners) {
		this.banners = banners;
	}
	public void setMerchantTags(List<CsMerchantSearchTag> merchantTags) {
		this.merchantTags = merchantTags;
	}
	public void setRecommendBrands(List<CsRecormend> recommendBrands) {
		this.recommendBrands = recommendBrands;
	}
	public void setRecommends(List<CsRecormend> recommends) {
		this.recommends = recommends;
	}
	public void setRankBanner(CsChannel rankBanner) {
		this.rankBanner = rankBanner;
	}
	public void setSuiyigouChannels(List<CsChannel> suiyigouChannels) {
		this.suiyigouChannels = suiyigouChannels;
	}
	public void setThemeColor(String themeColor) {
		this.themeColor = themeColor;
	}
	public void setTopics(List<CsTopic> topics) {
		this.topics = topics;
	}
	
	public CsWmHomeResponse() {
	}
	
	// 首页频道有七类和八类两种
	public static Byte BYTE_CHANNEL_TYPE_SEVEN = 1;
	public static Byte BYTE_CHANNEL_TYPE_EIGHT = 2;
	
}
