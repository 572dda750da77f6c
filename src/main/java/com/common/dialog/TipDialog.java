/*
 * Single-button notice dialog built on ParentDialog, with chained setters for the title, content,
 * button text and cancel behaviour. By default its button just dismisses the dialog.
 */
package com.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.R;

public class TipDialog extends ParentDialog {

    public Context mContext;
    public TextView titleTv, contentTv;
    public Button button;

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        mContext = context;

        titleTv = (TextView) findViewById(R.id.title);
        contentTv = (TextView) findViewById(R.id.content);
        button = (Button) findViewById(R.id.btn);
        // Default action, which setListener replaces.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 设置title
     */
    public TipDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    /**
     * 设置内容
     */
    public TipDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    /**
     * 是否可取消
     */
    public TipDialog setIsCancelable(boolean isCanceable) {
        // One flag drives both back-key cancel and touch-outside cancel.
        setCancelable(isCanceable);
        setCanceledOnTouchOutside(isCanceable);
        return this;
    }

    /**
     * 设置按钮上的文本值
     */
    public TipDialog setSoftKeyValue(String text) {
        button.setText(text);
        return this;
    }

    /**
     * 按钮点击事件
     */
    public TipDialog setListener(View.OnClickListener onClickListener) {
        // Replaces the default dismiss listener, so a click leaves the dialog open unless the
        // given listener dismisses it.
        button.setOnClickListener(onClickListener);
        return this;
    }
}
