package widget;

import app.model.item.base.TitledItem;

public class CityItem extends TitledItem {
    public String name;
    public String sortTag;
    public String indexTag;

    public String getName() {
        return this.name;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortTag(String sortTag) {
        this.sortTag = sortTag;
    }
}
