// Stand-in for youth banner (com.youth.banner 1.4.x) Banner: an auto-playing image carousel without indicator.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are laid out as in the library: page 0 repeats the last image and page count + 1 the first,
 * so the pager position is one ahead of the image index and the carousel wraps at both ends.
 * Page-change callbacks get the raw pager position; OnBannerClick gets the image index.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final BannerViewPager viewPager;
    private final List<ImageView> imageViews = new ArrayList<ImageView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> imageUrls = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private int count;
    private int currentItem;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        // Callers look the pager up by the app id "bannerViewPager"; it is resolved by name here.
        int id = getResources().getIdentifier("bannerViewPager", "id", context.getPackageName());
        viewPager.setId(id != 0 ? id : View.generateViewId());
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        this.count = imageUrls.size();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public Banner start() {
        imageViews.clear();
        if (count > 0) {
            for (int i = 0; i <= count + 1; i++) {
                Object url;
                if (i == 0) {
                    url = imageUrls.get(count - 1);
                } else if (i == count + 1) {
                    url = imageUrls.get(0);
                } else {
                    url = imageUrls.get(i - 1);
                }
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final int position = i;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(toRealPosition(position));
                        }
                    }
                });
                imageViews.add(imageView);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), url, imageView);
                }
            }
        }
        currentItem = 1;
        viewPager.setAdapter(new BannerPagerAdapter());
        if (count > 0) {
            viewPager.setCurrentItem(1, false);
        }
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    private void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    private int toRealPosition(int position) {
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
        // At rest on a repeated end page, jump to the real page it repeats.
        if (count > 0 && state != ViewPager.SCROLL_STATE_SETTLING) {
            if (currentItem == 0) {
                viewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
