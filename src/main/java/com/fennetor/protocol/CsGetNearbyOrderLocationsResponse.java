/*
 * Holds a list of CsOrderLocation entries plus a total count and a zoom level, each with a plain
 * getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetNearbyOrderLocationsResponse extends AbstractActionResponse {
    public List<CsOrderLocation> orderLocations;
    public Integer totalCount = null;
    public Integer zoom = null;

    public List<CsOrderLocation> getOrderLocations() {
        return this.orderLocations;
    }

    /**
     * Returns Integer; the field starts null, so a caller unboxing it before any set gets a
     * NullPointerException.
     */
    public Integer getTotalCount() {
        return this.totalCount;
    }

    public Integer getZoom() {
        return this.zoom;
    }

    public void setOrderLocations(List<CsOrderLocation> orderLocations) {
        this.orderLocations = orderLocations;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }
}
