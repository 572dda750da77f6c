/*
 * Shows at most one of three full-panel home states (server error, network failure, location
 * failure) and turns retry taps into selection events. initViews finds the three panels, hides
 * everything, starts an animated GIF in the server-error image and wires the buttons. Each show
 * method calls hideAll first and then makes one panel and the view itself visible, so the panels
 * never overlap. Both retry buttons share lastClickTime, so a tap on either one blocks the other
 * for 500 ms. A retry reaches the host only by setting an Intent action on the bound item and
 * passing that item to selectionListener.
 */
package com.fennetor.widget.item.home;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.R;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;

/**
 * 首页加载和错误显示
 */

public class HomeLoadAndErrorView extends ItemLinearLayout<Entry> {

    public View errorLayout;//服务器异常
    public View netFailLayout;//网络异常
    public View locationFailLayout;//定位失败
    public View netRetryButton;//重试按钮
    public Button settingsButton;//设置按钮
    public View locationRetryButton;//定位重试
    public ImageView errorImage;

    /**
     * Shared by both retry listeners; it starts at 0, so the first tap always passes the 500 ms
     * check.
     */
    public long lastClickTime = 0L;//重试按钮的点击时间
    public HomeLoadAndErrorView(Context context) {
        super(context);
    }

    public HomeLoadAndErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLoadAndErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(Entry bean) {

    }

    @Override
    public void initViews() {

        errorLayout = findView(R.id.view_error);
        netFailLayout = findView(R.id.home_net_fail_ll);
        locationFailLayout = findView(R.id.home_loacation_fail_ll);

        // Runs before anything else is set up, so the view starts out gone until a show method is
        // called.
        hideAll();

        errorImage = (ImageView) errorLayout.findViewById(R.id.image_error);

        // Glide loads the drawable resource as a GIF, and the SOURCE disk strategy caches the
        // original data rather than transformed frames.
        GifTypeRequest<Integer> req = Glide.with(this.getContext()).load(R.drawable.view_empty_bg).asGif();
        req.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        req.into(errorImage);

        netRetryButton = netFailLayout.findViewById(R.id.btn_retry);
        netRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防重复点击
                long current = System.currentTimeMillis();
                long interval = current - lastClickTime;
                // Example: taps at 1000 ms and 1400 ms give an interval of 400, so the second tap
                // is ignored and lastClickTime stays 1000; a tap at 1600 passes.
                if (interval > 500) {
                    lastClickTime = current;

                    // Without a listener or a bound item, the tap still updates lastClickTime but
                    // sends nothing.
                    if (selectionListener != null && item != null) {
                        item.setIntent(new Intent("com.home.net.retry"));
                        selectionListener.onSelectionChanged(item, true);
                    }
                }
            }
        });
        settingsButton = (Button) netFailLayout.findViewById(R.id.btn_setting);
        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                getContext().startActivity(intent);
            }
        });

        locationRetryButton = locationFailLayout.findViewById(R.id.btn_retry_loc);
        locationRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防重复点击
                long current = System.currentTimeMillis();
                long interval = current - lastClickTime;
                if (interval > 500) {
                    lastClickTime = current;

                    if (selectionListener != null && item != null) {
                        // Same flow as the network retry, but with its own action string, so the
                        // host can tell the two apart.
                        item.setIntent(new Intent("com.home.location.retry.showdia"));
                        selectionListener.onSelectionChanged(item, true);
                    }
                }
            }
        });

        //取消点击时间传递下去
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Children such as the buttons get touches first, so their clicks still work; this
                // listener only consumes the touches they leave unhandled.
                return true;
            }
        });
    }


    public void showLocationFail() {
        hideAll();
        locationFailLayout.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }


    public void showServerFail() {
        hideAll();
        errorLayout.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showNetFail() {
        hideAll();
        netFailLayout.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Also hides the whole view, so each show method must make the view visible again after
     * calling this.
     */
    public void hideAll() {
        errorLayout.setVisibility(View.GONE);
        netFailLayout.setVisibility(View.GONE);
        locationFailLayout.setVisibility(View.GONE);
        setVisibility(GONE);
    }

}
