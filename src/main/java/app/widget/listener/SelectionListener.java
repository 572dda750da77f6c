/*
 * Callback that receives an item and whether it is now selected.
 */
package app.widget.listener;

public interface SelectionListener<E> {
    void onSelectionChanged(E item, boolean selected);
}
