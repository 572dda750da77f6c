/*
 * A text view that always reports itself as focused and ignores any loss of focus, so TextView
 * behavior that depends on focus, such as marquee scrolling, keeps running.
 */
package com.fennetor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollAlwaysTextView extends TextView{

    public ScrollAlwaysTextView(Context paramContext) {
        this(paramContext, null);
    }


    public ScrollAlwaysTextView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, android.R.attr.textViewStyle);
    }

    public ScrollAlwaysTextView(Context paramContext, AttributeSet paramAttributeSet,
            int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * Returning true makes TextView treat this view as focused, whatever the real focus state is.
     */
    @Override
    public boolean isFocused() { 
        return true; 
    } 
    
    @Override
    public void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        // Only gains of focus reach the superclass. A loss is dropped, so TextView never reacts to
        // it.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Window focus is handled the same way: losses are swallowed.
        if (hasWindowFocus)
            super.onWindowFocusChanged(hasWindowFocus);
    }
}
