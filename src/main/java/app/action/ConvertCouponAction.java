package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsConvertCouponRequest;
import com.fennetor.protocol.CsConvertCouponResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

/**
 * ConvertCoupon as a map action: USER_ID and CONVERT_CODE in; only STATUS and STATUS_MESSAGE out.
 */
public class ConvertCouponAction extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.ConvertCoupon;
	public static ConvertCouponAction instance = null;

	public static ConvertCouponAction getInstance() {
		if (instance == null) {
			instance = new ConvertCouponAction();
		}
		return instance;
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> paraMap) {
		CsConvertCouponRequest request = new CsConvertCouponRequest();
		request.setUserId((Long) paraMap.get("USER_ID"));
		request.setConvertCode((String) paraMap.get("CONVERT_CODE"));
		return new Gson().toJson(request, CsConvertCouponRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String json, Map<String, Object> paraMap) {
		int status = (Integer) paraMap.get("STATUS");
		try {
			CsConvertCouponResponse response = new Gson().fromJson(json, CsConvertCouponResponse.class);
			if (status != 0) {
				paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paraMap;
	}
}
