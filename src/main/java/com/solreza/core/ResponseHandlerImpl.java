/*
 * Base response handler whose setupResponse and doError do nothing, so subclasses override them to
 * act on results.
 */
package com.solreza.core;

import java.util.HashMap;

public class ResponseHandlerImpl implements ResponseHandler {

	@Override
	public void preprocResponse(int reqCode, int errCode, Object response) {
		HashMap params = new HashMap();
		// Subclasses read the raw response back under the key "responseObj".
		params.put("responseObj", response);
		setupResponse(reqCode, errCode, params);
	}

	@Override
	public void setupResponse(int reqCode, int errCode, HashMap params) {

	}

	@Override
	public void doError(int reqCode, int errCode, String msg) {

	}

}
