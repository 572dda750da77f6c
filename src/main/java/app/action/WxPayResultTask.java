/*
 * Asks for the result of a payment by its trade number. buildRequest sends OUT_TRADE_NO and the
 * TRADE_TYPE enum from the map, serialized with Gson. parseResponse adds nothing on success and,
 * when STATUS is non-zero, stores the server's error text as STATUS_MESSAGE. The reply is parsed
 * before the try block, so a malformed reply reaches the caller as an exception.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsWXPayResultQueryRequest;
import com.fennetor.protocol.CsWXPayResultQueryResponse;

import java.util.Map;

public class WxPayResultTask extends ProtocolAction {
	public static  WxPayResultTask instance6=null;
    /**
     * Returns the shared instance kept in instance6, creating it on the first call.
     */
    public static WxPayResultTask getLongitude() {
        if (instance6 == null) {
        	instance6 = new WxPayResultTask();
       }
      return instance6;
    }
	/**
	 * This is an instance field, unlike the static constants in the other tasks; getActionType
	 * returns it.
	 */
	public CsRequest.ActionType actionType = CsRequest.ActionType.WXPayResultQuery;

	@Override
	public String buildRequest(Map<String, Object> paraMap) {

		CsWXPayResultQueryRequest request = new CsWXPayResultQueryRequest();
		String outTradeNo = (String) paraMap.get("OUT_TRADE_NO");
		CsWXPayResultQueryRequest.Type tradeType = (CsWXPayResultQueryRequest.Type) paraMap.get("TRADE_TYPE");

		request.setOutTradeNo(outTradeNo);
		request.setType(tradeType);

		Gson gson = new Gson();
		String requestString = gson.toJson(request, CsWXPayResultQueryRequest.class);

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
		Gson gson = new Gson();
		CsWXPayResultQueryResponse response = gson.fromJson(responseJson, CsWXPayResultQueryResponse.class);
		try {
			// On success the map is returned as it came, so STATUS alone tells the caller the
			// outcome.
			if (status != 0) {
				paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return paraMap;
	}

}
