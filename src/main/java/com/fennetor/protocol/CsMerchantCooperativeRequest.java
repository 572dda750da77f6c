/*
 * Request holding five String details of a merchant: name, storekeeper name, contact phone, city
 * and address. Every field starts as null and is public, so callers may set it directly or through
 * the void setters. No field is checked or trimmed here.
 */
package com.fennetor.protocol;

public class CsMerchantCooperativeRequest {
    /**
     * These explicit null initializers match Java's default for fields and change nothing.
     */
    public String merchantName = null;
    public String storekeeperName = null;
    public String contactPhone = null;
    public String merchantCity = null;
    public String merchantAddress = null;

    public String getContactPhone() {
        return contactPhone;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getStorekeeperName() {
        return storekeeperName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStorekeeperName(String storekeeperName) {
        this.storekeeperName = storekeeperName;
    }
}
