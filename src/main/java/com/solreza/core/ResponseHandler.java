package com.solreza.core;

import java.util.HashMap;

/**
 * 网络请求响应处理接口
 */
public interface ResponseHandler {

	/**
	 * 预处理响应值
	 * 
	 * @param reqCode
	 *            请求码
	 * @param errCode
	 *            错误码
	 * @param response
	 *            响应值
	 */
	public abstract void preprocResponse(int reqCode, int errCode,
			Object response);

	/**
	 * 迭代响应值对象数据
	 * 
	 * @param reqCode
	 *            请求码
	 * @param errCode
	 *            错误码
	 * @param params
	 *            响应值对象
	 */
	public abstract void setupResponse(int reqCode, int errCode, HashMap params);

	/**
	 * 错误处理回调
	 * 
	 * @param reqCode
	 *            请求码
	 * @param errCode
	 *            错误码
	 * @param msg
	 *            错误提示
	 */
	public abstract void doError(int reqCode, int errCode, String msg);

}
