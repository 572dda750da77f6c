/*
 * Wraps the dialog_comment layout, exposing a content text and an action view whose setters return
 * the dialog so that calls can be chained.
 */
package app.order.comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.dialog.ParentDialog;
import com.common.frame.R;

public class CommentDialog extends ParentDialog {
  public TextView contentText;

  public TextView actionView;

  public CommentDialog(Context context) {
    super(context);
    setContentView(R.layout.dialog_comment);
    TextView title = (TextView) findViewById(R.id.title);
    contentText = (TextView) findViewById(R.id.content);
    actionView = (TextView) findViewById(R.id.content_single);
  }

  public TextView getActionView() {
    return actionView;
  }

  public CommentDialog setContent(String contentText) {
    this.contentText.setText(contentText);
    return this;
  }

  /**
   * A touch listener gets raw down, move and up events, so the listener decides itself when the
   * action counts as pressed.
   */
  public CommentDialog setActionTouchListener(View.OnTouchListener listener) {
    this.actionView.setOnTouchListener(listener);
    return this;
  }
}
