/*
 * Uploads a recorded voice file and reports the outcome to the inherited mUpListener on the
 * activity's UI thread. upFile2Net reads the file on a new thread and passes the bytes to
 * upLoadRecord2Oss. It treats an empty returned URL, or any exception along the way, as a failure.
 */
package com.common.AudioRecord;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.common.utils.OSSUtil;

import java.io.File;
import java.io.FileInputStream;

public class VoiceNetFileManager extends BaseNetFileManager {
    public Activity activity;

    public VoiceNetFileManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void upFile2Net(final String path, final int time) {
        new Thread(new Runnable() {
            public void run() {
                File file = new File(path);
                try {
                    FileInputStream fis = new FileInputStream(file);
                    // The buffer is sized from file.length(), so the whole recording is held in
                    // memory as one array.
                    byte[] bytes = new byte[(int) file.length()];
                    fis.read(bytes);
                    fis.close();

                    final String resultUrl = upLoadRecord2Oss(bytes);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // upLoadRecord2Oss returns an empty string on failure, so emptiness
                            // alone picks the callback: failure reports the local path and success
                            // reports the remote URL, both with the original duration.
                            if (TextUtils.isEmpty(resultUrl))
                                mUpListener.upFileFailure(path, time);
                            else
                                mUpListener.upFileSuccess(resultUrl, time);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mUpListener.upFileFailure(path, time);
                        }
                    });
                }
            }
        }).start();

    }

    private String upLoadRecord2Oss(byte[] bytes) {
        String result = "";

        // The current time in milliseconds keeps object names distinct; a time of 123 gives
        // record/123_android.mp3.
        String filename = "record/" + System.currentTimeMillis() + "_android.mp3";
        if (OSSUtil.uploadRecord(bytes, filename, "ORDER")) {
            // The returned URL is the fixed base followed by the same object name that was
            // uploaded.
            result = "http://voice-records.example/" + filename;
            Log.e("TAG", "上传图片到ALI成功 url ＝" + result);
        } else {
            Log.e("TAG", "上传图片到ALI失败");
        }
        return result;
    }
}
