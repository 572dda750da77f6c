/*
 * Response returning a deliver's settings: order type labels and selected types, several min, max
 * and selected distance triples, three lists of distance strings, a selected paidan distance to
 * merchant, and two Boolean switches. All fields are boxed or collections and start as null, so a
 * value left unset can be told apart from zero or false. The class only stores values; nothing
 * checks them against each other.
 */
package com.fennetor.protocol;

import java.util.ArrayList;
import java.util.List;

public class CsGetDeliverSettingResponse extends AbstractActionResponse{
    /**
     * orderType holds strings while selectedOrderType holds Byte values, so matching a selection
     * to a label depends on how the sender fills both lists.
     */
    public List<String> orderType = null;
    public List<Byte> selectedOrderType = null;
    /**
     * Nothing here enforces min ≤ selected ≤ max; for example min 1, max 5 and selected 8 are all
     * stored as given.
     */
    public Integer minDeliverDistance = null;
    public Integer maxDeliverDistance = null;
    public Integer selectedDeliverDistance = null;
    /**
     * purchaseDistances, paidanDistances and qiangdanDistances are declared as ArrayList, so their
     * setters reject a plain List such as List.of("1") at compile time; wrap it in new
     * ArrayList<>(...) first.
     */
    public ArrayList<String> purchaseDistances;
    /**
     * This value is a Double while the other distance fields are Integer, so comparing it with
     * maxPaidanDistance needs a conversion such as doubleValue().
     */
    public Double selectedPaidanDistanceToMerchant = null;
    public ArrayList<String> paidanDistances;
    public ArrayList<String> qiangdanDistances;

    /**
     * A second min, max and selected triple, kept apart from the deliver distance fields; each
     * setter stores its value independently.
     */
    public Integer minDistance = null;
    public Integer maxDistance = null;
    public Integer selectedDistance = null;

    public Integer minPaidanDistance = null;
    public Integer maxPaidanDistance = null;

    /**
     * Boolean rather than boolean keeps three states, true, false and null when unset; unboxing a
     * null value, as in if (getLordDispachEnable()), throws NullPointerException.
     */
    public Boolean lordDispachEnable = null;

    public Boolean paidanCallEnable = null;

    public Boolean getLordDispachEnable() {
        return lordDispachEnable;
    }

    public Integer getMaxDeliverDistance() {
        return maxDeliverDistance;
    }

    public Integer getMaxDistance() {
        return maxDistance;
    }

    public Integer getMaxPaidanDistance() {
        return maxPaidanDistance;
    }

    public Integer getMinDeliverDistance() {
        return minDeliverDistance;
    }

    public Integer getMinDistance() {
        return minDistance;
    }

    public Integer getMinPaidanDistance() {
        return minPaidanDistance;
    }

    public List<String> getOrderType() {
        return orderType;
    }

    public Boolean getPaidanCallEnable() {
        return paidanCallEnable;
    }

    public ArrayList<String> getPaidanDistances() {
        return paidanDistances;
    }

    public ArrayList<String> getPurchaseDistances() {
        return purchaseDistances;
    }

    public ArrayList<String> getQiangdanDistances() {
        return qiangdanDistances;
    }

    public Integer getSelectedDeliverDistance() {
        return selectedDeliverDistance;
    }

    public Integer getSelectedDistance() {
        return selectedDistance;
    }

    public List<Byte> getSelectedOrderType() {
        return selectedOrderType;
    }

    public Double getSelectedPaidanDistanceToMerchant() {
        return selectedPaidanDistanceToMerchant;
    }

    public void setLordDispachEnable(Boolean lordDispachEnable) {
        this.lordDispachEnable = lordDispachEnable;
    }

    public void setMaxDeliverDistance(Integer maxDeliverDistance) {
        this.maxDeliverDistance = maxDeliverDistance;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMaxPaidanDistance(Integer maxPaidanDistance) {
        this.maxPaidanDistance = maxPaidanDistance;
    }

    public void setMinDeliverDistance(Integer minDeliverDistance) {
        this.minDeliverDistance = minDeliverDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public void setMinPaidanDistance(Integer minPaidanDistance) {
        this.minPaidanDistance = minPaidanDistance;
    }

    public void setOrderType(List<String> orderType) {
        this.orderType = orderType;
    }

    public void setPaidanCallEnable(Boolean paidanCallEnable) {
        this.paidanCallEnable = paidanCallEnable;
    }

    public void setPaidanDistances(ArrayList<String> paidanDistances) {
        this.paidanDistances = paidanDistances;
    }

    public void setPurchaseDistances(ArrayList<String> purchaseDistances) {
        this.purchaseDistances = purchaseDistances;
    }

    public void setQiangdanDistances(ArrayList<String> qiangdanDistances) {
        this.qiangdanDistances = qiangdanDistances;
    }

    public void setSelectedDeliverDistance(Integer selectedDeliverDistance) {
        this.selectedDeliverDistance = selectedDeliverDistance;
    }

    public void setSelectedDistance(Integer selectedDistance) {
        this.selectedDistance = selectedDistance;
    }

    public void setSelectedOrderType(List<Byte> selectedOrderType) {
        this.selectedOrderType = selectedOrderType;
    }

    public void setSelectedPaidanDistanceToMerchant(Double selectedPaidanDistanceToMerchant) {
        this.selectedPaidanDistanceToMerchant = selectedPaidanDistanceToMerchant;
    }
}
