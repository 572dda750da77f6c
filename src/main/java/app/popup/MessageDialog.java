/*
 * Title-less dialog that shows one message and a confirm button that closes it.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class MessageDialog extends Dialog implements View.OnClickListener {
    public String message;

    public MessageDialog(Activity context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        // Dismisses for any view this listener is registered on, whatever that view's id is.
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_dialog);
        TextView messageTitle = findViewById(R.id.dialog_message);
        messageTitle.setText(message);
        // The confirm button gets its own listener, which only dismisses the dialog.
        View confirm = findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
