/*
 * Adds a title that SectionIndexerImpl rebuilds from getName and sorts on. Items are sortable
 * unless a subclass overrides isSortable.
 */
package app.model.item.base;

public abstract class TitledItem extends BaseItem {
    public String title;

    public abstract String getName();

    public String getTitle() {
        return title;
    }

    public TitledItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isSortable() {
        return true;
    }
}
