/*
 * Single callback that receives the item that was removed.
 */
package app.widget.listener;

public interface ItemRemovedListener<E> {
    void onItemRemoved(E item);
}
