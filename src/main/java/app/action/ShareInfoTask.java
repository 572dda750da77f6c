/*
 * Asks for share content for several kinds of share target. buildRequest maps the byte SHARE_TYPE
 * codes 1 to 6 onto request types, attaches ORDER_ID only for code 1, and adds the optional user,
 * merchant and deliverer ids before Gson serialization. parseResponse needs STATUS already in the
 * map. On success it copies the title, content, app secret and URLs into their keys, together with
 * the raw JSON and the parsed object; on error it copies the server message. If a successful reply
 * fails while being handled, STATUS becomes 3 and the exception text is stored.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetShareInfoRequest;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class ShareInfoTask extends ProtocolAction{
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetShareInfo;
	public static  ShareInfoTask instance9=null;
    /**
     * Returns the shared instance kept in instance9, creating it on the first call.
     */
    public static ShareInfoTask getLongitude() {
        if (instance9 == null) {
        	instance9 = new ShareInfoTask();
       }
      return instance9;
    }

	@Override
	public String buildRequest(Map<String, Object> paraMap) {
		CsGetShareInfoRequest request = new CsGetShareInfoRequest();

		Long userId = (Long) paraMap.get("USER_ID");
		Long merchantId = (Long) paraMap.get("MERCHANT_ID");
		Integer deliverId = (Integer) paraMap.get("DELIVER_USER_ID");
		
		// SHARE_TYPE must be a Byte. With no code, or a code outside 1 to 6, the request type
		// stays unset. Example: code 1 sets Type.Order and copies ORDER_ID, while code 4 sets
		// Type.AddEmployee and sends no extra field.
		Byte shareType = (Byte) paraMap.get("SHARE_TYPE");
		if (shareType != null) {
			if (shareType.byteValue() == 1) {
				Long orderId = (Long) paraMap.get("ORDER_ID");
				request.setType(CsGetShareInfoRequest.Type.Order);
				request.setOrderId(orderId);
			} else if (shareType.byteValue() == 2){
				request.setType(CsGetShareInfoRequest.Type.DeliverApp);
			} else if(shareType.byteValue() == 3) {
				request.setType(CsGetShareInfoRequest.Type.MerchantApp);
			} else if(shareType.byteValue() == 4){
				request.setType(CsGetShareInfoRequest.Type.AddEmployee);
			}else if(shareType.byteValue() == 5){
				request.setType(CsGetShareInfoRequest.Type.MerchantWxApp);
			}else if(shareType.byteValue() == 6){
				request.setType(CsGetShareInfoRequest.Type.CustomerWxApp);
			}
		}

		if (userId != null)
			request.setUserId(userId);

		if (merchantId != null)
			request.setMerchantId(merchantId);

		// Unlike the user and merchant ids, the deliverer id is passed to its setter even when it
		// is null.
		request.setDeliverId(deliverId);

		Gson gson = new Gson();
		String requestString = gson.toJson(request,
				CsGetShareInfoRequest.class);
		return requestString;
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return actionType;
	}

	@Override
	public Map<String, Object> parseResponse(String responseJson,
			Map<String, Object> paraMap) {
		int status = (Integer) paraMap.get("STATUS");

		try {
			Gson gson = new Gson();
			CsGetShareInfoResponse response = gson.fromJson(responseJson, CsGetShareInfoResponse.class);

			if (status == 0) {
				String title = response.getWxTitle();
				String content = response.getWxContent();
				String secret = response.getWxAppSecret();
				String shareUrl = response.getWxShareUrl();
				
				paraMap.put("WX_SHARE_TITLE", title);
				paraMap.put("APP_SECRET", secret);
				paraMap.put("WX_SHARE_CONTENT",content);
				paraMap.put("WX_SHARE_URL", shareUrl);
				paraMap.put("WX_SHARE_IMAGE_URL", response.getWxImageUrl());
				paraMap.put("ACTIVITY_URL", response.getActivityUrl());
				
				//处理json格式的分享信息
				paraMap.put("PARA_RESPONSE_JSON", responseJson);
				// Both the raw reply and the parsed object are exposed, so callers can reach reply
				// fields that have no key of their own above.
				paraMap.put("PARA_RESPONSE", response);
			} else {
				//获取错误文本
				paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Only a failure on a successful reply changes the status. STATUS becomes 3 and
			// STATUS_MESSAGE holds the exception text. When STATUS was already non-zero, it is
			// kept as it was.
			if (status == 0) {
				paraMap.put("STATUS", 3);
				paraMap.put("STATUS_MESSAGE", e.toString());
			}
		}

		return paraMap;
	}

}
