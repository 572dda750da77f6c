/*
 * Paged response listing CsEmployee entries with a Boolean hasMore and an Integer startIndex, all
 * null until set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetEmployeeListResponse extends AbstractActionResponse{

    /**
     * The list is kept by reference, so a caller that later clears its own list also empties this
     * response.
     */
    public List<CsEmployee> employeeList;
    public Boolean hasMore;
    public Integer startIndex;


    public List<CsEmployee> getEmployeeList() {
        return employeeList;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setEmployeeList(List<CsEmployee> employeeList) {
        this.employeeList = employeeList;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }
}
