/*
 * Fetches the details of one order. buildRequest copies an optional Long ORDER_ID, an optional
 * Integer DELIVER_USER_ID and a SEARCH_DETAIL_TYPE enum value into a CsGetOrderDetailRequest and
 * serializes it with Gson. parseResponse needs STATUS already in the map. When STATUS is 0 and the
 * reply holds an order, it stores the converted order under ORDER and the converted status history
 * under ORDER_STATUS_LIST.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetOrderDetailRequest;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.Map;

public class OrderDetailTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetOrderDetail;
	public static  OrderDetailTask instance5=null;
    /**
     * Returns the shared instance kept in instance5, creating it on the first call.
     */
    public static OrderDetailTask getLongitude() {
        if (instance5 == null) {
        	instance5 = new OrderDetailTask();
       }
      return instance5;
    }

    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetOrderDetailRequest request = new CsGetOrderDetailRequest();

        if (paraMap.get("ORDER_ID") != null) {
            request.setOrderId((Long) paraMap.get("ORDER_ID"));
        }

        if (paraMap.get("DELIVER_USER_ID") != null) {
            request.setDeliverId((Integer) paraMap.get("DELIVER_USER_ID"));
        }
        // Unlike the two ids, the type is set with no null check, so a missing SEARCH_DETAIL_TYPE
        // sends a null type.
        request.setType((CsGetOrderDetailRequest.Type)paraMap.get("SEARCH_DETAIL_TYPE"));
        Gson gson = new Gson();
        String userJson = gson.toJson(request, CsGetOrderDetailRequest.class);
        return userJson;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
	public Map<String, Object> parseResponse(String responseJson, Map<String, Object> paraMap) {
        int status = (Integer) paraMap.get("STATUS");

        try {
            Gson gson = new Gson();
            CsGetOrderDetailResponse response = gson.fromJson(responseJson, CsGetOrderDetailResponse.class);

            if (status == 0) {

                CsOrder csOrder = response.getOrder();

                // ORDER_STATUS_LIST is written only together with ORDER, so a reply without an
                // order leaves both keys absent, even when it carries statuses.
                if (csOrder != null) {
                    paraMap.put("ORDER", CommerceDataConverter.convert(csOrder));
                    paraMap.put("ORDER_STATUS_LIST",CommerceDataConverter.convertCsOrderStatus(response.getOrderStatuses()));
                }
            }
        } catch (Exception e) {
            // Failures are only printed; STATUS and STATUS_MESSAGE are left unchanged.
            e.printStackTrace();
        }

        return paraMap;
    }
}
