/*
 * Request for recommended merchants carrying paging values, a sort order, a Byte type code, a user
 * id, a search parameter string and a flag. The four static Byte constants hold the codes 0 to 3
 * in the same type as the type field, and the nested SortType enum gives three orderings.
 */
package com.fennetor.protocol;

public class CsGetRecomendMerchantRequest {
    /**
     * Byte.valueOf returns cached instances for every byte value, so each constant is the same
     * object that autoboxing the same number yields.
     */
    public static Byte TYPE_HOME = Byte.valueOf((byte) 1);
    public static Byte TYPE_SUIYIGOU = Byte.valueOf((byte) 0);
    public static Byte TYPE_WAIMAI = Byte.valueOf((byte) 2);
    public static Byte TYPE_WAIMAI_HOME = Byte.valueOf((byte) 3);
    public Boolean isChangeOthers;
    public Integer pageSize;
    public String searchParamUrl;
    public SortType sortType;
    public Integer startIndex;
    public Byte type;
    public Long userId;

    /**
     * SortType ordinals follow declaration order, ByDistance 0, ByCredit 1 and ByDefault 2, so
     * reordering the constants changes any value based on ordinals.
     */
    public enum SortType {
        ByDistance,
        ByCredit,
        ByDefault
    }

    public Boolean getIsChangeOthers() {
        return this.isChangeOthers;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getSearchParamUrl() {
        return this.searchParamUrl;
    }

    public SortType getSortType() {
        return this.sortType;
    }

    public Integer getStartIndex() {
        return this.startIndex;
    }

    public Byte getType() {
        return this.type;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setIsChangeOthers(Boolean isChangeOthers) {
        this.isChangeOthers = isChangeOthers;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchParamUrl(String searchParamUrl) {
        this.searchParamUrl = searchParamUrl;
    }

    public void setSortType(SortType sortType) {
        this.sortType = sortType;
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
