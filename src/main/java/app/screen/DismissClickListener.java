/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package app.screen;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
