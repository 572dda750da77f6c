/*
 * Shows up to two bargain activities side by side as home-list cards and turns a tap on either
 * card into a link-open event. initViews looks up both cards' views, strikes through the
 * original-price labels and registers this class as click handler for both card roots. bindData
 * fills the first card from list entry 0 and the second from entry 1, storing those entries in
 * fields. onClick later reads the stored entries to build a WrapperObj holding the link URL with
 * the "com.goto.link" action for the inherited selection listener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.R;
import com.fennetor.protocol.CsBargainActivity;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.FrescoHelper;
import app.common.PriceFormatter;

import java.util.List;

public class ItemHomeBargainLineView extends ItemLinearLayout<WrapperObj<List<CsBargainActivity>>> implements View.OnClickListener {
    public View rootView;
    public SimpleDraweeView coverImageView;
    public TextView descriptionText;
    public TextView minPriceText;
    public TextView originPriceText;

    public View secondItemView;
    public SimpleDraweeView secondCoverImageView;
    public TextView secondDescriptionText;
    public TextView secondMinPriceText;
    public TextView secondOriginPriceText;

    /**
     * These fields keep the last bound list and its first two entries so onClick can find the link
     * of the tapped card; they are overwritten only by a bind that has that many entries.
     */
    public List<CsBargainActivity> activities = null;
    public CsBargainActivity firstActivity = null;
    public CsBargainActivity secondActivity = null;

    public ItemHomeBargainLineView(Context context) {
        super(context);
    }

    public ItemHomeBargainLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeBargainLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        rootView = findView(R.id.first_bargain_view);
        coverImageView = (SimpleDraweeView) findView(R.id.bargain_img);
        descriptionText = (TextView) findView(R.id.bargain_desc_text);
        minPriceText = (TextView) findView(R.id.bargain_min_price_text);
        originPriceText = (TextView) findView(R.id.bargain_origin_price_text);

        secondItemView = findView(R.id.second_bargain_view);
        secondCoverImageView = (SimpleDraweeView) findView(R.id.second_bargain_img);
        secondDescriptionText = (TextView) findView(R.id.second_bargain_desc_text);
        secondMinPriceText = (TextView) findView(R.id.second_bargain_min_price_text);
        secondOriginPriceText = (TextView) findView(R.id.second_bargain_origin_price_text);

        // Original prices are drawn struck through, beside the current minimum price.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        secondOriginPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        rootView.setOnClickListener(this);
        secondItemView.setOnClickListener(this);
    }

    @Override
    public void bindData(WrapperObj<List<CsBargainActivity>> obj) {
        // A null wrapper or null list changes nothing; an empty list fills no card and hides the
        // second one.
        if (obj != null) {
            activities = obj.getData();
            if (activities != null) {
                if (activities.size() > 0) {
                    firstActivity = activities.get(0);
                    // Only the text before the first ';' is loaded, so a cover value of
                    // "a.jpg;b.jpg" shows a.jpg; a value with no ';' is used whole.
                    FrescoHelper.loadImage(firstActivity.getCoverImageUrl().split(";")[0], coverImageView);
                    descriptionText.setText(firstActivity.getDescription());
                    // Prices are turned into doubles for PriceFormatter, and only the original
                    // price gets the "¥" prefix.
                    minPriceText.setText(PriceFormatter.format(firstActivity.getMinPrice().doubleValue()));
                    originPriceText.setText("¥" + PriceFormatter.format(firstActivity.getOriginPrice().doubleValue()));
                }
                if (activities.size() > 1) {
                    secondActivity = activities.get(1);
                    // The second card is made visible again because a previous bind with one entry
                    // may have hidden it.
                    secondItemView.setVisibility(VISIBLE);
                    FrescoHelper.loadImage(secondActivity.getCoverImageUrl().split(";")[0], secondCoverImageView);
                    secondDescriptionText.setText(secondActivity.getDescription());
                    secondMinPriceText.setText(PriceFormatter.format(secondActivity.getMinPrice().doubleValue()));
                    secondOriginPriceText.setText("¥" + PriceFormatter.format(secondActivity.getOriginPrice().doubleValue()));
                } else {
                    // INVISIBLE rather than GONE keeps the second slot's space in the layout when
                    // there is only one activity.
                    secondItemView.setVisibility(INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both card roots share this handler, so the view id decides which stored activity's link
        // is sent.
        if (v.getId() == R.id.first_bargain_view) {
            if (selectionListener != null && firstActivity != null) {
                WrapperObj<String> wrapperObj = new WrapperObj<String>();
                wrapperObj.setData(firstActivity.getLinkUrl());
                wrapperObj.setIntent(new Intent("com.goto.link"));
                selectionListener.onSelectionChanged(wrapperObj, true);
            }
        } else if (v.getId() == R.id.second_bargain_view) {
            if (selectionListener != null && firstActivity != null) {
                WrapperObj<String> wrapperObj = new WrapperObj<String>();
                // The second card sends its own activity's link URL with the same "com.goto.link"
                // action.
                wrapperObj.setData(secondActivity.getLinkUrl());
                wrapperObj.setIntent(new Intent("com.goto.link"));
                selectionListener.onSelectionChanged(wrapperObj, true);
            }
        }
    }
}
