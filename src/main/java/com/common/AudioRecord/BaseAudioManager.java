/*
 * Defines the contract shared by the recorder implementations: prepareAudio starts recording and
 * reports through AudioStageListener, release frees the recorder, and subclasses store their
 * output path in mCurrentFilePathString.
 */
package com.common.AudioRecord;

import java.io.File;

public abstract class BaseAudioManager {
    /**
     * 接口，当录音机结束做的准备工作
     */
    public interface AudioStageListener {
        void wellPrepared();

        void failedPrepared();
    }

    /**
     * 准备并开始录音
     */
    public abstract void prepareAudio();

    /**
     * 获得音量等级
     *
     * @param maxLevel 最大等级；
     * @return
     */
    public abstract int getVoiceLevel(int maxLevel);

    /**
     * 释放资源
     */
    public abstract void release();

    /**
     * 取消录音
     */
    public void cancel() {
        // Releasing first stops the recorder before its file is deleted. The path is then cleared,
        // so getCurrentFilePath returns null afterwards.
        release();
        if (mCurrentFilePathString != null) {
            File file = new File(mCurrentFilePathString);
            file.delete();
            mCurrentFilePathString = null;
        }
    }

    public AudioStageListener mListener;   //接口对象，设定监听，回调

    public void setOnAudioStageListener(AudioStageListener listener) {
        mListener = listener;
    }

    public String mCurrentFilePathString;    //record对应生成的文件

    public String getCurrentFilePath() {
        return mCurrentFilePathString;
    }

    public int mMaxRecordeTime = 120;      //最长录音长度（秒）

    public void setmMaxRecordeTime(int mMaxRecordeTime) {
        this.mMaxRecordeTime = mMaxRecordeTime;
    }
}
