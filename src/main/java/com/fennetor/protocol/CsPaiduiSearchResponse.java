/*
 * Returns the results of a search as an action response: a list of addresses and a list of
 * merchants. The two lists are independent fields, each with a plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 搜索排队返回的商家和地址信息
 *
 */
public class CsPaiduiSearchResponse extends AbstractActionResponse{

    public List<CsAddress> addresses;
    public List<CsMerchant> merchants;

    public List<CsAddress> getAddresses() {
        return addresses;
    }

    public List<CsMerchant> getMerchants() {
        return merchants;
    }

    public void setAddresses(List<CsAddress> addresses) {
        this.addresses = addresses;
    }

    public void setMerchants(List<CsMerchant> merchants) {
        this.merchants = merchants;
    }
}
