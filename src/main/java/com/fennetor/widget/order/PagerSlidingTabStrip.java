/*
 * Horizontal tab strip bound to a ViewPager. setViewPager() installs an internal page listener and
 * builds one tab per adapter page, each wrapped in a centering container inside a horizontal
 * LinearLayout. While pages are dragged, the listener records the page and scroll fraction,
 * scrolls the strip toward the tab and invalidates. onDraw() then paints an indicator interpolated
 * between the current and next tab, plus an underline and dividers. selectedTab is shared by
 * drawing, text highlighting and saved state. Outside page listeners go through
 * setOnPageChangeListener(), because the pager's own listener slot is taken.
 */
package com.fennetor.widget.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennetor.fruit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.UserManager;

public class PagerSlidingTabStrip extends HorizontalScrollView {

	public interface IconProvider {
		int getTabIcon(int index);
	}

	public interface TabClickListener {
		void onTabClick(int index);
	}

	/**
	 * 需要显示箭头时回调
	 */
	public interface OverflowListener {
		void onOverflow();
	}

	/**
	 * obtainStyledAttributes returns values in array order, so index 0 is the text size and index
	 * 1 the text color.
	 */
	private static final int[] TEXT_ATTRS = new int[] { android.R.attr.textSize, android.R.attr.textColor };

	/**
	 * setViewPager() installs this listener on the pager. It updates the strip and then forwards
	 * each callback to pageChangeListener.
	 */
	private final PageListener pageListener = new PageListener();
	public ViewPager.OnPageChangeListener pageChangeListener;

	private LinearLayout tabsContainer;
	private ViewPager viewPager;

	private int tabCount;

	/**
	 * This is the page at the left of the current drag, set from onPageScrolled(), and onDraw(),
	 * highlightSelectedTab() and saved state all read it. positionOffset is the 0 to 1 fraction
	 * moved toward the next page.
	 */
	private int selectedTab = 0;
	private float positionOffset = 0;

	private Paint fillPaint;
	private Paint strokePaint;

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;

	private boolean shouldExpand = false;
	private boolean allCaps = true;

	/**
	 * These dimension defaults are in dp (textSize in sp). The constructor converts them to pixels
	 * before XML attributes can override them.
	 */
	private int scrollOffset = 52;
	private int indicatorHeight = 8;
	private int underlineHeight = 2;
	private int dividerPadding = 12;
	private int tabPaddingLeftRight = 24;
	private int tabMarginLeftRight = 0;
	private int indicatorPadding = 0;
	private int dividerWidth = 1;

	private int textSize = 12;
	private int textColor = 0xFF666666;
	private Typeface typeface = null;
	private int typefaceStyle = Typeface.NORMAL;

	/**
	 * A value of 0 means no selected color, so the selected tab keeps textColor.
	 */
	private int selectedTextColor = 0;
	private int extraPadding = 0;

	private int screenWidth = 0;
	/**
	 * This starts at 24 dp, but scrollToTab() overwrites it before each use.
	 */
	private int centerOffset = 0;

	/**
	 * Each of these LayoutParams instances is shared by every tab container added to the strip.
	 */
	private LinearLayout.LayoutParams defaultTabParams;
	private LinearLayout.LayoutParams expandedTabParams;

	private int tabBackgroundRes = R.drawable.lq_tab_bg;

	private List<ImageButton> imageButtons = new ArrayList<ImageButton>();
	/**
	 * Holds each tab's TextView at its page index, parallel to the container's children.
	 */
	private List<TextView> tabViews = new ArrayList<TextView>();

	private DisplayMetrics displayMetrics;

	private Locale locale;

	private TabClickListener tabClickListener;

	private OverflowListener overflowListener;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	/**
	 * 设置点击当前已选中tab时的监听
	 * @param tabClickListener
	 */
	public void setTabOnClcikListener(TabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	/**
	 * tab总宽度超出屏幕时通知显示箭头
	 * @param overflowListener
	 */
	public void setShowArrowListener(OverflowListener overflowListener) {
		this.overflowListener = overflowListener;
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Fill viewport lets expanded tabs stretch to the strip width. Turning willNotDraw off
		// makes onDraw() run so the indicator gets painted.
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// Defaults become px here, so XML values read below, which are already px, replace
		// converted values rather than raw dp.
		displayMetrics = getResources().getDisplayMetrics();
		scrollOffset = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, scrollOffset, displayMetrics);
		indicatorHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, displayMetrics);
		underlineHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, underlineHeight, displayMetrics);
		dividerPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dividerPadding, displayMetrics);
		tabPaddingLeftRight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, displayMetrics);
		dividerWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dividerWidth, displayMetrics);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				textSize, displayMetrics);

		screenWidth = displayMetrics.widthPixels;
		centerOffset = (int) (24 * displayMetrics.density);
		// XML textSize and textColor override the defaults. The array is recycled before the next
		// obtainStyledAttributes call.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
		textSize = typedArray.getDimensionPixelSize(0, textSize);
		textColor = typedArray.getColor(1, textColor);
		typedArray.recycle();

		// Indices follow the order of the PagerSlidingTabStrip styleable. Index 7 is read after 8
		// and 9, which is harmless because each index is read exactly once.
		typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = typedArray.getColor(0, indicatorColor);
		underlineColor = typedArray.getColor(1, underlineColor);
		dividerColor = typedArray.getColor(2, dividerColor);
		indicatorHeight = typedArray.getDimensionPixelSize(3, indicatorHeight);
		underlineHeight = typedArray.getDimensionPixelSize(4, underlineHeight);
		dividerPadding = typedArray.getDimensionPixelSize(5, dividerPadding);
		tabPaddingLeftRight = typedArray.getDimensionPixelSize(6, tabPaddingLeftRight);
		tabBackgroundRes = typedArray.getResourceId(8, tabBackgroundRes);
		shouldExpand = typedArray.getBoolean(9, shouldExpand);
		scrollOffset = typedArray.getDimensionPixelSize(7, scrollOffset);
		allCaps = typedArray.getBoolean(10, allCaps);
		typedArray.recycle();

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeWidth(dividerWidth);

		defaultTabParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		expandedTabParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

		// The locale is used only to upper-case titles on API levels below 14.
		if (locale == null) {
			locale = getResources().getConfiguration().locale;
		}
	}

	/**
	 * The pager must already have an adapter, otherwise IllegalStateException is thrown.
	 * Installing pageListener replaces any page-change listener set on the pager before.
	 */
	public void setViewPager(ViewPager pager) {
		this.viewPager = pager;

		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		pager.setOnPageChangeListener(pageListener);

		populateTabs();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	/**
	 * 初始化tabs, tabs是通过动态返回TextView显示在界面上的
	 */
	public void populateTabs() {

		// Tabs are rebuilt from scratch. Container children and tabViews are both cleared, so
		// their indices stay equal to page indices.
		tabsContainer.removeAllViews();

		tabCount = viewPager.getAdapter().getCount();
		imageButtons.clear();
		tabViews.clear();

		for (int i = 0; i < tabCount; i++) {
			final int index = i;
			// Adapters implementing IconProvider get a right-side icon per tab. getPageTitle()
			// must return non-null because toString() is called on it.
			if (viewPager.getAdapter() instanceof IconProvider) {
				addIconTab(i, viewPager.getAdapter().getPageTitle(index)
						.toString(),
						((IconProvider) viewPager.getAdapter()).getTabIcon(index));
			} else {
				addTextTab(index, viewPager.getAdapter().getPageTitle(index)
						.toString());
			}

		}

		updateTabStyles();

		// This is a one-shot listener: it removes itself on the first layout, once widths are
		// known, then reports overflow and scrolls to the pager's current page.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressLint("NewApi")
					@Override
					public void onGlobalLayout() {

						// Below API 16 only the older removeGlobalOnLayoutListener name exists.
						if (Build.VERSION.SDK_INT < 16) {
							getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else {
							getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}

						// This compares the strip's own width with the screen width minus 38 dp.
						// On a 1080 px screen where 38 dp converts to 114 px, widths above 966 px
						// trigger onOverflow().
						if (getWidth() > screenWidth - UserManager.dpToPx(getContext(), 38.0F) && overflowListener != null) {
							overflowListener.onOverflow();
						}

						selectedTab = viewPager.getCurrentItem();
						scrollToTab(selectedTab, 0);
					}
				});

	}

	/**
	 * 创建textView
	 */
	private void addTextTab(final int position, String title) {

		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();

		addTabView(position, tab);
		// The TextView is inserted at position so its tabViews index matches the container child
		// index used by onDraw() and highlightSelectedTab().
		tabViews.add(position, tab);
	}

	private void addIconTab(final int position, String title, int res) {

		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		// A zero resource id means no icon. Otherwise the bounds are set for
		// setCompoundDrawables(), and the icon sits 5 dp to the right of the title.
		if (res != 0) {
			Drawable drawable = getContext().getResources().getDrawable(res);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tab.setCompoundDrawables(null, null, drawable, null);
			tab.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
					displayMetrics));
		}

		addTabView(position, tab);
		tabViews.add(position, tab);
	}

	private void addTabView(final int position, View tabView) {
		tabView.setFocusable(true);
		tabView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Re-tapping the tab that is already current notifies tabClickListener.
				// setCurrentItem() runs in both cases.
				if (tabClickListener != null && viewPager.getCurrentItem() == position) {
					tabClickListener.onTabClick(position);
				}
				viewPager.setCurrentItem(position);
			}
		});

		// Each tab is wrapped in a RelativeLayout that centers it. onDraw() relies on the TextView
		// being the wrapper's child 0 when it measures text width.
		RelativeLayout layout = new RelativeLayout(getContext());
		MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		// In expand mode the tab has no horizontal padding because the weighted container supplies
		// the width. Otherwise the padding spaces the tabs and is also the inset the indicator
		// uses.
		int paddingLeft = shouldExpand ? 0 : tabPaddingLeftRight;
		int paddingRight = shouldExpand ? 0 : tabPaddingLeftRight;

		tabView.setPadding(paddingLeft, 0, paddingRight, 0);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(tabView, params);
		// This white background is replaced by tabBackgroundRes in updateTabStyles(), which
		// populateTabs() calls right after adding the tabs.
		layout.setBackgroundColor(getResources().getColor(android.R.color.white));

		tabsContainer.addView(layout, position, shouldExpand ? expandedTabParams : defaultTabParams);
	}

	private void updateTabStyles() {

		for (int i = 0; i < tabCount; i++) {

			View v = tabsContainer.getChildAt(i);
			// The background goes on the wrapper container, not on the TextView.
			v.setBackgroundResource(tabBackgroundRes);

		}

		if (tabViews.size() != 0) {

			for (int i = 0; i < tabViews.size(); i++) {
				// textSize is already in px, hence COMPLEX_UNIT_PX.
				tabViews.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				tabViews.get(i).setTypeface(typeface, typefaceStyle);
				tabViews.get(i).setTextColor(textColor);
				// setAllCaps is available only on API 14+, older versions
				// upper-case the text instead
				if (allCaps) {
					if (Build.VERSION.SDK_INT >= 14) {
						tabViews.get(i).setAllCaps(true);
					} else {
						tabViews.get(i).setText(tabViews.get(i).getText().toString().toUpperCase(locale));
					}
				}
			}

			// This runs after the loop so the selected tab overrides the plain color just set.
			// selectedTab must be a valid tabViews index here.
			if (selectedTextColor != 0) {
				tabViews.get(selectedTab).setTextColor(selectedTextColor);
			}
		}

	}

	/**
	 * 滑动到某个tab
	 * @param position
	 * @param offset  页面滑动时额外的滚动距离
	 */
	private void scrollToTab(int position, int offset) {
		if (tabCount == 0) {
			return;
		}
		// Out-of-range positions are ignored, which also covers an empty strip.
		if (tabCount == 0 || position < 0 || position >= tabCount) {
			return;
		}

		View tabView = tabsContainer.getChildAt(position);
		if (tabView != null) {
			// Example: a tab at left 600 with width 200, offset 0, on a 1080 px screen gives
			// centerOffset (1080 - 200) / 2 = 440 and scrollX 160. That centers the tab when the
			// strip starts at the screen edge.
			int newScrollX = tabView.getLeft() + offset;

			int itemWidth = tabView.getWidth();
			centerOffset = (int) ((screenWidth - itemWidth) * 1.0f / 2);
			// The first tab with no drag offset is not shifted, so the strip scrolls to its left
			// edge, 0.
			if (position > 0 || offset > 0) {
				newScrollX -= centerOffset;
			}
			scrollTo(newScrollX, 0);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Nothing is drawn in the layout editor or before any tabs exist.
		if (isInEditMode() || tabCount == 0) {
			return;
		}

		final int height = getHeight();

		// draw indicator line

		fillPaint.setColor(indicatorColor);

		View selectItem = tabsContainer.getChildAt(selectedTab);
		float itemLeft = selectItem.getLeft();
		float itemRight = selectItem.getRight();
		// This is the width of the TextView inside the selected wrapper. It insets the indicator
		// to the text when tabs are expanded.
		float textViewWidth = ((ViewGroup) selectItem).getChildAt(0).getMeasuredWidth();
		float width = itemRight - itemLeft;

		float indicatorPaddingLeftRight = (width - textViewWidth) / 2;
		float left = itemLeft;
		float right = itemRight;
		// While dragging, both edges move linearly toward the next tab. With positionOffset 0.25,
		// the current tab at 0 to 200 and the next at 200 to 400, the indicator spans 50 to 250
		// before insets.
		if (positionOffset > 0f && selectedTab < tabCount - 1) {
			// draw the line for the tab

			selectItem = tabsContainer.getChildAt(selectedTab + 1);
			float nextTabLeft = selectItem.getLeft();
			float nextTabRight = selectItem.getRight();

			left = (positionOffset * nextTabLeft + (1f - positionOffset) * left);
			right = (positionOffset * nextTabRight + (1f - positionOffset) * right);
		}

		// The inset per side is half the free wrapper width when expanded, or the tab padding
		// otherwise, so the line spans the text width. Both come from the selected tab even while
		// interpolating.
		canvas.drawRect(left + (shouldExpand ? indicatorPaddingLeftRight : tabPaddingLeftRight),
				height - indicatorHeight - indicatorPadding,
				right - (shouldExpand ? indicatorPaddingLeftRight : tabPaddingLeftRight), height - indicatorPadding,
				fillPaint);

		// draw underline

		fillPaint.setColor(underlineColor);
		// The underline spans the whole tab container, which can be wider than the visible strip.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(),
				height, fillPaint);

		// draw divider

		strokePaint.setColor(dividerColor);
		// Dividers sit on each tab's right edge except the last, inset by dividerPadding at top
		// and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(),
					height - dividerPadding, strokePaint);
		}

		// 设置indicatorTab的textColor
		highlightSelectedTab();

	}

	/**
	 * This runs on every draw. With a selected color set, it resets every tab to textColor and
	 * then recolors only selectedTab, so the highlight follows the drag.
	 */
	private void highlightSelectedTab() {
		if (tabViews.size() == 0) {
			return;
		}
		if (selectedTextColor == 0) {
			return;
		}
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setTextColor(textColor);
		}
		tabViews.get(selectedTab).setTextColor(selectedTextColor);
	}

	/**
	 * Drawing-only setters call invalidate(), while the text setters below call updateTabStyles()
	 * to restyle tabs already built.
	 */
	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setIndicatorColorResource(int resId) {
		this.indicatorColor = getResources().getColor(resId);
		invalidate();
	}

	public int getIndicatorColor() {
		return this.indicatorColor;
	}

	public void setIndicatorHeight(int indicatorLineHeightPx) {
		this.indicatorHeight = indicatorLineHeightPx;
		invalidate();
	}

	public int getIndicatorHeight() {
		return indicatorHeight;
	}

	public void setUnderlineColor(int underlineColor) {
		this.underlineColor = underlineColor;
		invalidate();
	}

	public void setUnderlineColorResource(int resId) {
		this.underlineColor = getResources().getColor(resId);
		invalidate();
	}

	public int getUnderlineColor() {
		return underlineColor;
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setDividerColorResource(int resId) {
		this.dividerColor = getResources().getColor(resId);
		invalidate();
	}

	public int getDividerColor() {
		return dividerColor;
	}

	public void setUnderlineHeight(int underlineHeightPx) {
		this.underlineHeight = underlineHeightPx;
		invalidate();
	}

	public int getUnderlineHeight() {
		return underlineHeight;
	}

	public void setDividerPadding(int dividerPaddingPx) {
		this.dividerPadding = dividerPaddingPx;
		invalidate();
	}

    public void setMarginLeftRight(int marginLeftRightPx) {
        this.tabMarginLeftRight = marginLeftRightPx;
    }

	public int getDividerPadding() {
		return dividerPadding;
	}

	public void setScrollOffset(int scrollOffsetPx) {
		this.scrollOffset = scrollOffsetPx;
		invalidate();
	}

	public int getScrollOffset() {
		return scrollOffset;
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		requestLayout();
	}

	public boolean getShouldExpand() {
		return shouldExpand;
	}

	/**
	 * This is not applied to existing tabs until updateTabStyles() runs again, for example through
	 * populateTabs() or a text setter.
	 */
	public void setAllCaps(boolean allCaps) {
		this.allCaps = allCaps;
	}

	/**
	 * The argument is in sp and is stored as px. Example: 14 sp at a scaled density of 2 becomes
	 * 28 px.
	 */
	public void setTextSize(int textSizeSp) {
		this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				textSizeSp, displayMetrics);
		updateTabStyles();
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		updateTabStyles();
	}

	public void setTextColorResource(int resId) {
		this.textColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTypeface(Typeface typeface, int style) {
		this.typeface = typeface;
		this.typefaceStyle = style;
		updateTabStyles();
	}

	/**
	 * The new background reaches the tab containers on the next updateTabStyles() call.
	 */
	public void setTabBackground(int resId) {
		this.tabBackgroundRes = resId;
	}

	public int getTabBackground() {
		return tabBackgroundRes;
	}

	/**
	 * The argument is converted as dp: 10 becomes 10 × density px. It affects the indicator inset
	 * on the next draw, but tab padding is set only in addTabView().
	 */
	public void setTabPaddingLeftRight(int paddingPx) {
		this.tabPaddingLeftRight = paddingPx;
		this.tabPaddingLeftRight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, displayMetrics);
		updateTabStyles();
	}

	public int getTabPaddingLeftRight() {
		return tabPaddingLeftRight;
	}

	public int getIndicatorSelectTextColorResource() {
		return selectedTextColor;
	}

	/**
	 * This stores the resolved color, so the getter returns a color value rather than the resource
	 * id. It takes effect on the next draw through highlightSelectedTab().
	 */
	public void setIndicatorSelectTextColorResource(int seletectTextColorId) {
		this.selectedTextColor = getResources().getColor(seletectTextColorId);
	}

	/**
	 * 设置指示器与底部的间距
	 * @param indicatorPadding
	 */
	public void setIndicatorpadding(int indicatorPadding) {
		// Raises the indicator this many pixels above the bottom edge. The underline stays at the
		// bottom.
		this.indicatorPadding = indicatorPadding;
		invalidate();
	}

	class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {

			// position is the leftmost visible page, so during a drag selectedTab names the left
			// tab of the pair.
			selectedTab = position;
			PagerSlidingTabStrip.this.positionOffset = positionOffset;

			// The extra scroll is the drag fraction of the current tab's width. For example, 0.5
			// of a 200 px tab adds 100 px.
			scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));

			invalidate();

			if (pageChangeListener != null) {
				pageChangeListener.onPageScrolled(position, positionOffset,
						positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once motion stops, the strip settles on the pager's current page with no extra
			// offset.
			if (state == ViewPager.SCROLL_STATE_IDLE) {

				// 滚动到当前tab
				scrollToTab(viewPager.getCurrentItem(), 0);

			}
			if (pageChangeListener != null) {
				pageChangeListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {

			// selectedTab is not updated here because onPageScrolled() keeps it current.
			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected(position);
			}

		}

	}

	public int getSelectedTabIndex() {
		return selectedTab;
	}

	/**
	 * Saves only the selected tab index. It is written after the superclass state and read back in
	 * the same order.
	 */
	static class SavedState extends BaseSavedState {

    	int savedPosition;
    	
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
        };
        
        private SavedState(Parcel in) {
            super(in);
            savedPosition = in.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedPosition);
        }
    }
    
    @Override
    public void onRestoreInstanceState(Parcelable state) {
    	// The cast is unchecked, so the state passed in must come from this class's
    	// onSaveInstanceState().
    	SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the strip's selected index is restored. The pager's position is left to the pager.
        selectedTab = savedState.savedPosition;
        requestLayout();
    }
    
    /**
     * This delegates to the pager, and the strip then follows through the pageListener callbacks.
     */
    public void setCurrentItem(int position) {

        viewPager.setCurrentItem(position);

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedPosition = selectedTab;
        return savedState;
    }
	
}
