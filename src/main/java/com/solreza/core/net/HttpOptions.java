/*
 * Holds the settings one HTTP request is made with: request method, caching rules, loading dialog,
 * UI handler, DES flag and error display, plus shared integer codes for method, data source and
 * result. Values are set on the nested Builder, whose fields start at defaults. The constructor
 * copies them once into final fields, so a built instance never changes.
 */
package com.solreza.core.net;

import android.os.Handler;

/**
 * HTTP设置参数
 */
public class HttpOptions {
  /**
   * Result codes for requests: REQUEST_SUCCESS is 0 and the three error codes are 1 to 3, so among
   * these codes any nonzero value is a failure.
   */
  public static final int ERROR_REQUEST_FAIL = 0x0001; // 请求失败
  public static final int ERROR_REQUEST_TIMEOUT = 0x0002; // 请求超时
  public static final int ERROR_REQUEST_HOST_EXCEPTION = 0x0003; // 服务器加载异常
  /**
   * HTTP_FROM_* and HTTP_GET/HTTP_POST reuse the values 0 and 1, so a bare int cannot show which
   * of the two sets it came from; keep them in separate parameters.
   */
  public static final int HTTP_FROM_CACHE = 1; // 静态变量:系统缓存
  public static final int HTTP_FROM_REQUEST = 0; // 静态变量：请求服务器
  public static final int HTTP_GET = 0; // 静态变量:请求方式GET
  public static final int HTTP_POST = 1; // 静态变量:请求方式POST
  public static final int REQUEST_SUCCESS = 0x0000; // 请求成功

  public final long cacheCycle; // 缓存周期
  public final HttpLoadingInterface loadingEntity; // 模态框的model
  public final int method; // 请求方法get or post
  public final Handler uiHandler; // 用于提交事件队列的handler
  public final boolean cacheByUpdate; // 根据数据库版本进行系统缓存的更新
  public final boolean cachePriority; // 系统缓存是否优先
  public final boolean cahceInDatabase; // 是否缓存在数据库系统中
  public final boolean encryptByDes; // 是否进行DES加密
  public final boolean returnExceptionCode; // 请求异常可以通过code处理
  public final boolean showException; // 是否显示异常信息
  public final boolean showLoading; // 是否显示加载模态框

  /**
   * 构造函数
   */
  public HttpOptions(Builder builder) {
    // Every Builder field is copied once here. Later changes to the Builder do not reach an
    // instance already built, so one Builder can produce several differing options.
    this.method = builder.method;
    this.cahceInDatabase = builder.cahceInDatabase;
    this.showLoading = builder.showLoading;
    this.cachePriority = builder.cachePriority;
    this.cacheByUpdate = builder.cacheByUpdate;
    this.cacheCycle = builder.cacheCycle;
    this.uiHandler = builder.uiHandler;
    this.loadingEntity = builder.loadingEntity;
    this.encryptByDes = builder.encryptByDes;
    this.showException = builder.showException;
    this.returnExceptionCode = builder.returnExceptionCode;
  }

  /**
   * Gives the Builder defaults: POST, exception messages shown, every other flag false, cache
   * cycle 0, and no handler or loading entity.
   */
  public static HttpOptions createDefault() {
    return new Builder().build();
  }

  public long getCacheCycle() {
    return cacheCycle;
  }

  public HttpLoadingInterface getLoadingEntity() {
    return loadingEntity;
  }

  public int getMethod() {
    return method;
  }

  public Handler getUiHandler() {
    return uiHandler;
  }

  public boolean isCacheByUpdate() {
    return cacheByUpdate;
  }

  public boolean isCachePriority() {
    return cachePriority;
  }

  public boolean isCahceInDatabase() {
    return cahceInDatabase;
  }

  public boolean isEncryptByDes() {
    return encryptByDes;
  }

  public boolean isReturnExceptionCode() {
    return returnExceptionCode;
  }

  public boolean isShowException() {
    return showException;
  }

  public boolean isShowLoading() {
    return showLoading;
  }

  /**
   * Http参数类的（建造者模式）
   */
  public static class Builder {
    /**
     * These are the defaults used when a setter is not called; the fields are public, so they can
     * also be assigned directly before build().
     */
    public long cacheCycle = 0; // 缓存周期
    public boolean cacheByUpdate = false;  // 根据数据库版本进行系统缓存的更新
    public boolean cachePriority = false; // 系统缓存是否优先
    public boolean cahceInDatabase = false; // 是否缓存在数据库系统中
    public boolean encryptByDes = false; // 是否进行DES加密
    public HttpLoadingInterface loadingEntity = null; // 模态框的model
    /**
     * POST is the default; requestMethod stores any int without checking it against HTTP_GET or
     * HTTP_POST.
     */
    public int method = HTTP_POST; // 请求方法get or post
    public boolean returnExceptionCode = false; // 请求异常可以通过code处理
    public boolean showException = true; // 是否显示异常信息
    public boolean showLoading = false; // 是否显示加载模态框
    public Handler uiHandler = null; // 用于提交事件队列的handler

    /**
     * 构建HttpOptions
     */
    public HttpOptions build() {
      // Each call makes a new HttpOptions from the current field values, so build() can be called
      // again after further setter calls.
      return new HttpOptions(this);
    }

    /**
     * 根据数据库版本进行系统缓存的更新
     */
    public Builder cacheByUpdate(boolean cacheByUpdate) {
      this.cacheByUpdate = cacheByUpdate;
      // Every setter returns this so calls chain, e.g. new
      // Builder().requestMethod(HTTP_GET).showLoading(true).build().
      return this;
    }

    /**
     * 系统缓存是否优先
     */
    public Builder cachePriority(boolean cachePriority) {
      this.cachePriority = cachePriority;
      return this;
    }

    /**
     * 是否缓存在数据库系统中
     */
    public Builder cahceInDatabase(boolean cahceInDatabase) {
      this.cahceInDatabase = cahceInDatabase;
      return this;
    }

    /**
     * 是否进行DES加密
     */
    public Builder encryptByDes(boolean encryptByDes) {
      this.encryptByDes = encryptByDes;
      return this;
    }

    /**
     * 加入加载动画
     */
    public Builder loadingEntity(HttpLoadingInterface loadingEntity) {
      this.loadingEntity = loadingEntity;
      return this;
    }

    /**
     * 请求缓存周期
     */
    public Builder requestCacheCycle(long cacheCycle) {
      // The value is stored as given with no range check; 0 is the default.
      this.cacheCycle = cacheCycle;
      return this;
    }

    /**
     * 请求方式
     */
    public Builder requestMethod(int method) {
      this.method = method;
      return this;
    }

    /**
     * 是否返回code
     */
    public Builder returnExceptionCode(boolean returnExceptionCode) {
      this.returnExceptionCode = returnExceptionCode;
      return this;
    }

    /**
     * 是否显示异常信息
     */
    public Builder showException(boolean showException) {
      this.showException = showException;
      return this;
    }

    /**
     * 是否显示加载模态框
     */
    public Builder showLoading(boolean showLoading) {
      this.showLoading = showLoading;
      return this;
    }

    /**
     * 用于提交事件队列的handler
     */
    public Builder uiHandler(Handler uiHandler) {
      this.uiHandler = uiHandler;
      return this;
    }
  }
}
