/*
 * Callback that receives the item that was clicked.
 */
package app.widget.listener;

public interface ItemListener<E> {
    void onItemClick(E item);
}
