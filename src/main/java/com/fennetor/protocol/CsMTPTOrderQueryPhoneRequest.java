/*
 * Request holder carrying a single Long id, which is null until set.
 */
package com.fennetor.protocol;

public class CsMTPTOrderQueryPhoneRequest{

    public Long oderId;

    public Long getOderId() {
        return oderId;
    }

    public void setOderId(Long oderId) {
        this.oderId = oderId;
    }
}
