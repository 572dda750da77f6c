/*
 * Two-button confirmation dialog built on ParentDialog. The constructor sets the layout and routes
 * both buttons to onClick. The chained setters return this, so the title, content, colours, button
 * texts and callbacks can be set in one expression before show(). onClick forwards to the left or
 * right callback by view id and then dismisses the dialog either way.
 */
package com.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.R;

public class CustomDialog extends ParentDialog implements View.OnClickListener {

    public Context mContext;
    public TextView titleTv, contentTv;
    public Button leftButton, rightButton;
    public View.OnClickListener leftListener, rightListener;

    public CustomDialog(Context context) {
        super(context);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.dialog_custom);
        mContext = context;

        titleTv = (TextView) findViewById(R.id.title);
        contentTv = (TextView) findViewById(R.id.content);
        leftButton = (Button) findViewById(R.id.btn1);

        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn2);
        rightButton.setOnClickListener(this);
    }

    /**
     * 设置title
     */
    public CustomDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    /**
     * 设置内容
     */
    public CustomDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * 设置内容的颜色
     */
    public CustomDialog setContentColor(int color) {
        contentTv.setTextColor(color);
        return this;
    }

    /**
     * 是否可取消
     */
    public CustomDialog setIsCancelable(boolean isCanceable) {
        // One flag drives both back-key cancel and touch-outside cancel.
        setCancelable(isCanceable);
        setCanceledOnTouchOutside(isCanceable);
        return this;
    }

    /**
     * 设置按钮上的文本值
     */
    public CustomDialog setSoftKeyValue(String leftText, String rightText) {
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        return this;
    }

    /**
     * 设置按钮颜色
     */
    public CustomDialog setSoftKeyColor(int leftColor, int rightColor) {
        leftButton.setTextColor(leftColor);
        rightButton.setTextColor(rightColor);
        return this;
    }

    /**
     * 左按钮点击事件
     */
    public CustomDialog setLeftListener(View.OnClickListener onClickListener) {
        // Stored rather than set on the button, so onClick can run it and then dismiss; a null
        // listener means the button only closes the dialog.
        leftListener = onClickListener;
        return this;
    }

    /**
     * 右按钮点击事件
     */
    public CustomDialog setRightListener(View.OnClickListener onClickListener) {
        rightListener = onClickListener;
        return this;
    }

    public Button getLeftButton() {
        return leftButton;
    }

    /**
     * Only swaps the reference that setSoftKeyValue and setSoftKeyColor act on; onClick matches on
     * view ids, not on this field.
     */
    public void setLeftButton(Button leftButton) {
        this.leftButton = leftButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    public void setRightButton(Button rightButton) {
        this.rightButton = rightButton;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn1) {
            if (leftListener != null)
                leftListener.onClick(view);
        } else if (view.getId() == R.id.btn2) {
            if (rightListener != null)
                rightListener.onClick(view);
        }
        // Runs after whichever callback fired, including when none was set.
        dismiss();
    }

}
