package com.framework.core.base;

import java.util.HashMap;

/**
 * Receives the outcome of a request: the raw response body, the parsed result map, or an error
 * code.
 */
public interface ResponseHandler {

	public abstract void preprocResponse(int reqCode, int errCode, String response);

	public abstract void setupResponse(int reqCode, int errCode, HashMap params);

	public abstract void doError(int errCode);

}
