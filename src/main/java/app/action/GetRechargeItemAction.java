package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetRechargeItemRequest;
import com.fennetor.protocol.CsGetRechargeItemResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

/**
 * GetRechargeItem as a map action: USER_ID in; RECHARGE_ITEM (the CsRechargeItem list) and
 * PAY_WAYS (a comma list of pay-way codes) out.
 */
public class GetRechargeItemAction extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetRechargeItem;
	public static GetRechargeItemAction instance = null;

	public static GetRechargeItemAction getInstance() {
		if (instance == null) {
			instance = new GetRechargeItemAction();
		}
		return instance;
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> paraMap) {
		CsGetRechargeItemRequest request = new CsGetRechargeItemRequest();
		request.setUserId((Long) paraMap.get("USER_ID"));
		return new Gson().toJson(request, CsGetRechargeItemRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String json, Map<String, Object> paraMap) {
		int status = (Integer) paraMap.get("STATUS");
		try {
			CsGetRechargeItemResponse response = new Gson().fromJson(json, CsGetRechargeItemResponse.class);
			if (status == 0) {
				paraMap.put("RECHARGE_ITEM", response.getRechargeItems());
				paraMap.put("PAY_WAYS", response.getPayWays());
			} else {
				paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paraMap;
	}
}
