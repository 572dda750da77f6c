/*
 * Returns the list of CsPaotuiCategory items as an action response; categories stays null until
 * setCategories fills it.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 跑腿分类列表
 */
public class CsPaotuiCategoryResponse extends AbstractActionResponse {

    public List<CsPaotuiCategory> categories = null;

    public List<CsPaotuiCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<CsPaotuiCategory> categories) {
        this.categories = categories;
    }

}
