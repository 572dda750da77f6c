/*
 * Asks the server for one deliver user's profile, optionally tied to an order, and puts the
 * converted profile into the caller's parameter map. buildRequest takes USER_ID, DELIVER_USER_ID
 * and ORDER_ID from the map as they are. parseResponse reads the call's STATUS from the same map
 * and uses it to choose between storing DELIVER_USER and storing STATUS_MESSAGE.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetMyDeliverProfileRequest;
import com.fennetor.protocol.CsGetMyDeliverProfileResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.Map;

public class GetMyDeliverProfileAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetMyDeliverProfile;
    public static GetMyDeliverProfileAction instance = null;

    public static GetMyDeliverProfileAction getInstance() {
        if (null == GetMyDeliverProfileAction.instance) {
            GetMyDeliverProfileAction.instance = new GetMyDeliverProfileAction();
        }
        return GetMyDeliverProfileAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsGetMyDeliverProfileRequest request = new CsGetMyDeliverProfileRequest();
        Long userId = (Long) params.get("USER_ID");
        // DELIVER_USER_ID must be an Integer and ORDER_ID a Long; none of the three values is
        // null-checked, so absent keys pass null to the setters.
        Integer deliverId = (Integer) params.get("DELIVER_USER_ID");
        Long orderId = (Long) params.get("ORDER_ID");
        request.setOrderId(orderId);
        request.setUserId(userId);
        request.setDeliverId(deliverId);

        Gson gson = new Gson();
        return gson.toJson(request, CsGetMyDeliverProfileRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return GetMyDeliverProfileAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // STATUS is read before the try, so a missing value throws here rather than reaching the
        // catch logic below.
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsGetMyDeliverProfileResponse respons = gson.fromJson(json,
                    CsGetMyDeliverProfileResponse.class);
            if (status == 0) {
                // The single deliver user is converted without a null check on what the server
                // returned.
                Object deliver = UserDataConverter.convert(respons
                        .getDeliverUser());
                params.put("DELIVER_USER", deliver);
            } else
                params.put("STATUS_MESSAGE", respons.getErrorMessage());
        } catch (Exception ex) {
            // After an exception with a non-zero status, params are returned without STATUS_MESSAGE.
            // With a zero status the exception is passed on to the caller.
            ex.printStackTrace();
            if (status == 0) {
                throw new RuntimeException(ex);
            }
        }
        return params;
    }

}
