package com.fennetor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.popup.OnScrollChangedListener;

/**
 * ScrollView that reports each scroll position change to an OnScrollChangedListener.
 */
public class ObservableScrollView extends ScrollView {

    public OnScrollChangedListener scrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrolled(this, l, t, oldl, oldt);
        }
    }
}
