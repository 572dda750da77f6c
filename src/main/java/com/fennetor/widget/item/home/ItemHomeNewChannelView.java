/*
 * Shows a list of channels as cells in a grid that does not scroll on its own. Each bindData call
 * stores the list, builds a new adapter over it and attaches that adapter to the grid. Each cell
 * shows the channel's display tag and image. A tap wraps that cell's channel in a new WrapperObj
 * with a fixed intent action and sends it to the inherited selectionListener. initViews must run
 * first so that the grid exists.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chatlinqu.R;
import com.fennetor.widget.NoScrollGridView;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Channel;

import app.common.FrescoHelper;

import java.util.List;

public class ItemHomeNewChannelView extends ItemRelativeLayout<WrapperObj<List<Channel>>>{
    public NoScrollGridView channelGrid;
    public List<Channel> channels;
    public BaseAdapter adapter;

    public ItemHomeNewChannelView(Context context) {
        super(context);
    }

    public ItemHomeNewChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHomeNewChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        channelGrid = (NoScrollGridView) findView(R.id.home_new_channel_grid);
    }

    @Override
    public void bindData(WrapperObj<List<Channel>> obj) {
        if(obj == null){
            return;
        }

        List<Channel> data = obj.getData();
        if(data == null){
            return;
        }
        // The adapter reads this field at call time, so the grid reflects whatever list is stored
        // here.
        channels = data;

        // A fresh adapter is built on every bind instead of being updated in place; an earlier
        // adapter is dropped when the grid gets the new one.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public Object getItem(int position) {
                return channels.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0, so ids cannot tell the cells apart.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells from the grid are reused; a new cell is inflated only when none
                // is passed in.
                if(convertView == null){
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_channel_cell, null);
                }

                // The channel is final so that the click listener below can capture the one
                // belonging to this position.
                final Channel channel = channels.get(position);
                TextView channelName = (TextView) convertView.findViewById(R.id.home_new_channel_name);
                SimpleDraweeView channelImage = (SimpleDraweeView) convertView.findViewById(R.id.home_new_channel_image);
                channelName.setText(channel.getDisplayTag());
                FrescoHelper.loadImage(channel.getImageUrl(), channelImage);

                // The listener is replaced on each getView call, so a recycled cell reports its
                // current channel and not the one it showed before.
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(channel != null && selectionListener != null) {
                            // The payload is a new wrapper per tap, not the item bound to this
                            // row, so the receiver gets only the tapped channel.
                            WrapperObj obj = new WrapperObj<>();
                            obj.setData(channel);
                            obj.setIntent(new Intent("com.home.channel.click"));
                            selectionListener.onSelectionChanged(obj, true);
                        }
                    }
                });

                return convertView;
            }
        };

        channelGrid.setAdapter(adapter);

    }
}
