/*
 * Turns a request for an order's comment options into JSON, and after the server answers, copies
 * the options, hints, share image and tip into the caller's parameter map. buildRequest runs
 * before the call and parseResponse after it, and both use the same key names.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetCommentOptionsRequest;
import com.fennetor.protocol.CsGetCommentOptionsResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class CommentOptionsAction extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetCommentOptions;

	/**
	 * Unlike the other actions here, each call makes a new object instead of returning a shared
	 * instance.
	 */
	public static ProtocolAction create() {
		return new CommentOptionsAction();
	}

	@Override
	public String buildRequest(Map<String, Object> params) {
		CsGetCommentOptionsRequest request = new CsGetCommentOptionsRequest();
		request.setUserId((Long) params.get("USER_ID"));
		// Order id, type and status are set only when present, so absent keys leave the request's
		// defaults.
		if (null != params.get("ORDER_ID"))
			request.setOrderId((Long) params.get("ORDER_ID"));
		if (null != params.get("ORDER_TYPE"))
			request.setType((Byte) params.get("ORDER_TYPE"));
		if (null != params.get("ORDER_STATUS"))
			request.setStatus((Byte) params.get("ORDER_STATUS"));
		Gson gson = new Gson();
		return gson.toJson(request, CsGetCommentOptionsRequest.class);
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return this.actionType;
	}

	@Override
	public Map<String, Object> parseResponse(String json,
			Map<String, Object> params) {
		// STATUS must be an Integer in params; if it is missing, unboxing throws before the try
		// and the error reaches the caller.
		int status = (Integer) params.get("STATUS");
		try {
			Gson gson = new Gson();
			CsGetCommentOptionsResponse respons = gson.fromJson(json,
					CsGetCommentOptionsResponse.class);
			// A non-zero status adds nothing, not even a STATUS_MESSAGE.
			if (status == 0) {
				params.put("COMMENT_OPTIONS_BY_STAR",
						respons.getCommentOptions());
				params.put("HINT_BY_STAR", respons.getHints());
				params.put("WX_SHARE_IMAGE_URL", respons.getShareImageUrl());
				params.put("COMMENT_TIP", respons.getCommentTip());
			}

		} catch (Exception ex) {
			// Parse errors are only printed, and the map is returned holding whatever keys were
			// put before the failure.
			ex.printStackTrace();
		}
		return params;
	}

}
