/*
 * Shows a second, centred banner carousel on the home screen whose height depends on the bound
 * topic's banner type. initViews sets an initial height for the wide ratio and a 12 dp gap between
 * pages. bindData needs a HomeTopEntry with a topic: it resizes the carousel, then, if there are
 * banners, converts them to CsBanner objects and restarts auto-play with a Glide image loader. A
 * tap sends the tapped banner's link URL with the "com.home.banner.click" action to the inherited
 * selection listener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.utils.utilcode.util.ScreenUtils;
import com.fennetor.R;
import com.fennetor.entity.home.HomeTopEntry;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import com.bumptech.glide.Glide;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ItemHomeCenterBannerView extends ItemRelativeLayout<HomeTopEntry>{
    public com.youth.banner.Banner bannerView;
    public List<Banner> banners;
    public CsTopicResponse topicResponse;

    public ItemHomeCenterBannerView(Context context) {
        super(context);
    }

    public ItemHomeCenterBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeCenterBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        bannerView = (com.youth.banner.Banner) findView(R.id.home_banner_view);
        // The cast needs a LinearLayout parent; the initial height uses the wide 98:351 ratio
        // until bindData knows the real type.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        int height = (ScreenUtils.getScreenWidth() - UserManager.dpToPx(getContext(), 24)) * 98 / 351;
        if (params == null) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = height;
        }
        bannerView.setLayoutParams(params);
        // The inner pager is found by its id inside the carousel, and the page margin puts 12 dp
        // between neighbouring pages.
        BannerViewPager viewPager = (BannerViewPager) bannerView.findViewById(R.id.bannerViewPager);
        viewPager.setPageMargin(UserManager.dpToPx(getContext(), 12));
    }

    @Override
    public void bindData(HomeTopEntry data) {
        if (data == null) {
            return;
        }
        // Without a topic the method stops before any resizing, so the height from initViews or an
        // earlier bind stays.
        topicResponse = data.getTopic();
        if (topicResponse == null) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        // Wide banners use a taller aspect ratio than the regular ones
        int height = (ScreenUtils.getScreenWidth() - UserManager.dpToPx(getContext(), 24))
                * (CsTopicResponse.BYTE_BANNER_TYPE_WIDE == topicResponse.getBannerType() ? 98 : 86) / 351;
        // On a 1080 px screen at 3x density, 24 dp is 72 px, giving 1008 * 98 / 351 = 281 px for
        // the wide type and 1008 * 86 / 351 = 246 px for any other type.
        if (params == null) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = height;
        }
        bannerView.setLayoutParams(params);
        banners = data.getBanners();
        // The height is applied even when there are no banners; only the carousel content update
        // is skipped.
        if (banners == null || banners.size() <= 0) {
            return;
        }

        final List<CsBanner> bannerList = new ArrayList<CsBanner>();
        for (int i = 0; i < banners.size(); i++) {
            bannerList.add(CommerceDataConverter.convert(banners.get(i)));
        }

        bannerView.stopAutoPlay();
        // Pages switch every 5000 ms while auto-play runs.
        bannerView.setDelayTime(5000);
        bannerView.isAutoPlay(true);
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                CsBanner bannerItem = (CsBanner) path;
                Glide.with(context).load(bannerItem.getImageUrl()).into(imageView);
            }
        });
        bannerView.setImages(bannerList);
        bannerView.start();
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banners field is read at tap time, so a later bind's list is used, and
                // positions past its end are ignored.
                if (banners != null && banners.size() > position && selectionListener != null) {
                    WrapperObj<String> wrapperObj = new WrapperObj<String>();
                    wrapperObj.setData(banners.get(position).getLinkUrl());
                    wrapperObj.setIntent(new Intent("com.home.banner.click"));
                    selectionListener.onSelectionChanged(wrapperObj, true);
                }
            }
        });
    }
}
