package com.fennetor.protocol;

public class CsGetProductDetailResponse extends AbstractActionResponse {
    public CsProduct product;
    public Boolean isFavorite;

    public Boolean getIsFavorite() {
        return this.isFavorite;
    }

    public CsProduct getProduct() {
        return this.product;
    }
}
