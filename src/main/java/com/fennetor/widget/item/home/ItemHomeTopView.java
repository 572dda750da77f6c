/*
 * Renders the top block of a home list: location title, message icon, search bar, and either an
 * auto-playing banner carousel or a single activity image. initViews looks up the child views,
 * sizes the banner from screen width and sets the shared activity-image click handler. bindData
 * fills them from a HomeTopEntry and picks the mode from the topic's two image URLs. User taps are
 * turned into an Intent with a fixed action string, set on the bound item or a new WrapperObj, and
 * passed to selectionListener. While attached, the view also listens on the default EventBus to
 * switch the message icon between its plain and red versions.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.utils.utilcode.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.R;
import com.fennetor.entity.home.HomeTopEntry;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import com.bumptech.glide.Glide;
import app.util.cache.BooleanFlag;
import app.common.FrescoHelper;
import app.common.PrefsUtils;
import app.common.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItemHomeTopView extends ItemRelativeLayout<HomeTopEntry> implements View.OnClickListener {

    public ImageView messageIcon;
    public TextView locationView;
    public RelativeLayout searchLayout;
    public TextView searchHint;
    public com.youth.banner.Banner bannerView;

    /**
     * Set on each bindData and read later by the activity image click handler, which decides from
     * its URLs which action to send.
     */
    public CsTopicResponse topicResponse;
    /**
     * Raw banner list from the last bind, shared by the carousel's click and page-scroll
     * listeners. Their positions match the converted image list because conversion keeps order.
     */
    public List<Banner> banners;
    public View bannerBottomView;
    public SimpleDraweeView activityImageView;
    public LinearLayout bannerContainer;
    public View bannerMaskView;
    public View searchMaskView;
    public ImageView bgImageView;

    public ItemHomeTopView(Context context) {
        super(context);
    }

    public ItemHomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        locationView = (TextView) findView(R.id.home_location_text);
        messageIcon = (ImageView) findView(R.id.home_message_icon);
        searchHint = (TextView) findView(R.id.search_layout_hint);
        messageIcon.setOnClickListener(this);
        locationView.setOnClickListener(this);
        searchLayout = (RelativeLayout) findView(R.id.daigou_search_layout);
        searchLayout.setOnClickListener(this);
        bannerView = (com.youth.banner.Banner) findView(R.id.top_banner_view);
        bannerBottomView = findView(R.id.banner_bottom_layout);
        bannerMaskView = findView(R.id.banner_top_border_view);
        activityImageView = (SimpleDraweeView) findView(R.id.banner_top_image_view);
        bannerContainer = (LinearLayout) findView(R.id.banner_layout);
        searchMaskView = findView(R.id.search_background_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
        // Width minus 24dp, scaled by 98/351 with integer division. For example, 1032px of usable
        // width gives 1032 * 98 / 351 = 288px. bindData recomputes this with a ratio that depends
        // on the banner type.
        int bannerHeight = (ScreenUtils.getScreenWidth() - UserManager.dpToPx(getContext(), 24.0F)) * 98 / 351;
        if (params == null) {
            params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
        } else {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = bannerHeight;
        }
        bannerView.setLayoutParams(params);
        // Looks up the pager inside the banner widget to set the 12dp gap between pages.
        BannerViewPager pager = (BannerViewPager) bannerView.findViewById(R.id.bannerViewPager);
        pager.setPageMargin(UserManager.dpToPx(getContext(), 12.0F));
        bgImageView = (ImageView) findView(R.id.banner_background);

        // The new-user gift URL takes priority over the activity image URL, matching the order
        // bindData uses to choose the image. If both are empty, nothing is sent.
        activityImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新人礼包
                if (!TextUtils.isEmpty(topicResponse.getNewUserGiftsUrl())) {
                    if (selectionListener != null) {
                        item.setIntent(new Intent("com.home.new.user.gift.click"));
                        selectionListener.onSelectionChanged(item, true);
                    }
                } else if (!TextUtils.isEmpty(topicResponse.getActivityImageUrl())) {
                    if (selectionListener != null) {
                        item.setIntent(new Intent("com.home.activity.click"));
                        selectionListener.onSelectionChanged(item, true);
                    }
                }
            }
        });
    }

    @Override
    public void bindData(HomeTopEntry info) {
        String location = info.getTitle();
        locationView.setText(location);

        // Initial unread state comes from default shared preferences. After that,
        // onOrderUpdateEvent can switch the icon without a rebind.
        boolean hasNewMessage = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("KEY_HAS_NEW_MESSAGE", false);
        messageIcon.setImageResource(hasNewMessage ? R.drawable.icon_red_message
                : R.drawable.icon_message);

        searchHint.setText(PrefsUtils.
                getStringPreference("KEY_DAIGOU_SEARCH_HINT"));
        // These visibilities are reset before branching so that a mask or hidden background from
        // an earlier bind of the same view does not carry over.
        bannerBottomView.setVisibility(View.GONE);
        bannerMaskView.setVisibility(View.GONE);
        searchMaskView.setVisibility(View.GONE);
        bgImageView.setVisibility(View.VISIBLE);

        if (info != null) {
            topicResponse = info.getTopic();

            if (topicResponse != null) {
                // Carousel mode is used only when both the gift URL and the activity image URL are
                // empty. Otherwise the single activity image replaces the banner container.
                if (TextUtils.isEmpty(topicResponse.getNewUserGiftsUrl()) && TextUtils.isEmpty(topicResponse.getActivityImageUrl())) {
                    if (topicResponse.getIsShowBannerMask() != null && topicResponse.getIsShowBannerMask()) {
                        bannerMaskView.setVisibility(View.VISIBLE);
                    }
                    activityImageView.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
                    // Wide banners keep the 98/351 ratio and other types use 86/351. For 1032px of
                    // usable width that gives 288px or 1032 * 86 / 351 = 252px. The bottom strip
                    // is shown only for non-wide banners.
                    int bannerHeight = (ScreenUtils.getScreenWidth() - UserManager.dpToPx(getContext(), 24.0F)) *
                            (CsTopicResponse.BYTE_BANNER_TYPE_WIDE != topicResponse.getBannerType() ? 86 : 98) / 351;
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
                    } else {
                        params.width = LayoutParams.MATCH_PARENT;
                        params.height = bannerHeight;
                    }
                    bannerView.setLayoutParams(params);
                    bannerBottomView.setVisibility(CsTopicResponse.BYTE_BANNER_TYPE_WIDE == topicResponse.getBannerType() ? View.GONE : View.VISIBLE);
                    banners = info.getBanners();
                    if (banners != null && banners.size() > 0) {
                        // Each Banner is converted in order, so index i of images and of banners
                        // refer to the same entry.
                        List<CsBanner> images = new ArrayList<>();
                        for (int i = 0; i < banners.size(); i++) {
                            images.add(CommerceDataConverter.convert(banners.get(i)));
                        }
                        // Autoplay is stopped before reconfiguring, then restarted by start() with
                        // a 5000 ms delay.
                        bannerView.stopAutoPlay();
                        bannerView.setDelayTime(5000);
                        bannerView.isAutoPlay(true);
                        //设置图片加载器
                        bannerView.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                CsBanner item = (CsBanner) path;
                                Glide.with(context).load(item.getImageUrl()).into(imageView);
                            }
                        });
                        bannerView.setImages(images);
                        bannerView.start();
                        bannerView.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The position is checked against the list size before indexing,
                                // and the banner's link URL travels as the wrapper's data.
                                if (banners != null && banners.size() > position) {
                                    if (selectionListener != null) {
                                        WrapperObj<String> wrapper = new WrapperObj<>();
                                        wrapper.setData(banners.get(position).getLinkUrl());
                                        wrapper.setIntent(new Intent("com.home.banner.click"));
                                        selectionListener.onSelectionChanged(wrapper, true);
                                    }
                                }
                            }
                        });
                        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            // Blends the background color between the current banner and the next one while scrolling
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // The pager position is shifted down by one and wrapped into the
                                // list range. With 3 banners, position 0 maps to index 2 and
                                // position 4 maps to 0. leftPosition is the following banner,
                                // wrapping from the last index to 0.
                                int realPosition = position - 1;
                                try {
                                    if (realPosition >= banners.size()) {
                                        realPosition = 0;
                                    } else if (realPosition < 0) {
                                        realPosition = banners.size() - 1;
                                    }

                                    int leftPosition = 0;
                                    if (realPosition + 1 >= banners.size()) {
                                        leftPosition = 0;
                                    } else if (realPosition + 1 < 0) {
                                        leftPosition = banners.size() - 1;
                                    } else {
                                        leftPosition = realPosition + 1;
                                    }
                                    String balanceStartString = banners.get(realPosition).getBgColor();
                                    String balanceEndString = banners.get(leftPosition).getBgColor();
                                    // If either banner has no background color, the default color
                                    // is used instead of blending.
                                    if (TextUtils.isEmpty(balanceStartString) || TextUtils.isEmpty(balanceEndString)) {
                                        bgImageView.setBackgroundColor(getContext().getResources().getColor(R.color.home_banner_default_bg));
                                        return;
                                    }
                                    // Each color is read as a "#RRGGBB" string, two hex digits per
                                    // channel. For example, "#FF8000" gives 255, 128, 0.
                                    int balanceStartRed = Integer.parseInt(balanceStartString.substring(1, 3), 16);
                                    int balanceStartGreen = Integer.parseInt(balanceStartString.substring(3, 5), 16);
                                    int balanceStartBlue = Integer.parseInt(balanceStartString.substring(5, 7), 16);
                                    int balanceEndRed = Integer.parseInt(balanceEndString.substring(1, 3), 16);
                                    int balanceEndGreen = Integer.parseInt(balanceEndString.substring(3, 5), 16);
                                    int balanceEndBlue = Integer.parseInt(balanceEndString.substring(5, 7), 16);

                                    // Each channel moves linearly from start to end by
                                    // positionOffset, and the int cast truncates. For "#FF8000" to
                                    // "#000000" at offset 0.5, red is 255 - 127.5 = 127.5, so 127.
                                    // The result is (127, 64, 0).
                                    int toRed = (int) (balanceStartRed + (balanceEndRed - balanceStartRed) * positionOffset);
                                    int toGreen = (int) (balanceStartGreen + (balanceEndGreen - balanceStartGreen) * positionOffset);
                                    int toBlue = (int) (balanceStartBlue + (balanceEndBlue - balanceStartBlue) * positionOffset);
                                    int color = Color.rgb(toRed, toGreen, toBlue);

                                    bgImageView.setBackgroundColor(color);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    bgImageView.setBackgroundColor(getContext().getResources().getColor(R.color.home_banner_default_bg));
                                }
                            }

                            @Override
                            public void onPageSelected(int i) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                } else {
                    // Activity mode hides the carousel and its background and shows one taller
                    // image. If the mask flag is set, the mask is shown over the search area
                    // instead of the banner.
                    bannerContainer.setVisibility(View.GONE);
                    activityImageView.setVisibility(View.VISIBLE);
                    bgImageView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activityImageView.getLayoutParams();
                    // The height is the banner height plus 122dp, so 288px plus 122dp in the
                    // 1032px example.
                    int topImageHeight = (ScreenUtils.getScreenWidth() - UserManager.dpToPx(getContext(), 24.0F)) * 98 / 351 + UserManager.dpToPx(getContext(), 122.0F);
                    if (params == null) {
                        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, topImageHeight);
                    } else {
                        params.width = LayoutParams.MATCH_PARENT;
                        params.height = topImageHeight;
                    }
                    activityImageView.setLayoutParams(params);
                    String imageUrl = !TextUtils.isEmpty(topicResponse.getNewUserGiftsUrl()) ? topicResponse.getNewUserGiftsUrl() : topicResponse.getActivityImageUrl();
                    if (topicResponse.getIsShowBannerMask() != null && topicResponse.getIsShowBannerMask()) {
                        searchMaskView.setVisibility(View.VISIBLE);
                    }
                    FrescoHelper.loadImage(imageUrl, activityImageView);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each of the three tappable views maps to its own action string. Nothing is sent until an
        // item has been bound and a listener is set.
        if (v.getId() == R.id.home_message_icon) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.home.message.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.daigou_search_layout) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.home.search.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        } else if (v.getId() == R.id.home_location_text) {
            if (selectionListener != null && item != null) {
                item.setIntent(new Intent("com.home.location.click"));
                selectionListener.onSelectionChanged(item, true);
            }
        }
    }

    /**
     * Registration with EventBus.getDefault() follows window attachment: register on attach and at the end of a
     * temporary detach, unregister on detach and at its start. Each register is paired with an unregister.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The flag's value chooses the red (unread) or plain message icon,
     * the same rule bindData applies to the preference value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderUpdateEvent(BooleanFlag flag) {
        messageIcon.setImageResource(flag.getFlag() ? R.drawable.icon_red_message
                : R.drawable.icon_message);
    }
}
