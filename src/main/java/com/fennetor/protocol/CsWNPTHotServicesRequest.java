/*
 * Paging request for the hot-services list at the bottom of the home page: startIndex and pageSize
 * pick the window, sortType picks the order, and hasMore carries the more-pages flag.
 */
package com.fennetor.protocol;

/**
 * 逆向首页底部热门服务的接口
 */
public class CsWNPTHotServicesRequest {

	/**
	 * The value is not checked here, so any string passes through unchanged.
	 */
	public String sortType; //评分带 "score",距离带 "distance",月销量带"sales"
	public Integer startIndex;
	public Integer pageSize;
	public Boolean hasMore;
	public Boolean getHasMore() {
		return hasMore;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public String getSortType() {
		return sortType;
	}
	public Integer getStartIndex() {
		return startIndex;
	}
	public void setHasMore(Boolean hasMore) {
		this.hasMore = hasMore;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setSortType(String sortType) {
		this.sortType = sortType;
	}
	public void setStartIndex(Integer startIndex) {
		this.startIndex = startIndex;
	}
}
