/*
 * Records voice while the button is held, uploads the file and reports the outcome through
 * EventBus. A long press prepares the audio manager, and when it calls wellPrepared, message 272
 * on mainHandler sets isRecording and starts a timer thread. That thread adds 0.1 s to
 * recordSeconds on the main thread about every 100 ms. The touch listener moves recordState
 * between 1 (idle), 2 (recording) and 3 (release cancels), and on release it finishes, cancels or
 * resets. finishRecord hands the file to netFileManager, whose upFileSuccess and upFileFailure
 * callbacks post an UploadResultEvent. isStopped, set by finishRecord, makes both button listeners
 * ignore input, and only setRecordState with a new state clears it.
 */
package com.fennetor.widget.item.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.AudioRecord.AudioManager2;
import com.common.AudioRecord.BaseAudioManager;
import com.common.AudioRecord.BaseNetFileManager;
import com.common.AudioRecord.VoiceNetFileManager;
import com.common.R;
import com.common.utils.FileSizeUtil;
import com.common.utils.utilcode.util.ToastUtils;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.Entry;

import app.core.event.UploadResultEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 长按录音并上传录音文件
 */

public class HomeRecordView extends ItemRelativeLayout<Entry> implements
        BaseAudioManager.AudioStageListener, BaseNetFileManager.FileUpStatusListener {

    public View recordButton;//录音键
    public TextView statusText;//状态提示文本
    public TextView timeText;
    public ImageView animImage;//取消动画
    public Animation slideAnimation;

    public BaseAudioManager audioManager;//录音管理器
    public BaseNetFileManager netFileManager;//上传网络资源管理器

    /**
     * Counted in tenths of a second; the timer rounds it to one decimal place so repeated
     * additions of 0.1f do not drift.
     */
    public float recordSeconds = 0;//录音时长
    public boolean canRecord = false;//是否可以录音
    /**
     * Volatile because the timer thread reads it in its loop while the main thread clears it.
     */
    public volatile boolean isRecording = false;//已经开始录音
    public boolean isStopped = false;//录音已停止
    /**
     * 1 is idle, 2 is recording, 3 means the finger is outside the bounds and releasing will
     * cancel.
     */
    public int recordState = 1;//录音状态

    public Thread recordThread;//录音线程

    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Sent only by wellPrepared, so timing starts only once preparation succeeds. If
            // preparation fails, isRecording stays false and the release is handled as too short.
            if (msg.what == 272) {
                isRecording = true;
                recordThread = new Thread(timerTask);
                recordThread.start();
            }
        }
    };

    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Each tick posts its increment to the main thread. The recordThread == self check
            // drops ticks from an older timer thread that is still looping after a newer one
            // replaced it.
            final Thread self = Thread.currentThread();
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isRecording && recordThread == self) {
                                // Example: 0.5 + 0.1 may give 0.6000001; times 10 rounds to 6, and
                                // dividing by 10 gives 0.6.
                                recordSeconds = Math.round((recordSeconds + 0.1f) * 10f) / 10f;
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    };

    public HomeRecordView(Context context) {
        super(context);
    }

    public HomeRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void bindData(Entry bean) {
    }

    /**
     * event机制通知上传录音的结果
     *
     * @param fileName 上传到Server成功拿到的返回的名字
     * @param time     录音时长
     * @param success  是否通过上传成功拿到文件名
     */
    public final void postUploadResult(String fileName, int time, boolean success) {
        EventBus.getDefault().post(new UploadResultEvent(fileName, time, success));
    }

    @Override
    public void initViews() {
        statusText = (TextView) findView(R.id.record_status_text);
        animImage = (ImageView) findView(R.id.record_anim_imageview);
        timeText = (TextView) findView(R.id.record_time_tv);
        recordButton = findView(R.id.record_button);

        recordButton.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Once finishRecord has set isStopped, returning false leaves the long press
                // unhandled, so no new recording is prepared.
                if (isStopped) {
                    return false;
                }
                // Marks that the press lasted long enough; a release without this flag is treated
                // as a plain tap.
                canRecord = true;
                audioManager.prepareAudio();
                return true;
            }
        });

        recordButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isStopped) {
                    return false;
                }
                //关键，用于touch时，能不让ScrollView继续滚动
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing sets state 2 at once, which shows the cancel hint and animation
                        // even before the audio is ready.
                        setRecordState(2);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are ignored until timing has started. Leaving the bounds switches
                        // to state 3, and coming back switches to state 2.
                        if (isRecording) {
                            if (isOutOfBounds(x, y)) {
                                setRecordState(3);
                            } else {
                                setRecordState(2);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The release came before the long press fired, so no audio was prepared
                        // and only the UI is reset.
                        if (!canRecord) {
                            Log.d(getClass().getSimpleName(), "时间太短");
                            resetRecord();
                            break;
                        }
                        // Example: a recordSeconds of 0.5 counts as too short, so the partial
                        // recording is cancelled and the view reset; 0.6 passes.
                        if (!isRecording || recordSeconds < 0.6f) {
                            //isRecording为False || recordeTime小于0.6s
                            if (audioManager != null) {
                                statusText.setText("录音时间太短，长按录音");
                                ToastUtils.showShort("录音时间太短，长按录音");
                                audioManager.cancel();
                            }
                            resetRecord();
                            break;
                        }
                        if (recordState == 2) {//不是取消状态，正常结束
                            statusText.setText("");
                            statusText.setVisibility(View.INVISIBLE);
                            timeText.setBackgroundResource(R.drawable.voice_to_short);
                            animImage.clearAnimation();
                            animImage.setVisibility(View.INVISIBLE);
                            finishRecord();
                        } else if (recordState == 3) {//取消状态，那就取消
                            audioManager.cancel();
                            resetRecord();
                        } else {//其他，比如正常状态下
                            resetRecord();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        resetRecord();
                        break;
                    default:
                        break;
                }
                // Returning false lets the button's own touch handling run as well, and that
                // handling is what detects the long click.
                return false;

            }
        });

		/*
         * 录音准备
		 */
        audioManager = new AudioManager2(getContext());
        ((AudioManager2) audioManager).setmMaxRecordeTime(120);
        // Registers this view for wellPrepared and failedPrepared, which start the timer and show
        // the permission message.
        audioManager.setOnAudioStageListener(this);
        // Casting the context to Activity means this view must be inflated with an Activity
        // context. setNetFileManager also registers the upload callbacks.
        setNetFileManager(new VoiceNetFileManager((Activity) getContext()));
    }

    @Override
    public void wellPrepared() {//audiomanager准备完成后，以此为标志，可以开始计时
        mainHandler.sendEmptyMessage(272);
    }

    @Override
    public void failedPrepared() {//录音失败
        // finishRecord also calls this when the recorded file is empty, so the same permission
        // toast appears in that case.
        Toast.makeText(getContext(),
                "没有‘录音权限’或者‘外部存储权限’，请打开权限后再试",
                Toast.LENGTH_LONG).show();
    }

    /**
     * 录音完成之后,发送去上传
     */
    public final void finishRecord() {
        // Clearing isRecording ends the timer loop, and isStopped makes both button listeners
        // ignore further input.
        isRecording = false;
        isStopped = true;
        audioManager.release();
        // Rounds up, so 2.1 s shows as 3''; the upload below uses the same rounded value.
        timeText.setText(ceilSeconds(recordSeconds) + "''");

        String filePath = audioManager.getCurrentFilePath();

        //文件大小为0,删除掉
        if (FileSizeUtil.getFileOrFilesSize(filePath, 1) == 0) {
            File file = new File(filePath);
            file.delete();
            failedPrepared();

            filePath = "";
        }
        // 如果有录音文件,才上传文件
        if (!TextUtils.isEmpty(filePath)) {
            if (netFileManager != null) {
                // The result arrives later through upFileSuccess or upFileFailure, which post the
                // event.
                netFileManager.upFile2Net(filePath, ceilSeconds(recordSeconds));
            } else {
                resetRecord();
                ToastUtils.showShort("录音上传失败");
                postUploadResult("", 0, false);
            }
        } else {
            resetRecord();
            ToastUtils.showShort("录音失败");
            postUploadResult("", 0, false);
        }
    }


    /**
     * 重置录音
     */
    public void resetRecord() {
        // Does not set isStopped itself; setRecordState(1) clears it only when the state was not
        // already 1.
        isRecording = false;
        statusText.setText("");
        setRecordState(1);
        canRecord = false;
        recordSeconds = 0;
        timeText.setText("");
        animImage.clearAnimation();
        animImage.setVisibility(INVISIBLE);
    }

    public final void setRecordState(int state) {
        // Calling again with the current state does nothing, so repeated moves inside the bounds
        // do not restart the cancel animation.
        if (recordState != state) {
            recordState = state;
            switch (recordState) {
                case 1://默认状态
                    isStopped = false;
                    statusText.setText("");
                    animImage.clearAnimation();
                    animImage.setVisibility(INVISIBLE);
                    break;
                case 2://录音中
                    isStopped = false;
                    statusText.setText("手指下滑，取消录音");
                    showCancelAnimation();
                    break;
                case 3://超出范围，松开即取消
                    isStopped = false;
                    statusText.setText("松开手指，取消录音");
                    break;
                default:
                    break;
            }
        }
    }

    public final void showCancelAnimation() {
        slideAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_voice_cancel);
        animImage.setVisibility(VISIBLE);
        if (null != slideAnimation) {
            animImage.startAnimation(slideAnimation);
        } else {
            animImage.setAnimation(slideAnimation);
            animImage.startAnimation(slideAnimation);
        }

    }

    /**
     * 出去范围，用于录音取消状态的设定
     *
     * @return true：超出范围,false:在范围内
     */
    public final boolean isOutOfBounds(int x, int y) {
        // Width and height come from this whole view, while x and y come from the button's touch
        // event. There is 100 px of slack above and below but none at the sides; for example, with
        // a height of 200, y = -150 or y = 301 counts as outside.
        return (x < 0 || x > getWidth() || y < -100 || y > (getHeight()
                + 100));
    }

    public final int ceilSeconds(float seconds) {
        return (int) Math.ceil(seconds);
    }

    public void setNetFileManager(BaseNetFileManager netManager) {
        netFileManager = netManager;
        // Makes this view the receiver of upload callbacks, so replacing the manager also rewires
        // them.
        netFileManager.setFileUpStatusListener(this);
    }

    @Override
    public void upFileFailure(String flag, int duration) {
        ToastUtils.showShort("录音上传失败");
        // Failure always reports an empty name and zero duration, ignoring the flag and duration
        // passed in.
        postUploadResult("", 0, false);
    }

    @Override
    public void upFileSuccess(String retName, int duration) {
        postUploadResult(retName, duration, true);
    }

}
