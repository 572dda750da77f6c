package com.solreza.core;

/**
 * 进行网络请求处理的接口类
 */
public interface RequestHandler {

	/**
	 * 展示加载提示框
	 * 
	 * @param reqCode
	 *            请求码
	 * @param hint
	 *            展示的提示语
	 */
	public abstract void showLoading(int reqCode, String hint);

	/**
	 * 关闭加载提示框
	 * 
	 * @param reqCode
	 *            请求码
	 */
	public abstract void dismissLoading(int reqCode);

}
