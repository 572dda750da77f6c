/*
 * Lets a caller register the listener that is told when E values are selected or deselected.
 */
package app.widget.listener;

public interface SelectionHost<E> {
    void setSelectionListener(SelectionListener<E> listener);
}
