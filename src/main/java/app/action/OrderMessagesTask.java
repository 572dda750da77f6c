/*
 * Asks for order messages at a coordinate. buildRequest sends LATITUDE and LONGITUDE from the map,
 * serialized with Gson. When the Integer STATUS in the map is 0, parseResponse stores the reply's
 * message list under messagesKey. parseResponse has no try block, so a parse error reaches the
 * caller as an exception.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetOrderMessageRequest;
import com.fennetor.protocol.CsGetOrderMessagesResponse;
import com.fennetor.protocol.CsRequest;

import java.util.List;
import java.util.Map;

public class OrderMessagesTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetOrderMessages;
	public static  OrderMessagesTask instance7=null;
    /**
     * Returns the shared instance kept in instance7, creating it on the first call.
     */
    public static OrderMessagesTask getLongitude() {
        if (instance7 == null) {
        	instance7 = new OrderMessagesTask();
       }
      return instance7;
    }
	/**
	 * Public key under which the message list is stored in the returned map.
	 */
	public static String messagesKey = "messages";

    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetOrderMessageRequest request = new CsGetOrderMessageRequest();
        request.setLatitdue((Double)paraMap.get("LATITUDE"));
        request.setLongitude((Double)paraMap.get("LONGITUDE"));
        
        Gson gson = new Gson();
        String json = gson.toJson(request, CsGetOrderMessageRequest.class);
        return json;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String responseJson, Map<String, Object> paraMap) {
        int status = (Integer) paraMap.get("STATUS");

        // A non-zero status leaves the map untouched: the JSON is not parsed and no STATUS_MESSAGE
        // is written.
        if (status == 0) {
            Gson gson = new Gson();
            CsGetOrderMessagesResponse response = gson.fromJson(responseJson, CsGetOrderMessagesResponse.class);
            List<String> messages = response.getMessages();

        	// The list is stored as Gson produced it and is null when the reply has no messages
        	// field.
        	paraMap.put(messagesKey, messages);
        }
        return paraMap;
    }
}
