/*
 * Shows up to two topic images in a home-feed row and turns a tap on either one into a selection
 * event. initViews looks up the two SimpleDraweeView slots, and bindData fills them, so bindData
 * needs initViews to have run first. Each shown slot loads its topic's image URL through
 * FrescoHelper. Its click wraps that topic in a new WrapperObj that carries a "com.topic.click"
 * Intent, and hands it to selectionListener with true.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsTopic;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.common.FrescoHelper;

import java.util.List;

public class ItemHomeTopicView extends ItemLinearLayout<WrapperObj<List<CsTopic>>> {
    /**
     * The list from the latest bind. The click listeners read it only when tapped, so they always
     * index into whatever list bindData stored last.
     */
    public List<CsTopic> topics;
    public SimpleDraweeView firstImage;
    public SimpleDraweeView secondImage;

    public ItemHomeTopicView(Context context) {
        super(context);
    }

    public ItemHomeTopicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemHomeTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void initViews() {
        LinearLayout topicContainer = findView(R.id.topic_container);
        firstImage = findView(R.id.first_image);
        secondImage = findView(R.id.second_image);
    }

    @Override
    public void bindData(WrapperObj<List<CsTopic>> item) {
        // A null wrapper or null list leaves the row showing whatever the previous bind drew.
        if (item == null || item.getData() == null) {
            return;
        }
        this.topics = item.getData() ;
        if (topics == null) {
            return;
        }
        // With an empty list, the first slot becomes INVISIBLE rather than GONE, so it keeps its
        // space in the layout, and its click listener is removed.
        if (topics.size() >= 1) {
            firstImage.setVisibility(VISIBLE);
            FrescoHelper.loadImage(topics.get(0).getImageUrl(), firstImage);
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null) {
                        // Each tap builds a new wrapper, so the row's own item is never changed.
                        // The Intent action tells the listener what kind of event this is.
                        WrapperObj<CsTopic> entry = new WrapperObj<>();
                        entry.setData(topics.get(0));
                        // 设置事件类型
                        Intent intent = new Intent("com.topic.click");
                        entry.setIntent(intent);
                        selectionListener.onSelectionChanged(entry, true);
                    }
                }
            });
        } else {
            firstImage.setVisibility(INVISIBLE);
            firstImage.setOnClickListener(null);
        }
        // Only indexes 0 and 1 are ever shown. For example, a list of three topics shows items 0
        // and 1 and ignores item 2.
        if (2 <= topics.size()) {
            secondImage.setVisibility(VISIBLE);
            FrescoHelper.loadImage(topics.get(1).getImageUrl(), secondImage);
            secondImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null) {
                        WrapperObj<CsTopic> entry = new WrapperObj<>();
                        entry.setData(topics.get(1));
                        // 设置事件类型
                        Intent intent = new Intent("com.topic.click");
                        entry.setIntent(intent);
                        selectionListener.onSelectionChanged(entry, true);
                    }
                }
            });
        } else {
            secondImage.setVisibility(INVISIBLE);
        }
    }
}
