/*
 * Response for the order wall: the orders to show and the page link to jump to, both plain fields
 * that are null until set.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 逆向垫付的interface
 */
public class CsWNPTOrdersWallResponse extends AbstractActionResponse {
	//展示业务订单墙的接口
	public List<CsOrder> csOrders;
	//跳转页面的链接
	public String linkUrl;
	public List<CsOrder> getCsOrders() {
		return csOrders;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public void setCsOrders(List<CsOrder> csOrders) {
		this.csOrders = csOrders;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
