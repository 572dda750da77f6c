/*
 * Contract letting an HTTP task attach itself and toggle a loading indicator.
 */
package com.framework.core.net;

import com.solreza.core.net.HttpAsyncTask;

public interface HttpLoadingInterface {

	public void setTask(HttpAsyncTask task);

	public void showLoading();

	public void dismissLoading();
	
}
