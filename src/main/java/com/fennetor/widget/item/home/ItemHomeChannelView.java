/*
 * Lays out seven channel icons in two full-width groups and reports taps on them as channel
 * selections. initViews collects the icons into an ordered list and sizes both groups from the
 * screen width. bindData loads each channel's image into the icon at the same index through Glide
 * and can tint the row background from the wrapper's extra string. onClick maps the tapped icon
 * back to its index, so the icon order and the channel order must stay in step.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.utils.utilcode.util.ScreenUtils;
import com.fennetor.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Channel;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ItemHomeChannelView extends ItemLinearLayout<WrapperObj<List<Channel>>> implements View.OnClickListener{
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;
    public ImageView iconView4;
    public ImageView iconView5;
    public ImageView iconView6;
    public ImageView iconView7;
    public RelativeLayout topBannerLayout;
    public RelativeLayout bottomBannerLayout;

    /**
     * Icon i in this list shows channel i; onClick relies on that order to find the tapped
     * channel.
     */
    public List<ImageView> iconViews;
    public List<Channel> channels;

    public ItemHomeChannelView(Context context) {
        super(context);
    }

    public ItemHomeChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        topBannerLayout = (RelativeLayout) findView(R.id.first_group);
        bottomBannerLayout = (RelativeLayout) findView(R.id.second_group);
        iconView1 = (ImageView) findView(R.id.icon_1);
        iconView2 = (ImageView) findView(R.id.icon_2);
        iconView3 = (ImageView) findView(R.id.icon_3);
        iconView4 = (ImageView) findView(R.id.icon_4);
        iconView5 = (ImageView) findView(R.id.icon_5);
        iconView6 = (ImageView) findView(R.id.icon_6);
        iconView7 = (ImageView) findView(R.id.icon_7);
        iconViews = new ArrayList<>();
        iconViews.add(iconView1);
        iconViews.add(iconView2);
        iconViews.add(iconView3);
        iconViews.add(iconView4);
        iconViews.add(iconView5);
        iconViews.add(iconView6);
        iconViews.add(iconView7);

        // On a 1080 px screen at 3x density the top group is (1080 - 3) * 114 / 374 = 328 px high
        // and the bottom group (1080 - 9) * 146 / 744 = 210 px, both with integer division.
        int width = ScreenUtils.getScreenWidth();
        int topHeight = (width - UserManager.dpToPx(getContext(), 1)) * 114 / 374;
        // Both groups get the full screen width in pixels and their height at a fixed aspect
        // ratio.
        LayoutParams topParam = new LayoutParams(width, topHeight);
        topBannerLayout.setLayoutParams(topParam);
        int bottomHeight = (width - UserManager.dpToPx(getContext(), 3)) * 146 / 744;
        LayoutParams bottomParam = new LayoutParams(width, bottomHeight);
        bottomBannerLayout.setLayoutParams(bottomParam);
    }

    @Override
    public void bindData(WrapperObj<List<Channel>> data) {
        if (data == null || data.getData() == null) {
            return;
        }
        channels = data.getData();
        if (channels == null) {
            return;
        }

        // The loop stops at the shorter of the channel list and the seven icons; extra channels
        // are ignored, and unmatched icons keep their earlier image and listener.
        for (int index = 0; index < channels.size() && index < iconViews.size(); index++) {
            iconViews.get(index).setOnClickListener(this);
            DrawableRequestBuilder request = Glide.with(getContext()).load(channels.get(index).getImageUrl());
            // SOURCE makes Glide cache the downloaded image data itself on disk.
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(iconViews.get(index));
        }

        // The extra value carries an optional background color
        if (!TextUtils.isEmpty(data.getExtra())) {
            // The extra must be a colour string Color.parseColor accepts, such as "#RRGGBB";
            // anything else makes it throw IllegalArgumentException.
            setBackgroundColor(Color.parseColor(data.getExtra()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ImageView) {
            ImageView icon = (ImageView) v;
            // indexOf returns -1 for an ImageView that is not one of the seven icons.
            int index = iconViews.indexOf(icon);
            if (index > -1) {
                // The size check ignores taps on an icon whose channel is missing from the current
                // list.
                if (channels != null && index < channels.size()) {
                    Channel channel = channels.get(index);
                    if (channel != null && selectionListener != null) {
                        WrapperObj<Channel> wrapperObj = new WrapperObj<>();
                        wrapperObj.setData(channel);
                        wrapperObj.setIntent(new Intent("com.home.channel.click"));
                        selectionListener.onSelectionChanged(wrapperObj, true);
                    }
                }
            }
        }
    }
}
