/*
 * Collects what a nearby-deliverers reply carries: a list of CsDeliverUser, map center coordinates
 * and zoom, age and gender options, tip fee amounts with their descriptions, and several strings.
 * Every field is public with a plain getter and setter, so nothing here validates coordinates,
 * keeps lists in step or copies them; the field and its accessor give the same reference.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetNearbyDeliversResponse extends AbstractActionResponse {
    public List<CsSelectOption> ageOptions;
    /**
     * Latitude and longitude are separate boxed Doubles, so either can be null on its own; code
     * using them as a pair must check both.
     */
    public Double centerLatitude;
    public Double centerLongitude;
    public List<CsDeliverUser> delivers;
    public List<CsSelectOption> genderOptions;
    public String linkUrl;
    public String locationTips;
    /**
     * tipFeeArr and tipFeeDesArr are independent lists; nothing in this class ties their lengths
     * or orders together, so any pairing by index is up to the code that fills them.
     */
    public List<Double> tipFeeArr;
    public List<String> tipFeeDesArr;
    public String tipMessage;
    /**
     * The explicit null matches the default Java gives a reference field, so totalCount and zoom
     * start out unset like the other fields.
     */
    public Integer totalCount = null;
    public Integer zoom = null;

    public List<CsSelectOption> getAgeOptions() {
        return this.ageOptions;
    }

    public Double getCenterLatitude() {
        return this.centerLatitude;
    }

    public Double getCenterLongitude() {
        return this.centerLongitude;
    }

    public List<CsDeliverUser> getDelivers() {
        return this.delivers;
    }

    public List<CsSelectOption> getGenderOptions() {
        return this.genderOptions;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getLocationTips() {
        return this.locationTips;
    }

    public List<Double> getTipFeeArr() {
        return this.tipFeeArr;
    }

    public List<String> getTipFeeDesArr() {
        return this.tipFeeDesArr;
    }

    public String getTipMessage() {
        return this.tipMessage;
    }

    /**
     * Returns Integer, so unboxing it into an int throws NullPointerException while it is still
     * null.
     */
    public Integer getTotalCount() {
        return this.totalCount;
    }

    public Integer getZoom() {
        return this.zoom;
    }

    public void setAgeOptions(List<CsSelectOption> ageOptions) {
        this.ageOptions = ageOptions;
    }

    public void setCenterLatitude(Double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public void setCenterLongitude(Double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public void setDelivers(List<CsDeliverUser> delivers) {
        this.delivers = delivers;
    }

    public void setGenderOptions(List<CsSelectOption> genderOptions) {
        this.genderOptions = genderOptions;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocationTips(String locationTips) {
        this.locationTips = locationTips;
    }

    public void setTipFeeArr(List<Double> tipFeeArr) {
        this.tipFeeArr = tipFeeArr;
    }

    public void setTipFeeDesArr(List<String> tipFeeDesArr) {
        this.tipFeeDesArr = tipFeeDesArr;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }
}
