/*
 * Runs one ServerProxy call off the UI thread and routes the outcome to the handlers held by a
 * WebHolder. As an AsyncTask, onPreExecute and onPostExecute run on the UI thread around
 * doInBackground on a worker thread. The first shows a loading indicator, and the middle
 * serializes the holder's request object and blocks on ServerProxy.request(). The last dismisses
 * loading, parses the CsResponse envelope and calls either preprocResponse or doError on the
 * response handler, keyed by the holder's request ID.
 */
package com.common.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.solreza.core.log.ILogger;
import com.fennetor.protocol.AbstractActionResponse;
import com.fennetor.protocol.CsMandatoryResponse;
import com.fennetor.protocol.CsResponse;

public class WebTask extends AsyncTask<Void, Void, String> {
    public ILogger logger = ILogger.getLogger("WebTask");

    public WebHolder mWebHolder;

    public WebTask(WebHolder webHolder) {
        mWebHolder = webHolder;
    }

    @Override
    public void onPreExecute() {
        RequestHandler requestHandler = mWebHolder.getRequestHandler();
    	if (requestHandler != null) {
			requestHandler.showLoading(mWebHolder.getRequestId(), mWebHolder.getLoadingDesc());
		}
    }

    @Override
    public String doInBackground(Void... params) {
    	Gson gson = new Gson();
    	// Serialized with the holder's declared class, so Gson uses that type's fields rather than
    	// the runtime type's.
    	String request = gson.toJson(mWebHolder.getRequestObj(), mWebHolder.getRequestClass());
        logger.e("request --->" + mWebHolder.getActionType() + request);
    	ServerProxy server = new ServerProxy(mWebHolder.getActionType());
    	String response = server.request(request);
        return response;
    }

    @Override
    public void onPostExecute(String result) {
    	AbstractActionResponse actionResponse = null;
    	RequestHandler requestHandler = mWebHolder.getRequestHandler();
    	// Loading is dismissed before the handler check, so it closes even when no response
    	// handler is set.
    	if (requestHandler != null) {
			requestHandler.dismissLoading(mWebHolder.getRequestId());
		}
    	ResponseHandler handler = mWebHolder.getResponseHandler();
    	if (handler == null) {
            return;
        }

    	// ServerProxy returns an empty string after both attempts fail, so this is the
    	// network-error path.
    	if (TextUtils.isEmpty(result)) {
    		handler.doError(mWebHolder.getRequestId(), -1, "网络异常，请稍后重试");
    	  	return;
		}

    	CsResponse csRespone;
    	try {
    		// Malformed JSON becomes null so it reaches the same generic error branch as a missing
    		// envelope header.
    		csRespone = new Gson().fromJson(result, CsResponse.class);
    	} catch (Exception e) {
    		csRespone = null;
    	}
    	if (csRespone == null || csRespone.getMandatoryResponse() == null) {
    		handler.doError(mWebHolder.getRequestId(), -1, "未知服务异常");
    		return;
    	}
        CsMandatoryResponse response = csRespone.getMandatoryResponse();
        CsMandatoryResponse.Status status = response.getStatus();
        String responseMessage = csRespone.getResponse();
        logger.e("action --->" + mWebHolder.getActionType());
        logger.e("response --->" + responseMessage);
        // A parse failure here leaves actionResponse null; the status branches below decide
        // whether that is an error.
        if (!TextUtils.isEmpty(responseMessage)) {
        	try {
				actionResponse = (AbstractActionResponse) new Gson().fromJson(responseMessage, mWebHolder.getResponseClass());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        if (status == CsMandatoryResponse.Status.SUCCESSFUL) {
        	// A non-empty body that failed to parse is an error. An empty body counts as success,
        	// and a null response object is passed on with code 0.
        	if (actionResponse == null && !TextUtils.isEmpty(responseMessage)) {
        		handler.doError(mWebHolder.getRequestId(), -1, "未知服务异常");
        	} else {
        		handler.preprocResponse(mWebHolder.getRequestId(), 0, actionResponse);
        	}
		} else if (status == CsMandatoryResponse.Status.FAILED) {
			// Error text is chosen in order: the envelope message, then the parsed response's
			// error message, then the generic service-error text.
			if (!TextUtils.isEmpty(response.getMessage())) {
				handler.doError(mWebHolder.getRequestId(), -1, response.getMessage());
            } else if (actionResponse != null && !TextUtils.isEmpty(actionResponse.getErrorMessage())) {
            	handler.doError(mWebHolder.getRequestId(), -1, actionResponse.getErrorMessage());
			} else {
				handler.doError(mWebHolder.getRequestId(), -1, "未知服务异常");
			}
		} else {
			// Any other status, including null, ends in the generic service error.
			handler.doError(mWebHolder.getRequestId(), -1, "未知服务异常");
		}
    }
}
