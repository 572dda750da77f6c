/*
 * Shows a paged image banner with a row of indicator dots and timed auto-advance. setBannerList
 * builds one page per banner, loading its image through UIHelper and routing its link through
 * UrlRouter on click. It then rebuilds the dots, installs a new adapter and schedules
 * AutoScrollTask on scrollHandler. The task moves one page every delayMillis and reposts itself
 * until stopAutoScroll removes it, and each page change recolours the dots through
 * pageChangeListener.
 */
package com.fennetor.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.common.UserManager;

import com.common.wrapper.UIHelper;
import com.fennetor.protocol.CsBanner;

import app.common.UrlRouter;
import app.popup.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner extends LinearLayout {

    private List<CsBanner> bannerList = new ArrayList<>();
    private View bannerView;
    private CustomInnerViewPager viewPager;
    private LinearLayout indicatorLayout;
    private LayoutInflater inflater;
    /**
     * Created once and reused, so removeCallbacks in stopAutoScroll matches the same instance that
     * was posted.
     */
    private AutoScrollTask autoScrollTask;
    private final  Long delayMillis = 5000L;
    /**
     * Bound to the looper of the thread that constructs the view, so the task runs on that thread.
     */
    private Handler scrollHandler =  new Handler();

    public CustomBanner(Context context) {
        super(context);
        initView(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void stopAutoScroll() {
        scrollHandler.removeCallbacks(autoScrollTask);
    }


   public class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            // With zero or one banner the task returns without reposting, so scrolling stops until
            // setBannerList posts it again.
            if(null == bannerList || bannerList.size() <= 1 ){
                return;
            }

            int currentItem = viewPager.getCurrentItem();
            int totalCount = bannerList.size();
            // Wraps to the first page: with 3 banners, page 2 gives (2 + 1) % 3 = 0.
            int nextItem = (currentItem + 1)%totalCount ;
            // Jumps without animation; the page change still reaches pageChangeListener, which
            // moves the checked dot.
            viewPager.setCurrentItem(nextItem, false);
            scrollHandler.postDelayed(autoScrollTask, delayMillis);
        }
    }


    public final void buildIndicators(int count){
        indicatorLayout.removeAllViews();
        // One banner or none gets no dots, which also makes onPageSelected return early.
        if(count > 1) {
            // One 6dp square params object with a 5dp left margin is shared by every dot.
            LayoutParams layoutParams = new LayoutParams(UserManager.dpToPx(getContext(),6), UserManager.dpToPx(getContext(),6));
            layoutParams.setMargins(UserManager.dpToPx(getContext(),5), 0, 0, 0);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                if(i ==  0) {
                    imageView.setBackgroundResource(R.drawable.banner_dot_checked);
                } else {
                    imageView.setBackgroundResource(R.drawable.banner_dot_select);
                }
                indicatorLayout.addView(imageView, layoutParams);
            }
        }
    }

    public final void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bannerView = inflater.inflate(R.layout.home_banner_pager, null);
        viewPager = bannerView.findViewById(R.id.viewPager);
        // Gives the pager its parent inside the inflated layout, which the pager asks not to
        // intercept touches.
        viewPager.setNestedpParent((ViewGroup)viewPager.getParent());
        indicatorLayout = bannerView.findViewById(R.id.indicatorLayout);
        viewPager.setOnPageChangeListener(pageChangeListener);
        addView(bannerView);
    }

    public void setBannerList(List<CsBanner> list, final Activity fragmentActivity) {
        // Copies the entries, so later additions or removals in the caller's list do not change
        // the pages.
        bannerList.clear();
        bannerList.addAll(list);
        // Removes any pending auto-scroll before rebuilding, so the post at the end leaves a
        // single scheduled task.
        stopAutoScroll();

        if(null == bannerList) {
            return;
        }
        List<View> viewList = new ArrayList<View>();
        int n = bannerList.size();
        for (int i = 0; i < n; i++) {
            final CsBanner banner = bannerList.get(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.home_viewpager_large_inner, null);
            ImageView imageView = relativeLayout.findViewById(R.id.imageview);
            // An image load that throws is printed, and the page stays in the list without its
            // image.
            try {
                UIHelper uiHelper = new UIHelper(fragmentActivity);
                uiHelper.displayImage(imageView, banner.getImageUrl());
            } catch (Exception e){
                e.printStackTrace();
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    UrlRouter.routeUrl(fragmentActivity, banner.getLinkUrl(), null);
                }
            });
            viewList.add(relativeLayout);
        }

        buildIndicators(bannerList.size());


        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);

        if(null == autoScrollTask) {
            autoScrollTask = new AutoScrollTask();
        }
        // Posted even for a single banner; run then returns at once without rescheduling.
        scrollHandler.postDelayed(autoScrollTask, delayMillis);
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int index) {
            if(null == indicatorLayout || indicatorLayout.getChildCount() == 0) {
                return;
            }
            // Page index and dot index match, so with 4 dots and page 2 only the third dot gets
            // the checked drawable.
            if(indicatorLayout.getChildCount() > 1) {
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    ImageView view = (ImageView)indicatorLayout.getChildAt(i);
                    if(i == index){
                        view.setBackgroundResource(R.drawable.banner_dot_checked);
                    } else {
                        view.setBackgroundResource(R.drawable.banner_dot_select);
                    }
                }
            }
        }
    };

}
