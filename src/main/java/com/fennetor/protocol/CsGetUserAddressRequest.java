/*
 * Holds a paged address-list query for one user as public fields with getters and setters. The
 * window is given by startIndex and pageSize, and two byte codes give the owner type and the
 * address direction.
 */
package com.fennetor.protocol;

public class CsGetUserAddressRequest {
    /**
     * Codes for subType. They are plain bytes, so any other value still fits the field and is not
     * rejected here.
     */
    public static final byte SUB_TYPE_RECEIVE_ADDRESS = 2;
    public static final byte SUB_TYPE_SEND_ADDRESS = 1;
    /**
     * Codes for type. TYPE_MERCHANT and SUB_TYPE_SEND_ADDRESS are both 1, so comparing a field
     * against the other field's constant cannot be caught.
     */
    public static final byte TYPE_CUSTOMER = 0;
    public static final byte TYPE_MERCHANT = 1;
    public Integer pageSize;
    public Integer startIndex;
    public Byte subType;
    public Byte type;
    public Long userId;

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public Byte getSubType() {
        return subType;
    }

    public Byte getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
