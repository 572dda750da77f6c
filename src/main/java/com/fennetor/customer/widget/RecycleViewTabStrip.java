/*
 * Shows one tab per TabEntry in a horizontally scrolling row and keeps that row in step with a
 * RecyclerView. setData rebuilds the tabs through populate, createTab and addTab, and a tap goes
 * through selectTab to scroll the list to the entry's position. In the other direction, the
 * TabScrollListener that setListView attaches maps the list's first visible item back to a tab
 * through updateSelection. selectedIndex, lastSelectedIndex and pendingTabIndex are shared by both
 * directions, and each change goes through scrollToTab and applyTextColors before
 * lastSelectedIndex catches up. The list must use a LinearLayoutManager, since every list access
 * casts to it.
 */
package com.fennetor.customer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.R;
import com.fennetor.widget.pulltorefresh.TabEntry;

import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A horizontal tab strip linked to a {@link RecyclerView}.
 * <p/>
 * Each tab marks the list position where its section starts. Tapping a tab
 * scrolls the list to that position, and scrolling the list updates the
 * selected tab, its text color and the underline indicator.
 */
public class RecycleViewTabStrip extends HorizontalScrollView {

    /**
     * Callback for tab taps; selectTab invokes it only while head is true.
     */
    public interface OnTabSelectedListener {
        /**
         * 选中某个Tab时的回调事件
         *
         * @param index
         */
        public void onTabSelected(int index);
    }

    /**
     * One listener instance, so setListView always attaches the same object that reads and updates
     * this strip's selection fields.
     */
    public final TabScrollListener scrollListener = new TabScrollListener();

    /**
     * Index of the tab currently chosen; onDraw underlines the child at this index and
     * applyTextColors colors it.
     */
    public int selectedIndex = 0;                  // 当前选中项的索引
    /**
     * Index of the last tapped tab, or -1 for none. While set, updateSelection keeps this tab
     * instead of the one the list position implies. Every scroll state change resets it to -1.
     */
    public int pendingTabIndex = -1;               // 最后一次点击后的索引
    /**
     * Tab that currently carries the selected color; applyTextColors resets it to the normal color
     * before coloring selectedIndex, so it must be updated only after that call.
     */
    public int lastSelectedIndex = 0;              // 最后一次选中项的索引
    // @formatter:off

    public int tabCount;                           // Count Total

    /**
     * Width used by scrollToTab to centre a tab; it is the display width, not this view's width.
     */
    public int screenWidth;                        // Screen Width
    /**
     * Fill paint for the underline, created in initViews and recolored on each onDraw.
     */
    public Paint indicatorPaint;                    // Paint

    /** Peferences - 参数 **/
    public boolean head; // Header View is displayed all
    /**
     * Stored by setShouldExpand.
     */
    public boolean expand = false; // Default - false
    /**
     * Read by applyTabStyles to uppercase every tab title.
     */
    public boolean allCaps = true; // Default - true

    /**
     * Read as dp by onDraw, which shrinks the underline by this amount on each side.
     */
    public int tabPadding = 10; // Default - 10dp
    /**
     * Applied by applyTabStyles in the COMPLEX_UNIT_DIP unit.
     */
    public int textSizeSp = 14; // Default - 14dp
    /**
     * ARGB color for tabs that are not selected.
     */
    public int normalTextColor = 0xff333333; // Default - dark gray
    /**
     * ARGB color for the selected tab; applyTextColors does nothing while this is 0.
     */
    public int selectedTextColor = 0xfff5554a; // Default - red
    /**
     * Drawable resource set as background on each tab TextView by applyTabStyles.
     */
    public int tabBackground = R.drawable.transparent;
    /**
     * Compound drawable padding in pixels, computed from 5 dp in initViews and set on the
     * previously selected tab.
     */
    public int drawablePadding;

    /**
     * ARGB color of the underline drawn in onDraw.
     */
    public int indicatorColor = 0xfff5554a; // Default - red
    public OnTabSelectedListener tabSelectedListener; // Tab的点击回调接口


    /**
     * Used only to uppercase titles on platforms without TextView.setAllCaps.
     */
    public Locale locale;

    /**
     * Tab TextViews in tab order; index i matches child i of tabContainer, which is the
     * RelativeLayout wrapping that TextView.
     */
    public List<TextView> tabViews = new ArrayList<TextView>(); // 存储Tab
    /**
     * Each entry gives a tab title and the list position where its section starts; updateSelection
     * assumes these positions rise with the index.
     */
    public List<TabEntry> tabEntries = new ArrayList<TabEntry>(); // 数据源

    /**
     * List driven by the tabs; set by setListView and left null until then, which makes selectTab
     * skip scrolling.
     */
    public RecyclerView recyclerView;
    /**
     * Last centring offset computed by scrollToTab.
     */
    public int centerOffset;
    /**
     * Reused buffer for the visible part of the list's first child, read by both scroll callbacks.
     */
    public Rect visibleRect = new Rect();
    /**
     * Holds one RelativeLayout per tab; onDraw and scrollToTab read tab bounds from these
     * wrappers.
     */
    public LinearLayout tabContainer;

    // @formatter:on

    public RecycleViewTabStrip(Context context) {
        this(context, null);
    }

    public RecycleViewTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The locale is read after initViews because initViews does not use it; it is only needed
     * later, when titles are uppercased.
     */
    public RecycleViewTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 初始化Views
        initViews();

        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        } // end if
    }

    /**
     * 返回选中项的文字颜色
     */
    public int getIndicatorSelectTextColorResource() {
        return selectedTextColor;
    }

    /**
     * Get the position of the currently selected tab.
     *
     * @return selected tab position
     */
    public int getSelectedTabIndex() {
        return selectedIndex;
    }

    public boolean getShouldExpand() {
        return expand;
    }

    public int getTabBackground() {
        return tabBackground;
    }

    /**
     * Returns the left and right padding of the tabs.
     *
     * @return left and right padding of the tabs
     */
    public int getTabPaddingLeftRight() {
        return tabPadding;
    }

    /**
     * Returns the text color
     */
    public int getTextColor() {
        return normalTextColor;
    }

    public int getTextSize() {
        return textSizeSp;
    }

    /**
     * Wires the click to selectTab with this tab's index. It then wraps the TextView in a centring
     * RelativeLayout that fills the strip's height and inserts it at the same index in
     * tabContainer.
     */
    public final void addTab(final int index, TextView textview) {
        textview.setFocusable(true);
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选中某个Tab
                selectTab(index);
            }
        });

        RelativeLayout tabLayout = new RelativeLayout(getContext());
        ViewGroup.MarginLayoutParams relativeLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Fixed horizontal padding of 12 via dpToPx; tabPadding does not affect the text padding,
        // only the underline inset.
        textview.setPadding(UserManager.dpToPx(getContext(), 12), 0, UserManager.dpToPx(getContext(), 12), 0);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(relativeLayoutParams);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.addView(textview, params);
        tabContainer.addView(tabLayout, index);
    }

    /**
     * 创建Tab
     *
     * @param index
     * @param title
     */
    public final void createTab(int index, String title) {
        // 构建TextView
        TextView tabView = new TextView(getContext());
        tabView.setText(title);
        tabView.setGravity(Gravity.CENTER); // Center
        tabView.setSingleLine(); // Single line

        // Add new TextView
        addTab(index, tabView);
        tabViews.add(index, tabView);
    }

    /**
     * Only stored; it takes effect the next time applyTabStyles runs, for example through populate
     * or a text setter.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * 设置数据源, 数据为空时隐藏
     *
     * @param entryList
     */
    public void setData(List<TabEntry> entryList) {
        // Null and empty both hide the strip. Null returns early and keeps the old entries and
        // tabs. An empty list still passes through populate, which removes every tab and sets
        // tabCount to 0.
        if (entryList == null || entryList.size() <= 0) {
            setVisibility(View.GONE);
            if (entryList == null) {
                return;
            }
        } else {
            setVisibility(View.VISIBLE);
        }
        tabEntries = entryList;
        populate();
    }

    /**
     * When true, taps notify tabSelectedListener and list scrolling pins the selection to tab 0.
     */
    public void setHead(boolean isHead) {
        head = isHead;
    }

    /**
     * Takes a color resource id, not a color. The new color shows at the next applyTextColors.
     */
    public void setIndicatorSelectTextColorResource(int indicatorSelectTextColor) {
        this.selectedTextColor = getResources().getColor(indicatorSelectTextColor);
    }

    /**
     * The adapter must already be set, or this throws. The listener is added on each call, so
     * calling twice with one list adds it twice.
     */
    public void setListView(RecyclerView listView) {
        this.recyclerView = listView;
        if (listView.getAdapter() == null) {
            throw new IllegalStateException("ListView does not have adapter instance.");
        }
        listView.addOnScrollListener(scrollListener);
    }

    /**
     * 是否平分
     *
     * @param shouldExpand
     */
    public void setShouldExpand(boolean shouldExpand) {
        // Only the flag and a layout request; no code here reads expand during measuring.
        this.expand = shouldExpand;
        requestLayout(); // 重新布局
    }

    /**
     * Applied to tabs at the next applyTabStyles call.
     */
    public void setTabBackground(int tabBackground) {
        this.tabBackground = tabBackground;
    }

    public void setTabOnclicListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    /**
     * Stored as given; onDraw converts this value with dpToPx when insetting the underline.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;

        applyTabStyles();
    }

    /**
     * Sets the tab text color
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        normalTextColor = textColor;
        applyTabStyles();
    }

    /**
     * Sets the tab text color
     *
     * @param textColorResource
     */
    public void setTextColorResource(int textColorResource) {
        // Resolves the color resource id before restyling every tab.
        normalTextColor = getResources().getColor(textColorResource);
        applyTabStyles();
    }

    /**
     * 设置文本大小
     *
     * @param textSizeSp dp
     */
    public void setTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        applyTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        applyTabStyles();
    }

    /**
     * Marks the tap as pending so scroll callbacks during the jump keep this tab. It then moves
     * the list so the section's first item sits 5 dp (via dpToPx) below the top. Strip scrolling
     * and recoloring run only if the selection actually changed.
     */
    public void selectTab(final int index) {
        pendingTabIndex = index;
        selectedIndex = index;
        if (head && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(index);
        }
        // The jump requires a LinearLayoutManager and a valid index into tabEntries.
        if (tabEntries.size() > 0 && recyclerView != null) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(
                    tabEntries.get(index).getPosition(), UserManager.dpToPx(getContext(), 5));
        }
        if (lastSelectedIndex != selectedIndex) {
            scrollToTab(selectedIndex, 0);
            applyTextColors();
            lastSelectedIndex = selectedIndex;
        }
    }

    /**
     * 根据列表第一个可见项更新选中的Tab
     *
     * @return 第一个可见项是否为当前分组的最后一项
     */
    public final boolean updateSelection(int firstVisibleItem) {
        // Scans adjacent entry pairs. Example: with positions 0, 5 and 12 and first item 7, pair 0
        // does not match and the item is neither past 12 nor before 0. Pair 1 matches, so
        // selectedIndex becomes 1. Item 11 would also return true, because it is the last one
        // before position 12. With fewer than two tabs the loop never runs, so the selection stays
        // the same and the method returns false.
        boolean isEnd = false;
        for (int i = 0; i < tabCount - 1; i++) {
            int tabIndex = tabEntries.get(i).getPosition();
            int tabIndexNext = tabEntries.get(i + 1).getPosition();
            if (firstVisibleItem >= tabIndex && firstVisibleItem < tabIndexNext) {
                // A pending tap overrides the computed tab and never reports the end of a section.
                if (pendingTabIndex != -1) {
                    selectedIndex = pendingTabIndex;
                } else {
                    selectedIndex = i;
                    if (firstVisibleItem == tabIndexNext - 1) {
                        isEnd = true;
                    }
                }
                return isEnd;
            } else if (firstVisibleItem >= tabEntries.get(tabCount - 1).getPosition()) {
                selectedIndex = tabCount - 1;
                return isEnd;
            } else if (firstVisibleItem < tabEntries.get(0).getPosition()) {
                selectedIndex = 0;
                return isEnd;
            }
        }
        return isEnd;
    }

    public DisplayMetrics displayMetrics;

    /**
     * 初始化Views
     */
    public final void initViews() {
        // Layout preview gets no paint or container, so onDraw also returns early in edit mode.
        if (isInEditMode()) {
            return;
        } // end if

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);// 抗锯齿
        indicatorPaint.setStyle(Paint.Style.FILL);

        // The only direct child of this scroll view; HorizontalScrollView accepts only one.
        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        displayMetrics = dm;
        screenWidth = dm.widthPixels;
        // Converts 5 dp to pixels with the display density.
        drawablePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
    }

    /**
     * 根据数据源重新创建所有Tab
     */
    public void populate() {
        // Tabs are rebuilt from scratch, so old click listeners, which are bound to indices, do
        // not survive a data change.
        tabContainer.removeAllViews();
        tabViews.clear();
        // A shorter new list starts again at the first tab, so the kept indices stay within tabViews.
        if (Math.max(selectedIndex, lastSelectedIndex) >= tabEntries.size()) {
            selectedIndex = 0;
            lastSelectedIndex = 0;
        }

        // Add tabs, specifying their "position" meaning "index" when selecting.
        tabCount = tabEntries.size();

        // Because tabViews is empty at this point, createTab's insert at index i appends in order.
        for (int i = 0; i < tabCount; i++) {
            createTab(i, tabEntries.get(i).getTitle());
        } // end for

        // 应用Tab的样式
        applyTabStyles();

        // Tab lefts and widths are zero until the new children are laid out. This waits for the
        // next layout pass, scrolls to the kept selection, and then removes itself so it runs once
        // per populate.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists only from API 16; older platforms
                        // use the deprecated name.
                        if (android.os.Build.VERSION.SDK_INT < 16) {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } // end if else

                        scrollToTab(selectedIndex, 0);
                    }
                });
    }


    /**
     * Scrolls the strip so the tab sits roughly centred in the display width. Example: with a
     * width of 1080, a tab at left 600 and width 200 gives a centerOffset of 440, so the strip
     * scrolls to 160. HorizontalScrollView.scrollTo clamps the value to the child's range, so
     * early tabs that would need a negative scroll stop at 0.
     */
    public final void scrollToTab(int tabIndex, int positionOffset) {
        if (0 == tabCount) {
            return;
        } // end if

        // 只能滚动到对应的项上
        if (0 == tabCount || tabIndex < 0 || tabIndex >= tabCount) {
            return;
        }

        // 获取指定位置上的视图
        View tabView = tabContainer.getChildAt(tabIndex);
        if (tabView != null) {
            // 索引对应视图的左位置坐标
            int newScrollX = tabView.getLeft() + positionOffset;
            int tabViewWidth = tabView.getWidth();
            centerOffset = (int) ((screenWidth - tabViewWidth) / 2f);

            // Tab 0 with no extra offset scrolls straight to its left edge instead of being
            // centred.
            if (tabIndex > 0 || positionOffset > 0) {
                // 将当前视图滚动到中心
                newScrollX -= centerOffset;
            } // end if

            scrollTo(newScrollX, 0);
        } // end if
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before children in this pass, with coordinates taken from the tab wrapper so they
        // follow the strip's own scrolling.
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        } // end if

        final int height = getHeight();

        // draw indicator line
        indicatorPaint.setColor(indicatorColor);

        // default: line below current tab
        final View currentTab = tabContainer.getChildAt(selectedIndex);
        // A selectedIndex outside the current children draws no underline instead of failing.
        if (currentTab == null) {
            return;
        } // end if

        final float lineLeft = currentTab.getLeft();
        final float lineRight = currentTab.getRight();

        // 左右各缩进tabPadding
        final float selectedLineLeft = lineLeft + UserManager.dpToPx(getContext(), tabPadding);
        final float selectedLineRight = lineRight - UserManager.dpToPx(getContext(), tabPadding);
        final float selectedLineTop = height - 4; // 上偏移
        final float selectedLineBottom = height; // 下偏移
        // end indicator line

        // 左 -> 右 线条
        canvas.drawRect(
                selectedLineLeft,
                selectedLineTop,
                selectedLineRight,
                selectedLineBottom,
                indicatorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below. lastSelectedIndex is not
        // restored, so the next recolor treats the old tab as the one to reset.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        selectedIndex = savedState.savedIndex; // 更新索引
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only selectedIndex is persisted; pendingTabIndex and the data are not.
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.savedIndex = selectedIndex;
        return savedState;
    }

    /**
     * Resets every tab to the normal color and the current background, size and caps.
     * applyTextColors then puts the selected color back on selectedIndex.
     */
    public final void applyTabStyles() {
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            view.setBackgroundResource(tabBackground); // Tab背景
            if (view instanceof TextView) { // 仅当视图是TextView时才设置以下内容
                TextView tabTextView = (TextView) view;
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSizeSp); // 字体大小
                tabTextView.setTextColor(normalTextColor);

                // 大写转换
                if (allCaps) {
                    // setAllCaps exists from API 14. Older platforms rewrite the text itself, so
                    // the original casing is lost there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        tabTextView.setAllCaps(true);
                    } else {
                        tabTextView.setText(tabTextView
                                .getText()
                                .toString()
                                .toUpperCase(locale));
                    } // end if
                } // end if
            } // end if
        } // end for

        applyTextColors();
    }

    /**
     * Both lastSelectedIndex and selectedIndex must be valid indices into tabViews; populate
     * resets them for shorter data.
     */
    public final void applyTextColors() {
        if (tabViews.size() == 0) {
            return;
        } // end if

        if (selectedTextColor == 0) {
            // 没有颜色信息无法着色
            return;
        }

        // The previous tab is reset first, so when both indices are equal the tab still ends with
        // the selected color.
        tabViews.get(lastSelectedIndex).setTextColor(normalTextColor);
        tabViews.get(lastSelectedIndex).setCompoundDrawables(null, null, null, null);
        tabViews.get(lastSelectedIndex).setCompoundDrawablePadding(drawablePadding);
        tabViews.get(selectedIndex).setTextColor(selectedTextColor);
    }


    /**
     * Maps list scrolling back onto the strip using the first visible adapter position.
     */
    public class TabScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Ignores positions 0 and 1. Past those it selects the item's section, or tab 0 when head
         * is set. If the first item is the last of its section and at most 5 dp of it (via dpToPx)
         * shows, the next tab is chosen early, capped at the last tab. Example: with sections at
         * 0, 5 and 12 and item 11 showing 3 px, tab 2 is selected.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleView = manager.findFirstVisibleItemPosition();
            if (firstVisibleView > 1) {
                if (!head) {
                    // 非头部停留, recyclerView 的第一个Item为滚动中的Item
                    RecycleViewTabStrip.this.recyclerView.getChildAt(0).getLocalVisibleRect(
                            visibleRect);
                    boolean endPosition = updateSelection(firstVisibleView);
                    if (endPosition
                            && (visibleRect.bottom - visibleRect.top) <= UserManager.dpToPx(getContext(),
                            5)) {
                        selectedIndex++;
                        if (selectedIndex > tabCount - 1) {
                            selectedIndex = tabCount - 1;
                        }
                    }
                    if (lastSelectedIndex != selectedIndex) {
                        scrollToTab(selectedIndex, 0);
                        applyTextColors();
                        lastSelectedIndex = selectedIndex;
                    }
                } else if (selectedIndex != 0) {
                    // head为true,只需要选中第一个
                    selectedIndex = 0;
                    scrollToTab(0, 0);
                    applyTextColors();
                    lastSelectedIndex = selectedIndex;
                }
            }
        }

        /**
         * Every state change clears the pending tap, so list position decides the selection from
         * the next user scroll on. On idle the section is always recomputed. The early advance
         * uses a strict less-than and is skipped while head is set.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            pendingTabIndex = -1;
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int firstVisibleView = manager.findFirstVisibleItemPosition();
                boolean endPosition = updateSelection(firstVisibleView);
                RecycleViewTabStrip.this.recyclerView.getChildAt(0).getLocalVisibleRect(
                        visibleRect);
                if (endPosition
                        && (visibleRect.bottom - visibleRect.top) < UserManager.dpToPx(getContext(),
                        5) && !head) {
                    selectedIndex++;
                    if (selectedIndex > tabCount - 1) {
                        selectedIndex = tabCount - 1;
                    }
                }
                if (lastSelectedIndex != selectedIndex) {
                    scrollToTab(selectedIndex, 0);
                    applyTextColors();
                    lastSelectedIndex = selectedIndex;
                }
            }
        }
    }

    /**
     * 用来保存Tab的索引信息
     */
    public static class SavedState extends BaseSavedState {
        /**
         * required field that makes Parcelables from a Parcel
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            // Rebuilds the state in the order writeToParcel wrote it: the parent state first, then
            // the index.
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public int savedIndex;

        /**
         * Must read savedIndex after super(in), matching the write order in writeToParcel.
         */
        public SavedState(Parcel in) {
            super(in);
            savedIndex = in.readInt();
        }

        public SavedState(Parcelable state) {
            super(state);
        }

        /**
         * The index goes after the parent's data, so both constructors and this method must keep
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedIndex);
        }
    }
}
