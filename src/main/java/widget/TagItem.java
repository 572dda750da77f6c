/*
 * Titled item holding a list of tag strings; its section comes from title3, its name is always
 * null, and it is not sortable.
 */
package widget;

import app.model.item.base.TitledItem;

import java.util.List;

public class TagItem extends TitledItem {

    public List<String> tags;
    public String title3;

    public TagItem() {

    }

    public List<String> getTags() {
        return tags;
    }

    public TagItem setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public TagItem(List<String> tags, String title, String section) {
        this.tags = tags;
        // The title is kept in title3, and getSection returns it rather than the section given to
        // setSection.
        this.title3 = title;
        setSection(section);
    }


    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getSection() {
        return title3;
    }

    @Override
    public boolean isSortable() {
        return false;
    }
}
