/*
 * Declares a single reset method that takes no arguments and returns nothing.
 */
package app.widget.listener;

public interface Resettable {
    void reset();
}
