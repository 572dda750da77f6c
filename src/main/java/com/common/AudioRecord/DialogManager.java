/*
 * Shows a non-cancelable recording overlay and switches its icon, label, progress bar and
 * background colour between recording, cancel-pending, countdown and too-short states.
 * showRecordingDialog builds the dialog and caches its views; every state method first checks that
 * the dialog exists and is showing, so calls made before it or after dimissDialog do nothing.
 * Every state recolours the same background drawable through getBackgroundDrawable, and each state
 * sets only some view properties, so what appears also depends on the state before it.
 */
package com.common.AudioRecord;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.R;

public class DialogManager {
    public Dialog mDialog;
    public Context mContext;
    public TextView mIcon;
    public TextView mLable;
    public View mContentView;
    public ProgressBar mProgressBar;

    public DialogManager(Context context) {
        mContext = context;
    }

    /**
     * 显示
     */
    public void showRecordingDialog() {
        // A new Dialog is built on every call and the view fields are rebound to it, so the state
        // methods act on the latest one.
        mDialog = new Dialog(mContext, R.style.Theme_Audio_Dialog);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_audio_manager, null);
        mDialog.setContentView(mContentView);
        mIcon = (TextView) mDialog.findViewById(R.id.dialog_icon);
        mProgressBar = (ProgressBar) mDialog.findViewById(R.id.pb_dialog);
        mLable = (TextView) mDialog.findViewById(R.id.recorder_dialog_text);
        mDialog.setCancelable(false);
        mDialog.show();
        // Runs after show() because recording() does nothing unless the dialog is already showing.
        recording();
    }

    /**
     * 关闭
     */
    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // Clearing the reference makes later state calls no-ops until showRecordingDialog runs
            // again.
            mDialog = null;
        }
    }

    /**
     * 录音时
     */
    public void recording() {
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);

            // Recording and countdown use this colour; wantToCancel and tooShort share the other
            // one.
            mContentView.setBackgroundDrawable(getBackgroundDrawable("#66000000"));
            mProgressBar.setVisibility(View.VISIBLE);
            mIcon.setBackgroundResource(R.drawable.ic_recording);
            mIcon.setText("");//在录音过程中显示的样式
            mLable.setText("手指上滑，取消录音");//在录音过程中显示的文字
            mLable.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 更新声音的级别
     */
    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            int resId = mContext.getResources().getIdentifier("v" + level, "drawable", mContext.getPackageName());
        }
    }

    /**
     * 现在要取消
     */
    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);

            mContentView.setBackgroundDrawable(getBackgroundDrawable("#66F85444"));
            mProgressBar.setVisibility(View.INVISIBLE);
            mIcon.setBackgroundResource(R.drawable.ic_cancel);
            mIcon.setText("");//当手指上滑 位于取消录音 的样式
            mLable.setText("松开手指，取消录音");//当手指上滑 位于取消录音 显示的文字
        }
    }

    /**
     * 要去倒计时
     */
    public void countdown() {
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);
            // The icon's image and text are left as the previous state set them; updateVoiceSecond
            // fills them in during the countdown.
            mContentView.setBackgroundDrawable(getBackgroundDrawable("#66000000"));
            mProgressBar.setVisibility(View.VISIBLE);
            mLable.setText("手指上滑，取消录音");//倒计时过程中显示的文字
            mLable.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 更新倒计时的秒数
     */
    public void updateVoiceSecond(int msg) {
        if (mDialog != null && mDialog.isShowing()) {
            //显示秒数并清除背景图
            mIcon.setText(String.valueOf(msg));
            // Resource id 0 removes the icon background, so only the number shows; for example, 9
            // appears as the text "9" with no image.
            mIcon.setBackgroundResource(0);
        }
    }

    /**
     * Recolours the content view's existing background in place and returns that same object. The
     * layout's background must be a GradientDrawable, or the cast throws ClassCastException.
     */
    private GradientDrawable getBackgroundDrawable(String color) {
        GradientDrawable drawable = (GradientDrawable) mContentView.getBackground();
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /**
     * 录音时间太短
     */
    public void tooShort() {
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mLable.setVisibility(View.VISIBLE);

            mContentView.setBackgroundDrawable(getBackgroundDrawable("#66F85444"));
            // GONE rather than INVISIBLE, so the progress bar also gives up its layout space here;
            // recording or countdown makes it visible again.
            mProgressBar.setVisibility(View.GONE);
            mIcon.setText("!");//当录制时间过短 显示的样式
            mIcon.setBackgroundResource(0);
            mLable.setText("录音时间太短了");//当录制时间过短 显示的文字
        }
    }
}
