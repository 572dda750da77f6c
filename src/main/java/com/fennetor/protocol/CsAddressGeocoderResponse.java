/*
 * Wraps a single CsAddress geocoding result, on top of the shared AbstractActionResponse data;
 * despite its plural name, the field holds one address.
 */
package com.fennetor.protocol;

public class CsAddressGeocoderResponse extends AbstractActionResponse {
    public CsAddress addresses;

    public CsAddress getAddresses() {
        return addresses;
    }

    public void setAddresses(CsAddress addresses) {
        this.addresses = addresses;
    }
}
