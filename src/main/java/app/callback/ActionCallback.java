/*
 * Declares a single no-argument callback that is run when an action finishes.
 */
package app.callback;

public interface ActionCallback {
    void onComplete();
}
