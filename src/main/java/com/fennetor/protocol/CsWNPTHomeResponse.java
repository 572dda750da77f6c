/*
 * Response for that home page, built on AbstractActionResponse and holding five lists: group-buy
 * channels, recommended business channels, the two dj lists and ad banners. Each setter stores the
 * given list reference and each getter returns it, with no copying or null checks, so a list that
 * was never set comes back as null rather than empty.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 逆向拼团和逆向垫付首页接口
 */
public class CsWNPTHomeResponse extends AbstractActionResponse {
	
	public List<CsChannel> ptChannels; // 拼团频道
	public List<CsChannel> businessChannels; // 推荐业务列表；
	public List<CsDJChannel> djChannels; // 代递频道列表
	public List<CsDJRechargeCard> djRechargeCards; // 代递充值列表
	public List<CsBanner> adBanners;

	public List<CsBanner> getAdBanners() {
		return adBanners;
	}

	public List<CsChannel> getBusinessChannels() {
		return businessChannels;
	}

	public List<CsDJChannel> getDjChannels() {
		return djChannels;
	}

	public List<CsDJRechargeCard> getDjRechargeCards() {
		return djRechargeCards;
	}

	public List<CsChannel> getPtChannels() {
		return ptChannels;
	}

	public void setAdBanners(List<CsBanner> adBanners) {
		this.adBanners = adBanners;
	}

	public void setBusinessChannels(List<CsChannel> businessChannels) {
		this.businessChannels = businessChannels;
	}

	public void setDjChannels(List<CsDJChannel> djChannels) {
		this.djChannels = djChannels;
	}

	public void setDjRechargeCards(List<CsDJRechargeCard> djRechargeCards) {
		this.djRechargeCards = djRechargeCards;
	}

	public void setPtChannels(List<CsChannel> ptChannels) {
		this.ptChannels = ptChannels;
	}
}
