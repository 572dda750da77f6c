package com.fennetor.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fennetor.customer.widget.LinkColorTextView;
import com.fennetor.entity.NormalDiaEntry;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;

import app.widget.listener.SelectionListener;

/**
 * Body of the normal tip dialog: a title, a text with links (title2) and cancel / ok buttons,
 * reported to selectionListener as "com.normal.dia.cancle" / "com.normal.dia.ok"; a tapped link
 * arrives as "com.goto.link" with its URL as data.
 */
public class NormalDiaView extends ItemLinearLayout<NormalDiaEntry> {
    public TextView titleView;
    public LinkColorTextView contentView;

    public NormalDiaView(Context context) {
        super(context);
    }

    public NormalDiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalDiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        titleView = findView(R.id.dia_title);
        contentView = findView(R.id.dia_content);
        contentView.setSelectionListener(new SelectionListener<Entry>() {
            @Override
            public void onSelectionChanged(Entry entry, boolean selected) {
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(entry, selected);
                }
            }
        });
        findViewById(R.id.dia_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAction("com.normal.dia.cancle");
            }
        });
        findViewById(R.id.dia_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAction("com.normal.dia.ok");
            }
        });
    }

    public void sendAction(String action) {
        if (selectionListener != null) {
            Entry entry = new Entry();
            entry.setIntent(new Intent(action));
            selectionListener.onSelectionChanged(entry, true);
        }
    }

    @Override
    public void bindData(NormalDiaEntry entry) {
        if (!TextUtils.isEmpty(entry.getTitle())) {
            titleView.setText(entry.getTitle());
        }
        if (!TextUtils.isEmpty(entry.getTitle2())) {
            contentView.setLinkText(entry.getTitle2(), null);
        }
    }
}
