package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddOrderCommentRequest;
import com.fennetor.protocol.CsAddOrderCommentResponse;
import com.fennetor.protocol.CsRequest.ActionType;

import java.util.List;
import java.util.Map;

public class AddOrderCommentAction extends ProtocolAction {

	public static final ActionType actionType = ActionType.AddOrderComment;
	public static AddOrderCommentAction instance = null;
	
	public static AddOrderCommentAction getInstance() {
		if (instance == null) {
			instance = new AddOrderCommentAction();
		}
		
		return instance;
	}

	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> data) {
		CsAddOrderCommentRequest req = new CsAddOrderCommentRequest();
		
		Long orderId = (Long) data.get("ORDER_ID");
		String comment = (String) data.get("COMMENT");
		List commentOptions = (List) data.get("COMMENT_OPTIONS");

        Byte quality = (Byte) data.get("QUALITY");;

		req.setOrderId(orderId);
		req.setComment(comment);
        req.setQuality(quality);
		req.setCommentOptions(commentOptions);
		
		Gson gson = new Gson();
		return gson.toJson(req, CsAddOrderCommentRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String response, Map<String, Object> data) {
		int status = (int) data.get("STATUS");
		try {
			Gson gson = new Gson();
			CsAddOrderCommentResponse res = gson.fromJson(response, CsAddOrderCommentResponse.class);
			
			if (status != 0) {
				data.put("STATUS_MESSAGE", res.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}
}
