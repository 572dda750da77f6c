/*
 * Hosts a WebViewFragment that loads the URL passed in the intent, and adds a press-and-hold
 * button that records audio into a file on external storage. Back presses walk the web view's
 * history first and close the activity only when there is none left. Results from the image picker
 * and other started activities arrive in onActivityResult. One of them reads the picker's temp
 * file into audioData and runs uploadVoice on a new thread. Its outcome is posted to
 * resultHandler, which runs the page's success or failure script on the main thread. ossObjectKey,
 * ossBucket, successCallback and failureCallback are read as they stand, and this class never
 * assigns them.
 */
package com.fennetor.activity;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.misc.DateUtils;
import app.fragments.WebViewFragment;
import app.common.UserManager;

import com.common.utils.ExtAudioRecorder;
import com.common.utils.OSSUtil;
import com.solreza.core.view.annotation.ViewInject;
import com.fennetor.activity.discard.DaisongActivity;
import com.taltalor.imagepicker.ImagePicker;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

public class CMBPayWebViewActivity extends BaseActionBarActivity {

    @ViewInject(R.id.voiceIcon)
    public ImageView voiceIcon;
    /**
     * Created in onCreate; handleBackPress and resultHandler use it without a null check.
     */
    public WebViewFragment webFragment;
    public String ossObjectKey;
    /**
     * Name of the script function called with the uploaded file's URL as one single-quoted string
     * argument.
     */
    public String successCallback;
    /**
     * Name of the script function called with no arguments when the upload reports failure.
     */
    public String failureCallback;
    public String ossBucket;
    /**
     * Bytes that uploadVoice sends; onActivityResult fills them before it starts the upload
     * thread.
     */
    public byte[] audioData;

    /**
     * Path of the current recording; built on ACTION_DOWN and reopened on ACTION_UP to check the
     * file size.
     */
    public String recordPath;
    public ExtAudioRecorder recorder;
    /**
     * Set on press and cleared after release; ACTION_UP measures the hold time from it.
     */
    public Date startDate;
    public Date endDate;

    /**
     * what 0 runs the storage permission check; what 1 opens the gallery through ImagePicker;
     * other values do nothing.
     */
    private Handler cameraHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int code = msg.what;
            if (code == 0) {
                checkStoragePermission();
            } else if (code == 1) {
                ImagePicker.createInstance(CMBPayWebViewActivity.this).chooseImageFromGallery(true);
            }
        }
    };

    @Override
    public void onCameraPermissionGranted(boolean granted) {
        super.onCameraPermissionGranted(granted);
        ImagePicker.createInstance(CMBPayWebViewActivity.this).takePhoto();
    }

    @Override
    public void onGalleryPermissionGranted(boolean granted) {
        super.onGalleryPermissionGranted(granted);
        checkCameraPermission();
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled there
     * even when sent from the upload thread. what 0 carries the link in obj: with callback cb and
     * link L the script is cb('L'). Any other what runs failureCallback().
     */
    public Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                webFragment.runScript(successCallback + "('" + msg.obj + "')");
            } else {
                webFragment.runScript(failureCallback + "()");
            }
        }
    };

    @Override
    public void handleBackPress() {
        // goBack returning false means the web view has no history left, so the activity closes
        // instead.
        if (!webFragment.goBack()) {
            finish();
        }
    }


    /**
     * The visibility check makes repeated calls harmless: the animation starts only on the change
     * from GONE to VISIBLE. voiceIcon's background has to be an AnimationDrawable for the cast to
     * succeed.
     */
    public void showVoiceAnimation() {
        if (findViewById(R.id.voiceAnim).getVisibility() == View.GONE) {
            findViewById(R.id.voiceAnim).setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getBackground();// 获得动画对象
            animationDrawable.start();// 启动动画
        }
    }

    /**
     * Mirror of showVoiceAnimation: the animation is stopped only when the view changes from
     * VISIBLE to GONE.
     */
    public void hideVoiceAnimation() {
        if (findViewById(R.id.voiceAnim).getVisibility() == View.VISIBLE) {
            findViewById(R.id.voiceAnim).setVisibility(View.GONE);
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getBackground();// 获得动画对象
            animationDrawable.stop();// 停止动画
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // For request 3022 the picker crops its current image.
                case 3022:
                    ImagePicker.createInstance(CMBPayWebViewActivity.this).cropImage();
                    break;
                case 3021:
                    // The temp file is read into a buffer sized from the file's length at this
                    // moment. uploadVoice then runs on a new thread so the upload call does not
                    // block the main thread.
                    String file = ImagePicker.createInstance(CMBPayWebViewActivity.this).getTempFile().getAbsolutePath();
                    final File tempFile = new File(file);
                    try {
                        FileInputStream is = new FileInputStream(tempFile);
                        byte[] buffer = new byte[(int) tempFile.length()];
                        is.read(buffer);
                        is.close();
                        audioData = buffer;
                        new Thread() {

                            @Override
                            public void run() {
                                uploadVoice();
                            }
                        }.start();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3023:
                    // The URI returned by the gallery is handed to the picker for cropping.
                    Uri uri = data.getData();
                    ImagePicker.createInstance(CMBPayWebViewActivity.this).cropImage(uri);
                    break;
                case 2110:
                    // If the current address has an id, DaisongActivity opens directly. Otherwise
                    // address creation starts with request 2006, and its OK result in the next
                    // case opens DaisongActivity.
                    if (UserManager.getCurrentAddress().getId() != null) {
                        Intent intent1 = new Intent(CMBPayWebViewActivity.this, DaisongActivity.class);
                        startActivity(intent1);
                    } else {
                        AddressCreateActivity.startForResult(CMBPayWebViewActivity.this, UserManager.getCurrentAddress(), false, 2006);
                    }
                    break;
                case 2006:
                    Intent intent1 = new Intent(CMBPayWebViewActivity.this, DaisongActivity.class);
                    startActivity(intent1);
                    break;
                case 2009:
                    // The result is forwarded to the web fragment when it exists.
                    if (webFragment != null) {
                        webFragment.onActivityResult(requestCode, resultCode, data);
                    }
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_citic_pay_web_view);
        setTitle(R.string.loan_pay);
        Intent i = getIntent();
        // WEB_URL falls back to a fixed error page when the extra is missing.
        String url = i.getStringExtra("WEB_URL");
        if (url == null) {
            url = "http://shop.example/error.html";
        }
        boolean flag = i.getBooleanExtra("FLAG", false);
        String title = i.getStringExtra("TITLE");
        if (title != null) {
            setActionBarTitle(title);
        }

        webFragment = new WebViewFragment();

        Bundle b = new Bundle();
        b.putString("WEB_URL", url);
        // FLAG is copied only when true, so when it is false the fragment sees no FLAG key rather
        // than a false value.
        if (flag) {
            b.putBoolean("FLAG", true);
        }
        webFragment.setArguments(b);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment replaces whatever is in R.id.content. commit is asynchronous, so the
        // fragment's view may not exist yet when onCreate returns.
        transaction.replace(R.id.content, webFragment);
        transaction.commit();
        Button button = (Button) findViewById(R.id.tap_to_speech);
        // Hold to record: ACTION_DOWN starts a recording into a timestamped .amr file, and
        // ACTION_UP stops it and checks its length. The listener returns false, so the button
        // still gets its own touch handling.
        button.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        startDate = new Date();
                        logger.d("startDate===>" + startDate.getDate());
                        // A recorder instance is fetched on every press; the previous one was
                        // stopped and released on release.
                        recorder = ExtAudioRecorder.getInstanse(Boolean.TRUE);
                        //判断是否有外部存储设备sdcard
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Date allDate = new Date();
                            String pathName = Environment.getExternalStorageDirectory().getPath() + "/360/";//录音文件保存的路径
                            // The file name is the press time in milliseconds from
                            // DateUtils.toMillis, followed by .amr.
                            recordPath = pathName+String.valueOf(DateUtils.toMillis(allDate)) + ".amr";
                            logger.d("pathName=====>"+recordPath);
                            File file = new File(recordPath);
                            File parentFile = file.getParentFile();
                            // If the directory cannot be created, a toast is shown but recording
                            // still goes ahead.
                            if(!parentFile.exists()){
                                boolean success = parentFile.mkdirs();
                                if(!success){
                                    Toast.makeText(CMBPayWebViewActivity.this, "SD卡有问题，无法完成录音", Toast.LENGTH_LONG).show();
                                }
                            }

                            if (file.exists()) {//如果路径已经存在，就先删除这个文件
                                file.delete();
                            }
                            logger.d("file.length1====>"+file.length());
                            recorder.setOutputFile(file.getPath());
                            //设置录音输出文件路径
                            recorder.prepare();//准备、缓冲

                            recorder.start();//开始录音
                            showVoiceAnimation();
                        } else {
                            Toast.makeText(CMBPayWebViewActivity.this, "未检测打SD卡", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // startDate is null here when no press set it, for example after a press
                        // with no external storage mounted.
                        if(startDate == null){
                            logger.d("startDate == null --------------->");
                            hideVoiceAnimation();
                        }
                        endDate = new Date();
                        // diffSeconds gives whole seconds between press and release. A hold under
                        // 1 second is discarded: the recorder is stopped and released, the
                        // animation hidden, and the listener returns at once.
                        long voiceTime = DateUtils.diffSeconds(endDate,startDate);
                        logger.d("voice time = "+voiceTime+"---------------->");
                        if(voiceTime < 1){
                            startDate = null;
                            Toast.makeText(CMBPayWebViewActivity.this, "录音时长过短", Toast.LENGTH_LONG).show();

                            if (recorder != null) {
                                recorder.stop();
                                recorder.release();
                                hideVoiceAnimation();
                            }
                            return false;
                        }
                        startDate = null;
                        hideVoiceAnimation();

                        try {

                            File file = new File(recordPath);
                            if(recorder != null) {
                                recorder.stop();
                                recorder.release();
                            }
                            // Under 60 seconds, only a non-empty file counts as a saved recording.
                            // At 60 or more, only the over-limit toast is shown. Either way the
                            // recorder was already stopped and released above.
                            if(voiceTime < 60){
                                long fileSize = file.length();
                                if(fileSize > 0){
                                    //保存录音文件成功
                                    logger.d("开始发送语音----------------->");
                                }else{
                                    Toast.makeText(CMBPayWebViewActivity.this, "录音失败，请重新录音！", Toast.LENGTH_LONG).show();
                                }
                            }else{
                                Toast.makeText(CMBPayWebViewActivity.this, "录音不可超过60S", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Runs on a background thread. On success the link uses the bucket name as the host prefix and
     * the object key as the path, and is sent with what 0; failure sends what -1. Both messages go
     * through resultHandler so the script runs on the main thread.
     */
    public final void uploadVoice() {

        if (OSSUtil.uploadEx(audioData, ossObjectKey, ossBucket)) {
            final String link = "http://" + ossBucket + ".oss.aliyuncs.com/" + ossObjectKey;
            Message.obtain(resultHandler, 0, link).sendToTarget();
        } else {
            Message.obtain(resultHandler, -1).sendToTarget();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here routes it through handleBackPress, so it walks the web
        // history instead of closing the screen at once.
        if(keyCode == KeyEvent.KEYCODE_BACK ){
            this.handleBackPress();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The analytics session is paused and resumed in step with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        MobclickAgent.onResume(this);
    }
}
