package com.common.net;

import com.fennetor.protocol.CsRequest;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;

/**
 * Describes one server call: the action, the request object with its class, the class the
 * response is read into, the caller's request id, and the handlers that show the loading state
 * and receive the result.
 */
public class WebHolder {

	public CsRequest.ActionType actionType;
	public Class<?> requestClass;
	public Class<?> responseClass;
	public int requestId;
	public Object requestObj;
	public RequestHandler requestHandler;
	public ResponseHandler responseHandler;
	public String loadingDesc;

	public CsRequest.ActionType getActionType() {
		return actionType;
	}

	public void setActionType(CsRequest.ActionType actionType) {
		this.actionType = actionType;
	}

	public Class<?> getRequestClass() {
		return requestClass;
	}

	public void setRequestClass(Class<?> requestClass) {
		this.requestClass = requestClass;
	}

	public Class<?> getResponseClass() {
		return responseClass;
	}

	public void setResponseClass(Class<?> responseClass) {
		this.responseClass = responseClass;
	}

	public int getRequestId() {
		return requestId;
	}

	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	public Object getRequestObj() {
		return requestObj;
	}

	public void setRequestObj(Object requestObj) {
		this.requestObj = requestObj;
	}

	public RequestHandler getRequestHandler() {
		return requestHandler;
	}

	public void setRequestHandler(RequestHandler requestHandler) {
		this.requestHandler = requestHandler;
	}

	public ResponseHandler getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public String getLoadingDesc() {
		return loadingDesc;
	}
}
