package com.fennetor.protocol;

public class CsGetProductCommentRequest {
    public Long merchantId;
    public Long productId;
    public Integer startIndex;
    public Integer pageSize;
    public Boolean needTotalCount;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNeedTotalCount(Boolean needTotalCount) {
        this.needTotalCount = needTotalCount;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
