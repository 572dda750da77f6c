package com.fennetor.protocol;

public class CsBannerRequest {
    public static Integer TYPE_BANNER_DAISONG = 1;
    public Long userId;
    public Integer width;
    public Integer height;
    public Integer type;

    public Integer getType() {
        return this.type;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
