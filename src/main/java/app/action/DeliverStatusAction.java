package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.DeliverStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * Delivery status near the current address (HomeActivity's polling): USER_ID, ACCOUNT_ID,
 * LATITUDE and LONGITUDE in; DELIEVER_STATUS, a DeliverStatus, out. The protocol has no Cs
 * classes for this action, so the request is the four fields and the response reads as a
 * DeliverStatus.
 */
public class DeliverStatusAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.DeliverStatus;
    public static DeliverStatusAction instance = null;

    public static DeliverStatusAction getInstance() {
        if (null == DeliverStatusAction.instance) {
            DeliverStatusAction.instance = new DeliverStatusAction();
        }
        return DeliverStatusAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        Map<String, Object> request = new HashMap<String, Object>();
        request.put("userId", params.get("USER_ID"));
        request.put("accountId", params.get("ACCOUNT_ID"));
        request.put("latitude", params.get("LATITUDE"));
        request.put("longitude", params.get("LONGITUDE"));

        Gson gson = new Gson();
        return gson.toJson(request);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return DeliverStatusAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json, Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");
        try {
            if (status == 0) {
                Gson gson = new Gson();
                params.put("DELIEVER_STATUS", gson.fromJson(json, DeliverStatus.class));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }
}
