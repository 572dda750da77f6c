/*
 * Two-button confirmation dialog. onCreate inflates the layout, shows the given message and routes
 * both buttons to onClick. On confirm, onClick tells the listener and then closes the dialog; on
 * cancel it only closes.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public interface OnConfirmListener {
        public void onConfirm(View view);
    }

    public View confirmButton;
    public View cancelButton;
    public OnConfirmListener listener;
    public String message;
    public TextView titleText;

    public ConfirmDialog(Context context, int theme, OnConfirmListener listener, String message) {
        super(context, theme);
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view id, so the two buttons need distinct ids. The listener runs
        // before dismiss and must be non-null for the confirm path.
        if (confirmButton.getId() == v.getId()) {
            listener.onConfirm(v);
            this.dismiss();
        } else if (cancelButton.getId() == v.getId()) {
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_confirm_dialog);
        titleText = (TextView) this.findViewById(R.id.dialog_message);

        // A null or empty message leaves the layout's own default text in place.
        if (null != message && message.length() > 0) {
            titleText.setText(message);
        }

        confirmButton = this.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        cancelButton = this.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        super.onCreate(savedInstanceState);
    }
}
