/*
 * Records microphone audio to an AMR-NB file with Android's MediaRecorder. prepareAudio creates a
 * recorder, takes a unique path from generalFileName, starts recording and reports the result to
 * the base-class listener. mRecorder is shared by release, cancel and getVoiceLevel, and
 * isPrepared lets getVoiceLevel read the amplitude only after a successful start.
 */
package com.common.AudioRecord;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 管理录音
 */
public class AudioManager extends BaseAudioManager{
    public MediaRecorder mRecorder;    //录音类mRecorder
    public Context mContext;
    public String mDirString;
    public boolean isPrepared;     //判断是否已经准备就绪


    public AudioManager(Context context) {
        mContext = context;
    }

    /**
     * 生成录音文件名
     *
     * @return 返回录音文件的绝对路径
     */
    private String generalFileName() {
        //指定音频文件保存路径
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // mDirString keeps its value between calls, so the exception below is raised only
            // while no earlier call has found storage mounted; prepareAudio catches it and turns
            // it into failedPrepared.
            mDirString = Environment.getExternalStorageDirectory() + "/voiceRecord";
        } else {
            Toast.makeText(mContext, "请安装SD卡", Toast.LENGTH_SHORT).show();
        }
        if (mDirString == null) {
            throw new IllegalStateException("external storage not mounted");
        }
        File dir = new File(mDirString);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A random UUID name gives each recording its own file; the path is stored so cancel and
        // getCurrentFilePath can find it.
        String fileNameString = UUID.randomUUID().toString() + ".amr";
        mCurrentFilePathString = new File(dir, fileNameString).getAbsolutePath();
        return mCurrentFilePathString;
    }

    /**
     * 取消录音并删除录音文件
     */
    @Override
    public void cancel() {
        release();
        if (mCurrentFilePathString != null) {
            new File(mCurrentFilePathString).delete();
            mCurrentFilePathString = null;
        }
    }

    @Override
    public void prepareAudio() {
        try {
            isPrepared = false;
            mRecorder = new MediaRecorder();

            //文件名
            String fileNameString = generalFileName();

            mRecorder.setOutputFile(fileNameString);
            //定义音频来源
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置音频保存格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            //生成音频编码amr
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置最大录音时间
            mRecorder.setMaxDuration(mMaxRecordeTime * 1000);

            //准备好，开始录音
            mRecorder.prepare();
            mRecorder.start();
            mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    //达到最大录音时长
                    if (what == 800) {
                        release();
                    }
                }
            });

            //准备已经结束
            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
            if (mListener != null) {
                mListener.failedPrepared();
            }
        }
    }


    /**
     * 获得音量等级
     *
     * @param maxLevel 最大等级；
     * @return
     */
    public int getVoiceLevel(int maxLevel) {
        if (isPrepared) {
            try {
                // getMaxAmplitude is at most 32767, so dividing by 0x8000 keeps the product below
                // maxLevel before 1 is added. With maxLevel 7 and amplitude 16384 the result is
                // 7*16384/32768+1 = 4, and the range is 1 to maxLevel. A failing read falls
                // through to 1.
                return maxLevel * mRecorder.getMaxAmplitude() / 0x8000 + 1;
            } catch (Exception e) {
            }
        }
        return 1;
    }

    /**
     * 释放资源
     */
    public void release() {
        try {
            if (mRecorder != null) {
                try {
                    // stop sits in a try with a finally, so the recorder is released and nulled
                    // even when stop throws; that exception then reaches the outer catch and is
                    // reported through failedPrepared.
                    mRecorder.stop();
                } finally {
                    mRecorder.release();
                    mRecorder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.failedPrepared();
            }
        }
    }


}
