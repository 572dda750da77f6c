/*
 * Callback pair that receives an item when it is removed and when it is added.
 */
package app.widget.listener;

public interface ItemActionListener<E> {
    void onItemRemoved(E item);
    void onItemAdded(E item);
}
