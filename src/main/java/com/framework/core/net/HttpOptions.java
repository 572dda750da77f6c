/*
 * Holds per-request settings that can't change once built, made through a fluent Builder, plus
 * shared integer constants for result codes, data source and request method. The constructor
 * copies every Builder field into a final field, so one Builder can produce several independent
 * snapshots. Defaults are POST, no caching, no loading UI, no handler, no DES flag and exceptions
 * shown.
 */
package com.framework.core.net;

import android.os.Handler;

public class HttpOptions {

    /**
     * Result codes run from 0 to 3.
     */
    public static final int REQUEST_SUCCESS = 0;
    public static final int ERROR_REQUEST_FAIL = 1;
    public static final int ERROR_REQUEST_TIMEOUT = 2;
    public static final int ERROR_REQUEST_HOST_EXCEPTION = 3;

    /**
     * These pairs reuse the values 0 and 1, so a source code is indistinguishable from a method
     * code; compare method only against HTTP_GET and HTTP_POST.
     */
    public static final int HTTP_FROM_REQUEST = 0;
    public static final int HTTP_FROM_CACHE = 1;
    public static final int HTTP_GET = 0;
    public static final int HTTP_POST = 1;
	
	/**
	 * requestMethod accepts any int without checking it.
	 */
	public final int method;// 请求方式0:get/1:post
	public final boolean cahceInDatabase;// 请求回来的结果是否缓存入数据库
	public final boolean showLoading;
	public final boolean cachePriority;// 缓存是否优先取出
	public final boolean cacheByUpdate;
	public final long cacheCycle;// 缓存周期
	public final Handler uiHandler;
	public final HttpLoadingInterface loadingEntity;
	public final boolean encryptByDes;
	public final boolean showException;
	public final boolean returnExceptionCode;

	/**
	 * Later changes to the builder don't affect this instance.
	 */
	public HttpOptions(Builder builder) {
		method = builder.method;
		cahceInDatabase = builder.cahceInDatabase;
		showLoading = builder.showLoading;
		cachePriority = builder.cachePriority;
		cacheByUpdate = builder.cacheByUpdate;
		cacheCycle = builder.cacheCycle;
		uiHandler = builder.uiHandler;
		loadingEntity = builder.loadingEntity;
		encryptByDes = builder.encryptByDes;
		showException = builder.showException;
		returnExceptionCode = builder.returnExceptionCode;
	}

	/**
	 * Its fields are public, so they can be set directly as well as through the chained setters.
	 */
	public static class Builder {

		public int method = HTTP_POST;
		public boolean cahceInDatabase = false;
		public boolean showLoading = false;
		public boolean cachePriority = false;
		public boolean cacheByUpdate = false;
		public long cacheCycle = 0;
		public Handler uiHandler = null;
		public HttpLoadingInterface loadingEntity = null;
		public boolean encryptByDes = false;
		/**
		 * The only flag that defaults to true.
		 */
		public boolean showException = true;
		public boolean returnExceptionCode = false;

		public Builder() {
		}

		/**
		 * Each call returns a new snapshot of the builder's current values.
		 */
		public HttpOptions build() {
			return new HttpOptions(this);
		}

		public Builder cacheByUpdate(boolean cacheByUpdate) {
			this.cacheByUpdate = cacheByUpdate;
			return this;
		}

		public Builder cachePriority(boolean cachePriority) {
			this.cachePriority = cachePriority;
			return this;
		}

		public Builder cahceInDatabase(boolean cahceInDatabase) {
			this.cahceInDatabase = cahceInDatabase;
			return this;
		}

		public Builder encryptByDes(boolean encryptByDes) {
			this.encryptByDes = encryptByDes;
			return this;
		}

		public Builder loadingEntity(HttpLoadingInterface loadingEntity) {
			this.loadingEntity = loadingEntity;
			return this;
		}

		public Builder requestCacheCycle(long cacheCycle) {
			this.cacheCycle = cacheCycle;
			return this;
		}

		public Builder requestMethod(int method) {
			this.method = method;
			return this;
		}

		public Builder returnExceptionCode(boolean returnExceptionCode) {
			this.returnExceptionCode = returnExceptionCode;
			return this;
		}

		public Builder showException(boolean showException) {
			this.showException = showException;
			return this;
		}

		public Builder showLoading(boolean showLoading) {
			this.showLoading = showLoading;
			return this;
		}

		public Builder uiHandler(Handler uiHandler) {
			this.uiHandler = uiHandler;
			return this;
		}
	}

	/**
	 * Same as new Builder().build(): a POST with every option at its default.
	 */
	public static HttpOptions createDefault() {
		return new Builder().build();
	}

	/**
	 * The getters return the public final fields unchanged.
	 */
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

}
