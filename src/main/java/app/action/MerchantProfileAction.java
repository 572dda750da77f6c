package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetMerchantProfileRequest;
import com.fennetor.protocol.CsGetMerchantProfileResponse;
import com.fennetor.protocol.CsRequest.ActionType;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.Map;

public class MerchantProfileAction extends ProtocolAction {

	public static final ActionType actionType = ActionType.GetMerchantProfile;
	public static MerchantProfileAction instance = null;
	
	public static MerchantProfileAction getInstance() {
		if (instance == null) {
			instance = new MerchantProfileAction();
		}
		
		return instance;
	}
	
	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> data) {
		CsGetMerchantProfileRequest req = new CsGetMerchantProfileRequest();
		
		Long userId = (Long) data.get("USER_ID");
		Long merchantId = (Long) data.get("MERCHANT_ID");

		req.setUserId(userId);
		req.setMerchantId(merchantId);

		Gson gson = new Gson();
		return gson.toJson(req, CsGetMerchantProfileRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String response, Map<String, Object> data) {
		int status = (int) data.get("STATUS");
		try {
			Gson gson = new Gson();
			CsGetMerchantProfileResponse res = gson.fromJson(response, CsGetMerchantProfileResponse.class);
			if (status == 0) {
				data.put("MERCHANT", UserDataConverter.convert(res.getMerchant()));
                data.put("MERCHANT_FAVOURITE", res.getIsFavorite());
			}
			else {
				data.put("STATUS_MESSAGE", res.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
