/*
 * Pairs a display label with the click listener to run for it; both are set in the constructor and
 * read through getters.
 */
package app.ui;

import android.view.View;

public class ActionItem {
    public String label;
    public View.OnClickListener listener;

    public ActionItem(String label, View.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public String getLabel() {
        return label;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
