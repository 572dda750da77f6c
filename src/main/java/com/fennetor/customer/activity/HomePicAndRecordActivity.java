/*
 * Shows an overlay whose controls spring into place at a vertical position passed in the launch
 * intent, then turns a picture or a recording into a new order. An uploaded picture arrives
 * through onPicUploaded. A recording result arrives as a RecordOverEvent on EventBus, registered
 * in onCreate and unregistered in onDestroy. Both paths call openOrderConfirm, which builds one
 * order item and opens SuiYiGouOrderConfirmActivity. finish is overridden to play an exit
 * animation first, so closing, a failed recording and leaving for the confirm screen all animate
 * before the activity really ends.
 */
package com.fennetor.customer.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.hyphenate.easeui.R;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;

import app.base.event.RecordOverEvent;
import app.common.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePicAndRecordActivity extends TakePicActivity {
    public View recordButton;
    public View bottomPanel;
    public View closeButton;
    /**
     * The "y" intent extra, used as the reference for the top margins of the record button and the
     * toolbar.
     */
    public int topOffset;
    public String photoUrl;
    public String recordUrl;
    public String productName;
    /**
     * Stays 0 until a successful RecordOverEvent arrives. openOrderConfirm attaches the recording
     * only when this is above 0.
     */
    public int recordSeconds;

    @Override
    public void finish() {
        // Defers the real finish to the end of animateOut, which calls super.finish().
        animateOut();
    }

    @Override
    public void onPicUploaded(String url) {
        super.onPicUploaded(url);
        photoUrl = url;
        openOrderConfirm();
    }

    /**
     * Builds its own spring system on each call, starting at start and moving toward end with the
     * given Origami tension and friction. The listener is attached before setEndValue, which sets
     * the spring moving, so every update is applied to the view's translationY.
     */
    public final void springTranslateY(final View tiles, float start, float end, double tension, double friction) {
        SpringSystem mSpringSystem = SpringSystem.create();
        Spring mSpring = mSpringSystem.createSpring();

        mSpring.setCurrentValue(start);
        mSpring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(tension, friction));

        mSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float translateYMax = (float) spring.getCurrentValue();
                tiles.setTranslationY(translateYMax);
            }
        });

        mSpring.setEndValue(end);
    }

    public final void openOrderConfirm() {
        // The order is always new. The check below guarantees that index 0 exists before the
        // product name and photos are written to it.
        Order order = new Order();

        if (order.getSuiyigouOrderItems() == null || order.getSuiyigouOrderItems().size() <= 0) {
            order.setSuiyigouOrderItems(new ArrayList<SuiyigouOrderItem>());
            SuiyigouOrderItem orderItem = new SuiyigouOrderItem();
            order.getSuiyigouOrderItems().add(orderItem);
        }

        // A missing or empty product name is stored as "", so e.g. a null "content" extra yields
        // an empty name.
        if (!TextUtils.isEmpty(productName)) {
            order.getSuiyigouOrderItems().get(0).setProductName(productName);
        } else {
            order.getSuiyigouOrderItems().get(0).setProductName("");
        }

        // Holds zero or one URL, depending on whether a picture was uploaded.
        ArrayList<String> photoUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(photoUrl)) {
            photoUrls.add(photoUrl);
        }

        order.getSuiyigouOrderItems().get(0).setPhotoUrls(photoUrls);
        // The recording is attached only with both a URL and a positive duration. A 0-second
        // result leaves the order's record fields unset.
        if (!TextUtils.isEmpty(recordUrl) && recordSeconds > 0) {
            order.setRecordUrl(recordUrl);
            order.setRecordSeconds(recordSeconds);
        }

        Intent intent = new Intent(this, SuiYiGouOrderConfirmActivity.class);
        intent.putExtra("order", order);
        startActivity(intent);
        // Goes through the overridden finish, so this screen animates out while the confirm screen
        // starts.
        finish();
    }

    public final void animateOut() {
        AnimatorSet mAnimatorSet = new AnimatorSet();

        findViewById(R.id.home_pic_tip).setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);

        // Each move uses three keyframes (0, then -40dp twice), so the view reaches its target
        // halfway through the 300 ms and holds there. The scale animators shrink the same views
        // from 1 to 0 on the same schedule.
        ObjectAnimator translationY1 = ObjectAnimator
                .ofFloat(recordButton, "translationY", 0, -1*UserManager.dpToPx(this, 40), -1*UserManager.dpToPx(this, 40));
        ObjectAnimator translationX1 = ObjectAnimator
                .ofFloat(recordButton, "scaleX", 1.0f, 0f, 0f);
        ObjectAnimator translationZ1 = ObjectAnimator
                .ofFloat(recordButton, "scaleY", 1.0f, 0f, 0f);

        ObjectAnimator translationY2 = ObjectAnimator
                .ofFloat(findViewById(R.id.home_pic_tip), "translationY", 0, -1*UserManager.dpToPx(this, 127), -1*UserManager.dpToPx(this, 127));

        ObjectAnimator translationX2 = ObjectAnimator
                .ofFloat(findViewById(R.id.home_pic_tip), "scaleX", 1.0f, 0f, 0f);
        ObjectAnimator translationZ2 = ObjectAnimator
                .ofFloat(findViewById(R.id.home_pic_tip), "scaleY", 1.0f, 0f, 0f);

        mAnimatorSet.playTogether(
                translationY1, translationX1, translationZ1, translationY2, translationX2, translationZ2);

        mAnimatorSet.setDuration(300);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {

                                     @Override
                                     public void onAnimationStart(Animator animator) {

                                     }

                                     @Override
                                     public void onAnimationEnd(Animator animator) {
                                         // Ending and cancelling both close the activity, so an
                                         // interrupted animation still finishes the screen.
                                         HomePicAndRecordActivity.super.finish();

                                         overridePendingTransition(com.hyphenate.easeui.R.anim.push_top_in, 0);
                                     }

                                     @Override
                                     public void onAnimationCancel(Animator animator) {
                                         HomePicAndRecordActivity.super.finish();

                                         overridePendingTransition(com.hyphenate.easeui.R.anim.push_top_in, 0);
                                     }

                                     @Override
                                     public void onAnimationRepeat(Animator animator) {

                                     }
                                 }
        );
        mAnimatorSet.start();
    }

    @Override
    public void onClick(View view) {
        // Calls the parent first so TakePicActivity still handles its own clicks.
        super.onClick(view);
        if (view.getId() == R.id.home_pic_close) {
            finish();
        } else if (view.getId() == R.id.home_pic_record) {
            // Opens the parent's picture chooser with a path built from the current user's account
            // id. The result comes back through onPicUploaded.
            showPicChooser(false, "syg/native/" + UserManager.getCurrentUser().getAccountId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_home_pic_record);
        productName = getIntent().getStringExtra("content");
        this.getSupportActionBar().hide();

        // Registration is paired with the unregister in onDestroy, so events stop arriving once
        // the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the fields and UI can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordOverEvent (RecordOverEvent recordOverEvent) {
        if (recordOverEvent.isSuccess()) {
            recordUrl = recordOverEvent.getRecordUrl();
            recordSeconds = recordOverEvent.getRecordSeconds();

            openOrderConfirm();
        } else {
            // A failed recording closes the overlay without creating an order.
            finish();
        }
    }

    @Override
    public void setupView() {
        super.setupView();
        recordButton = findViewById(R.id.home_pic_record);
        closeButton = findViewById(R.id.home_pic_close);
        bottomPanel = findViewById(R.id.home_pic_toolbar);

        recordButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        disableSwipeBack();

        // Of these extras, only "y" affects the layout below.
        int x = getIntent().getIntExtra("x", 0);
        topOffset = getIntent().getIntExtra("y", 0);
        int w = getIntent().getIntExtra("w", 0);
        int h = getIntent().getIntExtra("h", 0);


        RelativeLayout.LayoutParams recordParams = (RelativeLayout.LayoutParams)recordButton.getLayoutParams();

        // Both views get the same top margin, "y" minus 60 pixels, so y = 500 gives 440.
        recordParams.setMargins(0, topOffset - 60, 0, 0);

        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)bottomPanel.getLayoutParams();

        bottomParams.setMargins(0, topOffset - 60, 0, 0);


        // From that margin, the record button springs 40dp down and the toolbar 127dp down, both
        // with tension 100 and friction 7.
        springTranslateY(recordButton, 0, UserManager.dpToPx(this, 40), 100, 7);
        springTranslateY(bottomPanel, 0, UserManager.dpToPx(this, 127), 100, 7);


    }
}
