package com.fennetor.protocol;

import java.util.List;
import java.util.Map;

public class CsProductSearchResponse extends AbstractActionResponse {
    public Boolean hasMore;
    public List<CsProduct> products;
    public Integer startIndex;
    public String notice;
    public List<String> tags;
    public Long merchantId;
    public CsMerchant merchant;
    public Map<String, List<CsProduct>> mProducts;

    public Boolean getHasMore() {
        return this.hasMore;
    }

    public CsMerchant getMerchant() {
        return this.merchant;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public Map<String, List<CsProduct>> getmProducts() {
        return this.mProducts;
    }

    public String getNotice() {
        return this.notice;
    }

    public List<CsProduct> getProducts() {
        return this.products;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
