/*
 * Stores the section in one field, which both getSection and getSectionKey return;
 * SectionIndexerImpl groups and sorts by getSectionKey. Items here are always enabled.
 */
package app.model.item.base;

import app.model.item.Item;

public abstract class BaseItem implements Item {
    public String section;

    @Override
    public String getSection() {
        return section;
    }

    public String getSectionKey() {
        return section;
    }

    public BaseItem setSection(String section) {
        this.section = section;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
