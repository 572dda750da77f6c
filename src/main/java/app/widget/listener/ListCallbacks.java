/*
 * Combines the item-removal callback with accepting a selection listener for Entry values.
 */
package app.widget.listener;

import com.fennetor.widget.pulltorefresh.Entry;

public interface ListCallbacks<E> extends ItemRemovedListener<E>,SelectionHost<Entry> {
}
