/*
 * Action response that carries a list of CsSkuGroup entries, reachable through the public field or
 * the bean accessors.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsRecommendSkuResponse extends AbstractActionResponse {
    public List<CsSkuGroup> skuGroups;

    public List<CsSkuGroup> getSkuGroups() {
        return skuGroups;
    }

    public void setSkuGroups(List<CsSkuGroup> skuGroups) {
        this.skuGroups = skuGroups;
    }
}
