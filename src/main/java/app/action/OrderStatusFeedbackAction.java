/*
 * Sends an order id and an action string as an OrderStatusFeedback request and, when the reply
 * fails, records the server's error message. Both request fields are optional, and each is set
 * only when its key is present. The action is read from the lower-case key "action", not from an
 * upper-case key like the other parameters.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsOrderStatusFeedbackRequest;
import com.fennetor.protocol.CsOrderStatusFeedbackResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class OrderStatusFeedbackAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.OrderStatusFeedback;
    public static OrderStatusFeedbackAction instance = null;

    public static OrderStatusFeedbackAction getInstance() {
        if (instance == null) {
            instance = new OrderStatusFeedbackAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsOrderStatusFeedbackRequest request = new CsOrderStatusFeedbackRequest();

        if(params.get("ORDER_ID") != null) request.setOrderId((Long) params.get("ORDER_ID"));
        if(params.get("action") != null) request.setAction((String) params.get("action"));

        Gson gson = new Gson();
        String val = gson.toJson(request, CsOrderStatusFeedbackRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return OrderStatusFeedbackAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsOrderStatusFeedbackResponse res = gson.fromJson(response, CsOrderStatusFeedbackResponse.class);
            // A successful reply adds nothing to the map, and only a non-zero STATUS writes
            // STATUS_MESSAGE. A reply that Gson cannot parse is printed and skipped.
            if(statusCode != 0){
                String errorMessage = res.getErrorMessage();
                params.put("STATUS_MESSAGE", errorMessage);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return params;
    }
}
