package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsManageFavoriteMerchantRequest;
import com.fennetor.protocol.CsManageFavoriteMerchantRequest.Operation;
import com.fennetor.protocol.CsManageFavoriteMerchantResponse;
import com.fennetor.protocol.CsRequest.ActionType;

import java.util.Map;

public class FavoriteMerchantAction extends ProtocolAction {

	public static final ActionType actionType = ActionType.ManageFavoriteMerchant;
	public static FavoriteMerchantAction instance = null;
	
	public static FavoriteMerchantAction getInstance() {
		if (instance == null) {
			instance = new FavoriteMerchantAction();
		}
		
		return instance;
	}
	
	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> data) {
		CsManageFavoriteMerchantRequest req = new CsManageFavoriteMerchantRequest();
		
		Operation op = (Operation) data.get("PARA_OPERATION");
		Long userId = (Long) data.get("USER_ID");
		Long merchantId = (Long) data.get("MERCHANT_ID");

		req.setOperation(op);
		req.setUserId(userId);
		req.setMerchantId(merchantId);

		Gson gson = new Gson();
		return gson.toJson(req, CsManageFavoriteMerchantRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String response, Map<String, Object> data) {
		int status = (int) data.get("STATUS");
		try {
			Gson gson = new Gson();
			CsManageFavoriteMerchantResponse res = gson.fromJson(response, CsManageFavoriteMerchantResponse.class);
			if (status != 0) {
				data.put("STATUS_MESSAGE", res.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}
}
