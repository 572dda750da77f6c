/*
 * Starts HTTP requests in the background: each call builds a new HttpAsyncTask from the stored
 * context and options and executes it at once, so one HttpUtils can issue many requests that share
 * the same settings.
 */
package com.solreza.core.net;

import android.content.Context;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Http请求工具类
 */
public class HttpUtils {
  public Context mContext; // 模态框的context
  public HttpOptions mHttpOptions; // 请求参数,模态框的加载动画

  /**
   * 构造函数
   */
  public HttpUtils(Context context, HttpOptions httpOptions) {
    this.mContext = context;
    this.mHttpOptions = httpOptions;
  }

  /**
   * get请求
   */
  public void doGetRequest(String url, int wath) {
    new HttpAsyncTask(mContext, url, wath, mHttpOptions).execute();
  }

  /**
   * post请求
   */
  public void doPostRequest(String url, ArrayList<NameValuePair> paramList, int wath) {
    new HttpAsyncTask(mContext, url, paramList, wath, mHttpOptions).execute();
  }
}
