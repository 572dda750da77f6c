/*
 * Shows a full-width banner image from a URL string and forwards taps on it as selection events
 * with the action com.home.activity.click. bindData sizes the image from the screen width at a
 * 750:272 ratio, loads it with Glide and sets the click listener. A null bean, null string or
 * empty string leaves the view unchanged.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.R;
import com.common.utils.utilcode.util.ScreenUtils;
import com.common.utils.utilcode.util.StringUtils;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import com.bumptech.glide.Glide;

/**
 * 首页已控制的活动控件
 */

public class ItemHomeActivityView extends ItemLinearLayout<WrapperObj<String>> {

    public ImageView imageView;

    public String imageUrl;

    public ItemHomeActivityView(Context context) {
        super(context);
    }

    public ItemHomeActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        imageView = (ImageView) findView(R.id.image);
    }

    @Override
    public void bindData(WrapperObj<String> bean) {
        // imageUrl is assigned inside the condition, so it changes whenever the bean and its
        // object are non-null, even if the string then fails the emptiness check.
        if (null != bean && null != bean.getObj() && !StringUtils.isEmpty(imageUrl = bean.getObj())) {

            int screenWidth = ScreenUtils.getScreenWidth();//屏幕宽度
            //固定高度的比例:固定比例750点的设计稿，输出的背景为750*272
            int imageHeight = screenWidth * 272 / 750;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, imageHeight);
            imageView.setLayoutParams(params);

            Glide.with(getContext()).load(imageUrl).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null) {
                        // Sends the bound item itself, tagged with this action, rather than the
                        // image URL.
                        item.setIntent(new Intent("com.home.activity.click"));
                        selectionListener.onSelectionChanged(item, true);
                    }
                }
            });

        }
    }
}
