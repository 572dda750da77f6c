package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsRechargeOrderRequest;
import com.fennetor.protocol.CsRechargeOrderResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

/**
 * RechargeOrder as a map action: USER_ID, RECHARGE_ITEM_ID, RECHARGE_MONEY, USABLE_MONEY,
 * PAY_WAYS (a Byte) and, for WeChat, WX_PAY in; RECHARGE_ORDER_ID and the pay way's fields out.
 */
public class RechargeOrderAction extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.RechargeOrder;
	public static RechargeOrderAction instance = null;

	public static RechargeOrderAction getInstance() {
		if (instance == null) {
			instance = new RechargeOrderAction();
		}
		return instance;
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> paraMap) {
		CsRechargeOrderRequest request = new CsRechargeOrderRequest();
		request.setUserId((Long) paraMap.get("USER_ID"));
		request.setRechargeItemId((Integer) paraMap.get("RECHARGE_ITEM_ID"));
		request.setRechargeMoney((Double) paraMap.get("RECHARGE_MONEY"));
		request.setUsableMoney((Double) paraMap.get("USABLE_MONEY"));
		request.setPayWay((Byte) paraMap.get("PAY_WAYS"));
		request.setWxPayParams((String) paraMap.get("WX_PAY"));
		return new Gson().toJson(request, CsRechargeOrderRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String json, Map<String, Object> paraMap) {
		int status = (Integer) paraMap.get("STATUS");
		try {
			CsRechargeOrderResponse response = new Gson().fromJson(json, CsRechargeOrderResponse.class);
			if (status == 0) {
				paraMap.put("RECHARGE_ORDER_ID", response.getId());
				paraMap.put("WX_NONCE_STR", response.getWxNoncestr());
				paraMap.put("WX_PARTNER_ID", response.getWxPartnerid());
				paraMap.put("WX_PREPAY_ID", response.getWxPrepayid());
				paraMap.put("WX_TIMESTAMP", response.getWxTimestamp());
				paraMap.put("WX_SIGN", response.getWxSign());
				paraMap.put("WX_OUT_TRADE_NUM", response.getWxOutTradeNumber());
				paraMap.put("PARA_CMB_PAY_URL", response.getCmbPayUrl());
			} else {
				paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paraMap;
	}
}
