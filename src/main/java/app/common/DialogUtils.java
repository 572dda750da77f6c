/*
 * Shows modal alert dialogs with one or two buttons, each button running the listener the caller
 * supplies.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

	public static void showMessageDialog(Context context, String message, String positiveLabel,
			DialogInterface.OnClickListener positiveListener) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(positiveLabel, positiveListener).create();
		// Back presses and outside taps cannot dismiss the dialog, so it closes only through its
		// button.
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	public static void showConfirmDialog(Context context, String message, String positiveLabel, String negativeLabel,
			DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
		// The message is set as the title rather than the body here.
		AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(message)
				.setPositiveButton(positiveLabel, positiveListener).setNegativeButton(negativeLabel, negativeListener).create();
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

}
