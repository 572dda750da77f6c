/*
 * Builds the home screen's top image carousel from a wrapped list of banners and reports taps to
 * the inherited selection listener. initViews sizes the carousel once from the screen width.
 * bindData converts each banner to a CsBanner, hands that list to the carousel with a Glide-backed
 * image loader and restarts auto-play. A tap sends the tapped banner's link URL with the
 * "com.home.banner.click" action.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.utils.utilcode.util.ScreenUtils;
import com.fennetor.R;
import com.fennetor.protocol.CsBanner;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ItemHomeBannerView extends ItemLinearLayout<WrapperObj<List<Banner>>>{
    public com.youth.banner.Banner bannerView;
    public List<Banner> banners;

    public ItemHomeBannerView(Context context) {
        super(context);
    }

    public ItemHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        bannerView = (com.youth.banner.Banner) findView(R.id.home_banner_view);
        // The cast only works while the carousel sits in a LinearLayout parent; any other parent's
        // params throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        // Height keeps the banner at a 359:88 aspect ratio
        int height = (ScreenUtils.getScreenWidth() - UserManager.dpToPx(getContext(), 16)) * 88 / 359;
        // With a 1080 px wide screen at 3x density, 16 dp is 48 px, so the height is (1080 - 48) *
        // 88 / 359 = 252 after integer division; new params are made only when the view has none
        // yet.
        if (params == null) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = height;
        }
        bannerView.setLayoutParams(params);
    }

    @Override
    public void bindData(WrapperObj<List<Banner>> data) {
        // A null wrapper or null list leaves the carousel showing whatever it was last bound with.
        if (data == null || data.getData() == null) {
            return;
        }
        banners = data.getData();
        if (banners == null) {
            return;
        }
        final List<CsBanner> bannerList = new ArrayList<CsBanner>();
        for (int i = 0; i < banners.size(); i++) {
            bannerList.add(CommerceDataConverter.convert(banners.get(i)));
        }

        // Stopping before reconfiguring lets a rebind restart auto-play from the new image list.
        bannerView.stopAutoPlay();
        bannerView.isAutoPlay(true);
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path object is one of the CsBanner entries passed to setImages, so the cast
                // holds.
                CsBanner bannerItem = (CsBanner) path;
                Glide.with(context).load(bannerItem.getImageUrl()).into(imageView);
            }
        });
        bannerView.setImages(bannerList);
        bannerView.start();
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The listener reads the banners field at tap time, so it uses the most recently
                // bound list, and the size check drops positions that list does not have.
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
