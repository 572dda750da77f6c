package com.taltalor.swipeback;

/**
 * An activity that can be closed by swiping its content away from the left edge.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the content out and finishes the activity.
     */
    void scrollToFinishActivity();
}
