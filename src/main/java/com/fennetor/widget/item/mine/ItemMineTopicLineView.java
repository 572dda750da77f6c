/*
 * Shows up to two topic images in a row of the mine page and turns a tap into a selection event.
 * initViews finds the two SimpleDraweeView slots, and bindData loads the first two topics' image
 * URLs into them through FrescoHelper. A tap wraps the tapped topic in a new WrapperObj with a
 * "com.topic.click" Intent and passes it to selectionListener with true.
 */
package com.fennetor.widget.item.mine;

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

public class ItemMineTopicLineView extends ItemLinearLayout<WrapperObj<List<CsTopic>>> {
    /**
     * Stored so the click listeners, which run later, index into the list from the latest bind.
     */
    public List<CsTopic> topics;
    public SimpleDraweeView firstImage;
    public SimpleDraweeView secondImage;

    public ItemMineTopicLineView(Context context) {
        super(context);
    }

    public ItemMineTopicLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ItemMineTopicLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void initViews() {
        LinearLayout topicContainer = findView(R.id.mine_topic_container);
        firstImage = findView(R.id.mine_topic_first_image);
        secondImage = findView(R.id.mine_topic_second_image);
    }

    @Override
    public void bindData(WrapperObj<List<CsTopic>> item) {
        // A null wrapper or null list leaves the previous images and listeners in place.
        if (item == null || item.getData() == null) {
            return;
        }
        this.topics = item.getData() ;
        if (topics == null) {
            return;
        }
        // With an empty list, the first slot's click listener is removed, so taps on it send no
        // event.
        if (topics.size() >= 1) {
            FrescoHelper.loadImage(topics.get(0).getImageUrl(), firstImage);
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null) {
                        // Each tap builds a new wrapper, so the row's own item is left untouched.
                        // The Intent action names the event type.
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
            firstImage.setOnClickListener(null);
        }
        // Only indexes 0 and 1 are used, so a three-topic list shows the first two. When the
        // second slot is hidden it becomes INVISIBLE, which keeps its space in the layout.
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
