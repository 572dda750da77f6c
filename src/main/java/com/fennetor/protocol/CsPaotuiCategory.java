package com.fennetor.protocol;

import java.util.List;

public class CsPaotuiCategory {
    public List<CsPaotuiSubCategory> subCategories;
    public String iconUrl;
    public String name;
    public String imageUrl;

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public List<CsPaotuiSubCategory> getSubCategories() {
        return this.subCategories;
    }

    public void setName(String name) {
        this.name = name;
    }
}
