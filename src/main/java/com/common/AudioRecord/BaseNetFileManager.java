/*
 * Contract for uploading a finished recording through upFile2Net; the listener set here receives
 * either a URL or a failure code, together with the whole-second duration.
 */
package com.common.AudioRecord;

public abstract class BaseNetFileManager {
    public interface FileUpStatusListener {
        void upFileSuccess(String url, int voiceSecond);

        void upFileFailure(String code,int voiceSecond);
    }

    /**
     * 文件存储到网络接口
     * @param filePath 文件绝对路径
     * @param voiceSecood  文件时长（已经去过小数）
     */
    public abstract void upFile2Net(String filePath, int voiceSecood);

    public FileUpStatusListener mUpListener;

    public void setFileUpStatusListener(FileUpStatusListener listener) {
        mUpListener = listener;
    }


}
