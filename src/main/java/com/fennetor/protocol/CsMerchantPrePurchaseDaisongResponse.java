/*
 * Response carrying a quote built from many separate parts: several Double amounts, a distance,
 * notes, arrays of date and time periods, a payWays string, a CsCoupon list, a list of tip fee
 * values and a list of product strings. All fields are public boxed or reference types that start
 * as null, and the accessors only read and write them. Because of this, totalMoney is not summed
 * from the other amounts here and must be set by whoever builds the response. Fields are declared
 * in several places among the methods, including totalMoney further down, but where they sit has
 * no effect on behaviour.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMerchantPrePurchaseDaisongResponse extends AbstractActionResponse {
    public Double deliverMoney = null;
    public Double distance = null;
    public String deliverNote = null;
    /**
     * Both arrays are stored and returned by reference, so a caller that edits the array returned
     * by getDatePeriods or getTimePeriods changes the response's own array.
     */
    public String[] datePeriods = null;
    public String[] timePeriods = null;
    public String payWays = null;
    public Double money = null;
    public java.util.List<CsCoupon> coupons = null;
    /**
     * deliverFeeRate is a Double and deliverFeeRateNote a separate String, so the note is not
     * generated from the rate here and the two are set independently.
     */
    public Double deliverFeeRate = null;
    public String deliverFeeRateNote = null;
    public Double premium = null;
    public List<String> products = null;

    public List<String> getProducts() {
        return products;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    /**
     * Holds tip fee values as a list of Doubles, separate from tipMoney, which is a single amount;
     * setting one does not update the other.
     */
    public List<Double> tipFees = null;
    public Double minDeliverMoney = null;
    public Double nightExtraMoney = null;
    public Double weightMoney = null;
    public Double differenAreaMoney = null;
    public Double specialDeliveryMoney = null;
    public Double tipMoney = null;
    /**
     * Like the other amounts, couponMoney is independent of the coupons list, and changing that
     * list does not recompute it.
     */
    public Double couponMoney = null;

    public Double getCouponMoney() {
        return couponMoney;
    }

    public java.util.List<CsCoupon> getCoupons() {
        return coupons;
    }

    public String[] getDatePeriods() {
        return datePeriods;
    }

    public Double getDeliverFeeRate() {
        return deliverFeeRate;
    }

    public String getDeliverFeeRateNote() {
        return deliverFeeRateNote;
    }

    public Double getDeliverMoney() {
        return deliverMoney;
    }

    public String getDeliverNote() {
        return deliverNote;
    }

    public Double getDifferenAreaMoney() {
        return differenAreaMoney;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getMinDeliverMoney() {
        return minDeliverMoney;
    }

    public Double getMoney() {
        return money;
    }

    public Double getNightExtraMoney() {
        return nightExtraMoney;
    }

    public String getPayWays() {
        return payWays;
    }

    public Double getPremium() {
        return premium;
    }

public Double getSpecialDeliveryMoney() {
        return specialDeliveryMoney;
    }

    public void setDifferenAreaMoney(Double differenAreaMoney) {
        this.differenAreaMoney = differenAreaMoney;
    }

 public void setSpecialDeliveryMoney(Double specialDeliveryMoney) {
        this.specialDeliveryMoney = specialDeliveryMoney;
    }

    public String[] getTimePeriods() {
        return timePeriods;
    }

    public List<Double> getTipFees() {
        return tipFees;
    }

    public Double getTipMoney() {
        return tipMoney;
    }

    /**
     * Starts as null; reading it through getTotalMoney() into a primitive double throws
     * NullPointerException until setTotalMoney has been called.
     */
    public Double totalMoney = null;

    public Double getTotalMoney() {
        return totalMoney;
    }

    public Double getWeightMoney() {
        return weightMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCoupons(java.util.List<CsCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setDatePeriods(String[] datePeriods) {
        this.datePeriods = datePeriods;
    }

    public void setDeliverFeeRate(Double deliverFeeRate) {
        this.deliverFeeRate = deliverFeeRate;
    }

    public void setDeliverFeeRateNote(String deliverFeeRateNote) {
        this.deliverFeeRateNote = deliverFeeRateNote;
    }

    public void setDeliverMoney(Double deliverMoney) {
        this.deliverMoney = deliverMoney;
    }

    public void setDeliverNote(String deliverNote) {
        this.deliverNote = deliverNote;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setMinDeliverMoney(Double minDeliverMoney) {
        this.minDeliverMoney = minDeliverMoney;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setNightExtraMoney(Double nightExtraMoney) {
        this.nightExtraMoney = nightExtraMoney;
    }

    public void setPayWays(String payWays) {
        this.payWays = payWays;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public void setTimePeriods(String[] timePeriods) {
        this.timePeriods = timePeriods;
    }

    public void setTipFees(List<Double> tipFees) {
        this.tipFees = tipFees;
    }

    public void setTipMoney(Double tipMoney) {
        this.tipMoney = tipMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setWeightMoney(Double weightMoney) {
        this.weightMoney = weightMoney;
    }

}
