/*
 * Records audio through ExtAudioRecorder into a uniquely named .mp3 file under a fixed folder of
 * external storage. prepareAudio obtains the recorder, sets the path from generalFileName,
 * prepares and starts it, then reports success or failure to the base-class listener. release
 * stops and frees the same instance, and the inherited cancel also deletes the file.
 */
package com.common.AudioRecord;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.common.utils.ExtAudioRecorder;

import java.io.File;
import java.util.UUID;

public class AudioManager2 extends BaseAudioManager {
    public final Context mContent;

    public String PathName = Environment.getExternalStorageDirectory().getPath() + "/linqurecord/";
    public ExtAudioRecorder extAudioRecorder;

    public AudioManager2(Context content) {
        this.mContent = content;
    }

    /**
     * 生成录音文件名
     *
     * @return 返回录音文件的绝对路径
     */
    private String generalFileName() {
        // A missing card only shows a toast; the path is still built and returned.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContent, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }
        String fileNameString = "Native" + UUID.randomUUID().toString() + ".mp3";
        String wavFileName = PathName + fileNameString;
        File wavFile = new File(wavFileName);
        File parentFile = wavFile.getParentFile();
        if (!parentFile.exists()) {
            boolean mkdirs = parentFile.mkdirs();
            if (!mkdirs) {
                Toast.makeText(mContent, "SD卡有问题，无法完成录音", Toast.LENGTH_LONG).show();
            }
        }
        // A file already at the new path is removed, so the recording starts empty.
        if (wavFile.exists()) {
            wavFile.delete();
        }
        mCurrentFilePathString = wavFile.getAbsolutePath();
        return mCurrentFilePathString;
    }


    /**
     * 获得音量等级
     *
     * @param maxLevel 最大等级；
     * @return
     */
    public int getVoiceLevel(int maxLevel) {
        // Uses the same mapping as the MediaRecorder version, so maxLevel 7 and amplitude 16384
        // give 4. extAudioRecorder is null until prepareAudio has run.
        return maxLevel * extAudioRecorder.getMaxAmplitude() / 0x8000 + 1;
    }

    @Override
    public void prepareAudio() {
        extAudioRecorder = ExtAudioRecorder.getInstanse(true);
        try {
            extAudioRecorder.setOutputFile(generalFileName());
            extAudioRecorder.prepare();
            extAudioRecorder.start();
            if (mListener != null) {
                // Failure is reported either when start leaves the recorder in the ERROR state or
                // when any step throws.
                if (extAudioRecorder.getState() == ExtAudioRecorder.State.ERROR) {
                    mListener.failedPrepared();
                } else {
                    mListener.wellPrepared();
                }
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.failedPrepared();
            }
            e.printStackTrace();
        }
    }


    /**
     * 释放资源
     */
    public void release() {
        try {
            if (extAudioRecorder != null) {
                extAudioRecorder.stop();
                extAudioRecorder.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.failedPrepared();
            }
        }
    }

}
