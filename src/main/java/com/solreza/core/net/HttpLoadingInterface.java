package com.solreza.core.net;

/**
 * http 请求加载效果接口
 */
public interface HttpLoadingInterface {

    /**
     * 显示加载效果
     */
    public void showLoading();

    /**
     * 关闭加载效果
     */
    public void dismissLoading();

    /**
     * 设置任务（用于回调取消任务）
     */
    public void setTask(HttpAsyncTask task);
}
