/*
 * A press-and-hold voice button. Holding it records through a BaseAudioManager, sliding off
 * cancels, and releasing either uploads the file through a BaseNetFileManager or reports it
 * directly; afterwards the same view plays the voice through MediaManager. A long press calls
 * readyToStart, and recording begins only when beginRecord is called. The audio manager then calls
 * wellPrepared, and mHandler shows the dialog, sets isRecording and starts a thread that adds 0.1
 * s to mTime every 100 ms. Its MSG_VOICE_CHANGE messages drive the countdown and the automatic
 * stop at MAX_RECORD_TIME.
 */
package com.common.AudioRecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.common.R;
import com.common.utils.FileSizeUtil;

import java.io.File;

public class AudioRecordButton extends LinearLayout implements BaseAudioManager.AudioStageListener, MediaPlayer.OnCompletionListener,BaseNetFileManager.FileUpStatusListener {

    //主题
    public static final int THEME_RED = 1;
    public static final int THEME_WHITE = 2;
    public static final int THEME_RED_2 = 3;

    public static final int STATE_NORMAL = 1;      //默认正常状态
    public static final int STATE_RECORDING = 2;   //正在录音状态
    public static final int STATE_WANT_TO_CANCEL = 3;  //录音取消状态
    public static final int STATE_PLAYER_NORMAL = 4;   //播放默认状态
    public static final int STATE_PLAYER_PLAYING = 5;   //播放中状态


    /**
     * Only the vertical check in wantToCancel uses this margin; horizontally, any move outside the
     * view's width counts as cancel.
     */
    public static final int DISTANCE_Y_CANCEL = 100;       //录音x或y的最大距离，超过后，就让改变手指的状态
    /**
     * This value is also passed to the audio manager as its maximum duration, and showLastSeconds
     * completes the recording when mTime reaches it.
     */
    public static final int MAX_RECORD_TIME = 120;          //以秒计，最大录音时间是120s
    public static final int COUNTDOWN_SECONDS = 9;         //以秒计，还剩多少秒的时候，开始提示


    //状态码
    public static final int RECORD_FAILED_RESULT_NET = 1;     //网络上传错误码
    public static final int RECORD_FAILED_RESULT_NATIVE = 2;  //本地错误码


    public static final int MSG_AUDIO_PREPARED = 0x110;    //当前录音Dialog已经显示；
    public static final int MSG_VOICE_CHANGE = 0x111;      //录预提示
    public static final int MSG_DIALOG_DIMISS = 0x112;     //隐藏录音状态提示


    public ImageView ivBefore;
    public ImageView ivCross;
    public TextView tvHint;

    public int mCurrentState = STATE_NORMAL;   //当前录音按钮的状态；
    public int mCurrentTheme = 1;      //当前录音按钮的主题
    /**
     * Set by beginRecord. ACTION_UP treats a release without it as a tap that was too short to
     * start recording.
     */
    public boolean isReady = false;    //是否触发OnLongClick
    public boolean isRecording = false;
    /**
     * Seconds as a float in 0.1 steps. The timer thread writes it under this view's lock and reset
     * clears it; after setCurrentVoice it holds the duration of the stored voice.
     */
    public float mTime = 0;            //当前录音的时长
    /**
     * When true, onTouchEvent skips all recording logic and the click listener plays or stops the
     * saved voice.
     */
    public boolean isRecordEnd = false;    //当前结束录音，进入到可以播放状态
    public boolean isPlaying = false;  //当前是否正在播放

    public DialogManager mDialogManager;
    public BaseAudioManager mAudioManager;
    public BaseNetFileManager mNetFileManager;
    public String mFilePath;   //当前语音文件所在本地路径
    public String mURL;        //当前语音文件网络url；用来记录 播放之后的恢复状态

    public boolean isAllowChange = false;

    public interface OnAudioRecorderListener {
        void readyToStart();

        void onUserCancel();

        /**
         * 成功录制做的事情
         *
         * @param isLoading 是否需要上传到服务端
         * @param filePath  录音根路径
         * @param voiceSecond  录音时长（仅含有整秒）
         */
        void onSucceed(boolean isLoading, String filePath, int voiceSecond);

        void onFailed(int code);        //code为RECORD_FAILED_RESULT_NET或RECORD_FAILED_RESULT_NATIVE
    }

    public OnAudioRecorderListener mListener;

    public void setNetFileManager(BaseNetFileManager netFileManager) {
        mNetFileManager = netFileManager;
        // This view becomes the upload listener, so the manager's results arrive in upFileSuccess
        // or upFileFailure.
        mNetFileManager.setFileUpStatusListener(this);
    }

    /**
     * 当录音结束之后，完成录音
     */
    private void recordComplete() {
        // The recorder is released before its file is measured. A file of size 0 is deleted,
        // reported through the failedPrepared toast and then through
        // onFailed(RECORD_FAILED_RESULT_NATIVE). A non-empty file is uploaded when a net manager
        // is set; otherwise the button switches to playback and onSucceed gets the local path.
        // Durations are rounded up, so 3.2 s is sent as 4.
        isRecording = false;
        mAudioManager.release();
        mFilePath = mAudioManager.getCurrentFilePath();
        double fileContent = FileSizeUtil.getFileOrFilesSize(mFilePath, 1);
        if (fileContent == 0) {     //录音文件没有任何内容
            File file = new File(mFilePath);
            file.delete();
            mFilePath = "";
            failedPrepared();
        }
        if (!TextUtils.isEmpty(mFilePath)) {
            if (mNetFileManager != null) {
                // The state is not changed here; upFileSuccess moves to playback through
                // setCurrentVoice once the upload returns a URL.
                mNetFileManager.upFile2Net(mFilePath, formatVoiceTime(mTime));
            } else {
                changeRecordState(STATE_PLAYER_NORMAL);
                if (mListener != null) {
                    mListener.onSucceed(false, mFilePath,formatVoiceTime(mTime));
                }
            }
        } else {
            reset();
            if (mListener != null) {
                mListener.onFailed(RECORD_FAILED_RESULT_NATIVE);
            }
        }
    }

    @Override
    public void upFileSuccess(String url, int voiceSecond) {
        setCurrentVoice(url,voiceSecond);
        if (mListener != null) {
            mListener.onSucceed(true, mURL,formatVoiceTime(voiceSecond));
        }
    }

    @Override
    public void upFileFailure(String code, int voiceSecond) {
        reset();
        if (mListener != null) {
            mListener.onFailed(RECORD_FAILED_RESULT_NET);
        }
    }

    /**
     * 用于存储录音文件,只能添加一个
     * 1）非常重要：在文件下下载播放时，如果更新语音，请调用reset()方法
     * 2）结合 onSucceed 回调接口，调用此方法
     *
     * @param url
     */
    public void setCurrentVoice(String url, int voiceSecond) {
        // An empty URL leaves everything as it was. isAllowChange makes the following state change
        // run even if the button already shows STATE_PLAYER_NORMAL, so the new duration text is
        // drawn.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mURL = url;
        mTime = voiceSecond;
        isAllowChange = true;
        changeRecordState(STATE_PLAYER_NORMAL);
    }

    public AudioRecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnAudioRecorderListener(OnAudioRecorderListener listener) {
        mListener = listener;
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecordButton(Context context) {
        super(context);
        init(context);
    }


    public View btnView;
    public Context mContext;

    private void init(Context context) {
        mContext = context;
        mDialogManager = new DialogManager(mContext);
        // The context must be an Activity because of this cast. A net manager is always installed
        // here, so recordComplete takes the upload path unless setNetFileManager replaces it.
        setNetFileManager(new VoiceNetFileManager((Activity) mContext));
        mAudioManager = new AudioManager2(mContext);
        mAudioManager.setmMaxRecordeTime(MAX_RECORD_TIME);
        mAudioManager.setOnAudioStageListener(this);
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // mListener is called without a null check, so a listener must be set before the
                // first long press. Returning true consumes the long press, so the click listener
                // does not also fire.
                mListener.readyToStart();
                return true;
            }
        });
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRecordEnd) {
                    return;
                }
                if (isPlaying) {
                    MediaManager.stop();
                    changeRecordState(STATE_PLAYER_NORMAL);
                } else {
                    changeRecordState(STATE_PLAYER_PLAYING);
                    // A remote URL takes priority over the local file; with neither, the button
                    // returns to the recording state.
                    if (TextUtils.isEmpty(mURL)) {
                        if (!TextUtils.isEmpty(mFilePath)) {
                            MediaManager.playSound(mFilePath, AudioRecordButton.this);
                        } else {
                            reset();
                        }
                    } else {
                        MediaManager.playSound(mURL, AudioRecordButton.this);
                    }
                }
            }
        });
        btnView = LayoutInflater.from(context).inflate(R.layout.btn_audio, this, true);
        ivBefore = (ImageView) btnView.findViewById(R.id.iv_before);
        ivCross = (ImageView) btnView.findViewById(R.id.iv_cross);
        ivCross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cross discards the current voice: playback is stopped and freed, and the
                // button goes back to STATE_NORMAL.
                if (mListener != null) {
                    mListener.onUserCancel();
                }
                MediaManager.stop();
                MediaManager.release();
                reset();
            }
        });
        tvHint = (TextView) btnView.findViewById(R.id.tv_hint);

        initTheme(mCurrentTheme);
    }

    public Thread thread;

    public void beginRecord() {
        isReady = true;
        // 准备好了，开始录音
        mAudioManager.prepareAudio();
    }

    @Override
    public void wellPrepared() {
        // The audio manager calls this from prepareAudio; the handler moves the dialog and timer
        // start onto the thread that created the view.
        mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
    }

    @Override
    public void failedPrepared() {
        // recordComplete also calls this for an empty file, so the same toast appears in that
        // case.
        Toast.makeText(mContext, "没有‘录音权限’或者‘外部存储权限’，请打开权限后再试", Toast.LENGTH_LONG).show();
    }

    /**
     * 录音期间每0.1秒累计录音时长
     */
    public Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs until reset, recordComplete or showLastSeconds clears isRecording.
            while (isRecording) {
                try {
                    Thread.sleep(100);
                    // This is the same lock reset holds, so no increment lands after reset has
                    // zeroed mTime.
                    synchronized (AudioRecordButton.this) {
                        if (!isRecording) {
                            break;
                        }
                        mTime += 0.1f;
                        // Rounding to one decimal stops float error from building up. 0.7f + 0.1f
                        // gives about 0.8000001, and Math.round(8.000001) / 10f restores 0.8; the
                        // whole-second test in mHandler depends on this.
                        mTime = Math.round(mTime * 10) / 10f;
                    }
                    mHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRecordEnd) {
            return super.onTouchEvent(event);           //直接处理点击状态
        }
        // Stops ancestors from intercepting the rest of this gesture; the view must have both a
        // parent and a grandparent.
        getParent().getParent().requestDisallowInterceptTouchEvent(true);

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                changeRecordState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                //根据x，y坐标，判断是否想要取消
                if (isRecording) {
                    if (wantToCancel(x, y)) {
                        changeRecordState(STATE_WANT_TO_CANCEL);
                    } else {
                        changeRecordState(STATE_RECORDING);
                    }
                }
                break;
            // The checks run in order. No long press means a plain tap, and a recording already
            // finished at the limit needs nothing more. Anything not recording or shorter than 0.6
            // s is discarded as too short; otherwise the current state decides between saving and
            // cancelling.
            case MotionEvent.ACTION_UP:
                if (!isReady) { //没有触发onLongClick事件;
                    Log.d(AudioRecordButton.class.getSimpleName(), "时间太短");
                    reset();
                    return super.onTouchEvent(event);
                }
                if (!isRecording && mTime >= MAX_RECORD_TIME) {   //已在最大时长时自动完成录音
                    return super.onTouchEvent(event);
                }
                if (!isRecording || mTime < 0.6F) {   //正在录音，并且没有到触发期
                    if (mAudioManager != null) {
                        mDialogManager.tooShort();  //录音时间太短
                        mAudioManager.cancel();
                        // The too-short dialog stays for 1.3 s before MSG_DIALOG_DIMISS hides it.
                        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1300);
                    }
                    reset();
                    return super.onTouchEvent(event);
                }
                if (mCurrentState == STATE_RECORDING) {     //正在录音状态
                    mDialogManager.dimissDialog();
                    recordComplete();   //release()
                } else if (mCurrentState == STATE_WANT_TO_CANCEL) {     //想要取消
                    mAudioManager.cancel();
                    mDialogManager.dimissDialog();
                    reset();
                } else {
                    reset();
                }
                break;
            case MotionEvent.ACTION_CANCEL: //点击之后，手指不移动到button布局里面
                reset();
                mDialogManager.dimissDialog();
                break;
        }

        return super.onTouchEvent(event);
    }

    public boolean isCountDown = false;     //检测时间是否启动

    /**
     * For a 300 by 80 view, x = -5 cancels, and y = -150 cancels because it is above -100. y = 150
     * does not, because the lower limit is 80 + 100 = 180.
     */
    private boolean wantToCancel(int x, int y) {  //取消成功
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL) {
            return true;
        }
        return false;
    }


    private void changeRecordState(int state) {
        // A repeated state is ignored unless isAllowChange was set; the flag is cleared on every
        // change that runs.
        if (mCurrentState == state&&!isAllowChange) {
            return;         //如果设置都相同，则直接返回即可；
        }
        mCurrentState = state;  //更新状态
        isAllowChange = false;

        switch (state) {
            case STATE_WANT_TO_CANCEL:
                isRecordEnd = false;
                initTheme(mCurrentTheme);
                // Marks that the user slid away, so that during the countdown the next
                // MSG_VOICE_CHANGE redraws the remaining seconds once the finger returns.
                isSwitch = true;
                tvHint.setText("松开取消");
                mDialogManager.wantToCancel();
                break;
            case STATE_RECORDING:
                isRecordEnd = false;
                initTheme(mCurrentTheme);
                tvHint.setText("正在录音");
                // The plain recording dialog is shown only once recording is live and not counting
                // down. Otherwise the countdown view is requested, including on the ACTION_DOWN
                // before recording has started.
                if (isRecording && !isCountDown) {
                    mDialogManager.recording();
                } else {
                    mDialogManager.countdown();
                }
                break;
            case STATE_NORMAL:
                isRecordEnd = false;
                initTheme(mCurrentTheme);
                tvHint.setText("按住说话");
                break;
            case STATE_PLAYER_PLAYING:  //播放状态的，需要保存的到服务器的
                isRecordEnd = true;
                initTheme(mCurrentTheme);
                isPlaying = true;
                // The white theme uses the red animation and every other theme uses the white one.
                // The background is cast to AnimationDrawable, so the resource must be an
                // animation list.
                int bgId = R.drawable.anim_voice_play_white;
                if (mCurrentTheme == THEME_WHITE) {
                    bgId = R.drawable.anim_voice_play_red;
                }
                ivBefore.setBackgroundResource(bgId);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivBefore.getBackground();
                animationDrawable.start();
                break;
            case STATE_PLAYER_NORMAL:
                isRecordEnd = true;
                initTheme(mCurrentTheme);
                if (mTime != 0) {
                    setVoiceTextTime(mTime);
                }
                isPlaying = false;
                break;
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void initTheme(int theme) {
        if (theme != mCurrentTheme) {
            mCurrentTheme = theme;
        }
        switch (theme) {
            case THEME_RED:         //红色主题
                btnView.setBackgroundDrawable(getBackgroundDrawable("#F85444", "#F85444"));
                btnView.setBackgroundResource(R.drawable.bg_btn_audio);
                tvHint.setTextColor(Color.parseColor("#FFFFFF"));
                if (!isRecordEnd) {
                    ivBefore.setBackgroundResource(R.drawable.ic_mic_white);
                    ivCross.setVisibility(GONE);
                } else {
                    ivBefore.setBackgroundResource(R.drawable.ic_voice_white);
                    ivCross.setVisibility(VISIBLE);
                    ivCross.setBackgroundResource(R.drawable.ic_cross_red);
                }
                break;
            case THEME_WHITE:           //白色主题
                btnView.setBackgroundDrawable(getBackgroundDrawable("#FFFFFF", "#D8D8D8"));
                tvHint.setTextColor(Color.parseColor("#F85444"));
                if (!isRecordEnd) {
                    ivBefore.setBackgroundResource(R.drawable.ic_mic_rad);
                    ivCross.setVisibility(GONE);
                } else {
                    ivBefore.setBackgroundResource(R.drawable.ic_voice_red);
                    ivCross.setVisibility(VISIBLE);
                    ivCross.setBackgroundResource(R.drawable.ic_cross_black);
                }
                break;
            case THEME_RED_2:
                btnView.setBackgroundDrawable(getBackgroundDrawable("#F85444", "#FFFFFF"));
                tvHint.setTextColor(Color.parseColor("#FFFFFF"));
                if (!isRecordEnd) {
                    ivBefore.setBackgroundResource(R.drawable.ic_mic_white1);
                    ivCross.setVisibility(GONE);
                } else {
                    ivBefore.setBackgroundResource(R.drawable.ic_voice_white);
                    ivCross.setVisibility(VISIBLE);
                    ivCross.setBackgroundResource(R.drawable.ic_cross_red);
                }
                break;
        }
    }

    private GradientDrawable getBackgroundDrawable(String colorSolid, String colorStroke) {
        // mutate gives this view its own copy of the drawable state, so setting colours here does
        // not recolour other users of the same resource. The stroke is 1 pixel wide.
        GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.bg_btn_audio).mutate();
        drawable.setColor(Color.parseColor(colorSolid));
        drawable.setStroke(1, Color.parseColor(colorStroke));
        return drawable;
    }

    /**
     * dp转px
     */
    private int dip2px(float dpValue) {
        // Rounds half away from zero: at density 2, 10.3 dp gives 20.6 + 0.5 = 21.1, cut to 21,
        // and -10.3 dp gives -21.1, cut to -21.
        return (int) (mContext.getResources().getDisplayMetrics().density * dpValue + (dpValue >= 0 ? 1 : -1) * 0.5F);
    }

    /**
     * 恢复最初始的状态，用于重新录制
     */
    public void reset() {
        // The lock matches the timer thread's, so that thread sees clearing isRecording and mTime
        // as one step.
        synchronized (this) {
            isRecording = false;
            changeRecordState(STATE_NORMAL);
            isReady = false;
            mTime = 0;
        }
        mURL = null;
    }

    //result是已经格式化的结果
    private void setVoiceTextTime(float time) {
        int timeSecond = formatVoiceTime(time);
        tvHint.setText(String.format("%s''", String.valueOf(timeSecond)));
    }

    /**
     * 格式化时间,如果不足1秒，按1秒入账；
     * @param time
     * @return
     */
    private int formatVoiceTime(float time) {
        // For example, 3.1 gives 4, 3.0 gives 3 and 0.6 gives 1.
        return (int) Math.ceil(time);
    }


    public boolean isSwitch = false;   //控制时间倒计数的UI效果

    private void showLastSeconds(float time) {
        isCountDown = true;
        // At the limit the recording is finished here. The later ACTION_UP then finds isRecording
        // false with mTime at the maximum and returns early.
        if (time >= MAX_RECORD_TIME) {
            isRecording = false;
            mHandler.sendEmptyMessage(MSG_DIALOG_DIMISS);   //dialogmanager 隐藏提示
            isCountDown = false;

            recordComplete();   //release()
        } else {
            if (mCurrentState != STATE_WANT_TO_CANCEL) {
                // Shows the remaining whole seconds: at mTime 112.0 this is 120 - 112 - 1 = 7.
                mDialogManager.updateVoiceSecond(formatVoiceTime(MAX_RECORD_TIME - time - 1));//4.1的时间为4，接实际按4处理；
            }
        }
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:    //录音框展示出来之后，录音真正开始
                    mDialogManager.showRecordingDialog();
                    isRecording = true;
                    thread = new Thread(mGetVoiceLevelRunnable);
                    thread.start();
                    break;
                case MSG_VOICE_CHANGE:
                    // The countdown phase covers the last 10 seconds before MAX_RECORD_TIME.
                    if (mTime >= 110) {     //进入倒计时提示阶段
                        // mTime is rounded to tenths, so this holds once per second, for example
                        // at 111.0 but not at 111.1, giving one countdown update per second.
                        if (mTime * 10 % 10 == 0) { //如果样例是4.1，那么应该按4显示
                            showLastSeconds(mTime);
                        }
                        // After a return from the cancel state, the countdown is redrawn at once
                        // instead of waiting for the next whole second.
                        if (isSwitch && mCurrentState != STATE_WANT_TO_CANCEL) {
                            showLastSeconds(mTime);
                            isSwitch = false;
                        }
                    } else {
                        isCountDown = false;
                    }

                    break;
                case MSG_DIALOG_DIMISS:
                    mDialogManager.dimissDialog();      //会取消一个没有显示的倒计时动画;
                    break;
            }
        }
    };

    //停止播放器
    public void stopPlay() {
        if (isPlaying) {
            MediaManager.stop();
            MediaManager.release();
            changeRecordState(STATE_PLAYER_NORMAL);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // As the completion listener handed to MediaManager.playSound, this returns the button to
        // its ready-to-play look when playback ends.
        changeRecordState(STATE_PLAYER_NORMAL);
    }

}
