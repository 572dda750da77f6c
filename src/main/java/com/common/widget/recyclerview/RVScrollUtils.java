/*
 * Scrolls a RecyclerView so that a given adapter position sits at its top. MoveToPosition jumps
 * straight there, and MoveToPosition1 jumps and then corrects by the item's top offset.
 * smoothMoveToPosition animates the scroll. When the target is below the visible items, it stores
 * the target in the static mToPosition and mShouldScroll. The listener, once added with
 * initListener, finishes the alignment on the next scroll-state change. These static fields are
 * shared by every RecyclerView that uses this class.
 */
package com.common.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RVScrollUtils {
    /**
     * Pending target for the second smooth step. It is only read while mShouldScroll is set.
     */
    public static int mToPosition;
    public static boolean mShouldScroll;

    /**
     * Jumps without animation. Layout managers other than the two handled types are left
     * unscrolled.
     */
    public static void MoveToPosition(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    public static void MoveToPosition1(final RecyclerView mRecyclerView, final int position) {
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // The child index is the target minus the first visible position: target 12 with first
            // visible 10 is child 2, and scrolling by its top moves it to the top edge.
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // A target below the screen is first jumped into view. The posted runnable then aligns
            // it once the new children are laid out.
            mRecyclerView.scrollToPosition(position);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int top = mRecyclerView.getChildAt(position - firstItem).getTop();
                    mRecyclerView.scrollBy(0, top);
                }
            });
        }
    }

    public static RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The flag is cleared before scrolling again, so the follow-up runs once. If the
            // target is then on screen, it takes the smoothScrollBy branch.
            if (mShouldScroll) {
                mShouldScroll = false;
                smoothMoveToPosition(recyclerView, mToPosition);
            }
        }
    };

    public static void initListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(listener);
    }

    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        //目标项是否在可以见到最后一个项之前
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // First and last positions come from the attached children, not from the layout manager.
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            //如果要显示的位置在当前屏幕之前，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //如果欲自定义项（最后可见项之前）项的i的位置在当前屏幕，则可以调用RecyclerView.smoothScrollBy获得
            int movePosition = position - firstItem;
            // Checks the child index against the attached child count before reading that child's
            // top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //如果项的位置超过了最后一个可见项，首先调用smoothScrollToPosition,这个项的滚动发现目标项
            mRecyclerView.smoothScrollToPosition(position);
            //等到在OnScrollListener listener中smoothMoveToPosition 后续影响代码工作
            mToPosition = position;
            // Set after the smooth scroll starts. The listener only acts on it if initListener was
            // called for this RecyclerView.
            mShouldScroll = true;
        }
    }

    /**
     * Removes every scroll listener on the view, not only the one added by initListener.
     */
    public void removeListener(RecyclerView recyclerView) {
        recyclerView.clearOnScrollListeners();
    }
}
