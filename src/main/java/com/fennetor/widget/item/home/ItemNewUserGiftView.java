/*
 * Shows one full-width gift banner from an image URL and reports a tap on it. bindData sizes the
 * ImageView found by initViews to the screen width at a 750:600 ratio and loads the URL with
 * Glide. It then attaches a click handler that sets a "com.home.new.user.gift.click" Intent on the
 * inherited item before passing it to selectionListener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.utils.utilcode.util.ScreenUtils;
import com.common.utils.utilcode.util.StringUtils;
import com.fennetor.fruit.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import com.bumptech.glide.Glide;

public class ItemNewUserGiftView extends ItemLinearLayout<WrapperObj<String>> {

    public ImageView giftImage;

    public String imageUrl;

    public ItemNewUserGiftView(Context context) {
        super(context);
    }

    public ItemNewUserGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemNewUserGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void initViews() {
        giftImage = (ImageView) findView(R.id.item_gift_image);
    }

    @Override
    public void bindData(WrapperObj<String> item) {
        if (item == null || item.getData() == null) {
            return;
        }
        imageUrl = item.getData();
        // An empty URL leaves the image's size, content and click listener exactly as they were.
        if (!StringUtils.isEmpty(imageUrl)) {
            int width = ScreenUtils.getScreenWidth();
            // Keeps the 750 by 600 aspect ratio. On a 1080 px screen, 1080 * 600 / 750 = 864 px.
            // Multiplying first keeps precision, and the integer division drops any remainder.
            int height = width * 600 / 750;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            giftImage.setLayoutParams(params);
            Glide.with(getContext()).load(imageUrl).into(giftImage);
            giftImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null) {
                        // 设置事件类型
                        Intent intent = new Intent("com.home.new.user.gift.click");
                        // Reads the item field inherited from ItemLinearLayout at click time, not
                        // the bindData argument. The Intent is written onto that object, replacing
                        // any Intent set by an earlier tap.
                        ItemNewUserGiftView.this.item.setIntent(intent);
                        selectionListener.onSelectionChanged(ItemNewUserGiftView.this.item, true);
                    }
                }
            });
        }
    }

}
