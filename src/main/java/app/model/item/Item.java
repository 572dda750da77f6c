/*
 * Declares what a list entry exposes: whether it is enabled, and its section.
 */
package app.model.item;

public interface Item {
    boolean isEnabled();
    String getSection();
}
