package com.fennetor.protocol;

public class CsMyCouponRequest {
    public static Byte TYPE_ACTIVE = Byte.valueOf((byte) 0);
    public static Byte TYPE_INACTIVE = Byte.valueOf((byte) 1);
    public Long userId;
    public Integer startIndex;
    public Integer pageSize;
    public Integer category;
    public Byte type;
    public Integer accountCouponId;

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Byte getType() {
        return this.type;
    }

    public void setAccountCouponId(Integer accountCouponId) {
        this.accountCouponId = accountCouponId;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
