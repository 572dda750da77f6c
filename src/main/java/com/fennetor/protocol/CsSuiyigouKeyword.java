package com.fennetor.protocol;

public class CsSuiyigouKeyword {
    public String addressSearchKeyword;
    public String keyword;
    public String imageUrl;

    public String getAddressSearchKeyword() {
        return this.addressSearchKeyword;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getKeyword() {
        return this.keyword;
    }
}
