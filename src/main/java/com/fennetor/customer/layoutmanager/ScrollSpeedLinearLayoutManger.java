/*
 * Makes RecyclerView smooth scrolls run at an adjustable pace. smoothScrollToPosition builds a
 * LinearSmoothScroller whose time per pixel comes from the public speed field, then starts it
 * toward the requested position.
 */
package com.fennetor.customer.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可调节平滑滚动速度的LinearLayoutManager
 */

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    //每 dp 滚动所需的毫秒数
    public float speed = 0.03f;


    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // The layout manager supplies the direction vector, so the scroller knows
                    // which way the target lies from the current position.
                    return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Turns speed from milliseconds per dp into milliseconds per pixel. For
                    // example, with speed 0.03 and density 3, this gives 0.01 ms per pixel, so
                    // 1000 px takes about 10 ms.
                    return speed / displayMetrics.density;
                }
            };

            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);

    }
    /**
     * Reads the field from the given instance; passing null throws NullPointerException.
     */
    public static float getSpeed(ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger){
        return scrollSpeedLinearLayoutManger.speed;
    }
}
