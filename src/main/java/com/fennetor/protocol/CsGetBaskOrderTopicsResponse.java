/*
 * Response on AbstractActionResponse that returns two separate lists, one of CsBaskOrderTopic and
 * one of CsCategory, each set and read on its own.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetBaskOrderTopicsResponse extends AbstractActionResponse{
    /**
     * The two lists have no link between them here; each setter replaces only its own field.
     */
    public List<CsBaskOrderTopic> csBaskOrderTopics;
    public List<CsCategory> csCategories;


    public List<CsBaskOrderTopic> getCsBaskOrderTopics() {
        return csBaskOrderTopics;
    }

    public List<CsCategory> getCsCategories() {
        return csCategories;
    }

    public void setCsBaskOrderTopics(List<CsBaskOrderTopic> csBaskOrderTopics) {
        this.csBaskOrderTopics = csBaskOrderTopics;
    }

    public void setCsCategories(List<CsCategory> csCategories) {
        this.csCategories = csCategories;
    }
}
