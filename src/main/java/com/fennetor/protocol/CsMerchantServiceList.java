/*
 * Groups a list of CsMerchantService entries under a Byte category and a name; each field is
 * public, starts as null and is stored unchanged by the void setters.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsMerchantServiceList {
    /**
     * A boxed Byte, so unboxing it while unset throws NullPointerException.
     */
    public Byte category;
    public String name;

    public List<CsMerchantService> getCsMerchantServices() {
        return csMerchantServices;
    }

    public List<CsMerchantService> csMerchantServices;

    public Byte getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public void setCategory(Byte category) {
        this.category = category;
    }

    public void setCsMerchantServices(List<CsMerchantService> csMerchantServices) {
        this.csMerchantServices = csMerchantServices;
    }

    public void setName(String name) {
        this.name = name;
    }
}
