/*
 * Converts a map of order-update values into a JSON CsCommerceOrderUpdateRequest and reads the
 * JSON reply back into the same map. buildRequest maps the numeric code under
 * COMMERCE_ORDER_OPERATION to one of the request's Operation values and adds the fields that
 * operation needs. parseResponse branches on STATUS, which must already be in the map. On 0 it
 * stores the converted order, timeout, link URL, user-info flag and notice; otherwise it stores
 * the server's error message. getInstance creates one shared instance on first use and returns it
 * after that.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsCommerceOrderUpdateRequest;
import com.fennetor.protocol.CsCommerceOrderUpdateResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.Map;

public class CommerceOrderUpdateAction extends ProtocolAction {

    /**
     * getActionType returns this value to identify the request kind.
     */
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.CommerceOrderUpdate;
    public static CommerceOrderUpdateAction instance = null;

    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static CommerceOrderUpdateAction getInstance() {
        if (instance == null) {
            instance = new CommerceOrderUpdateAction();
        }
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsCommerceOrderUpdateRequest req = new CsCommerceOrderUpdateRequest();

        // Each value is cast to an exact boxed type, so an Integer stored under COMMERCE_ORDER_ID
        // would throw ClassCastException here. An absent key gives null, and Gson leaves null
        // fields out of the JSON by default.
        Long orderId = (Long) params.get("COMMERCE_ORDER_ID");
        Long deliverId = (Long) params.get("COMMERCE_DELIVER_ID");
        String deliverName = (String) params.get("COMMERCE_DELIVER_NAME");
        String deliverPhone = (String) params.get("COMMERCE_DELIVER_PHONE");
        Byte operation = (Byte) params.get("COMMERCE_ORDER_OPERATION");
        Double latitude = (Double) params.get("LATITUDE");
        Double longitude = (Double) params.get("LONGITUDE");
        String reason = (String) params.get("PARA_REJECT_REASON");

        // Starts as false. If the stored value is not a Boolean, the cast throws, the exception is
        // caught, and false is kept. An absent key replaces false with null.
        Boolean isFromOderList = false;
        try {
            isFromOderList = (Boolean) params.get("PARA_IS_FROM_ORDER_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Double price = (Double) params.get("PARA_PRODUCT_PRICE");

        req.setLatitude(latitude);
        req.setLongitude(longitude);
        req.setRejectReason(reason);
        req.setOrderId(orderId);
        req.setProductPrice(price);
        req.setIsFromOrderList(isFromOderList);

        // The deliverer id is sent only when one was supplied.
        if (deliverId != null) {
            req.setDeliverId(new Long(deliverId));
        }

        // Operation codes are 0 Accept, 1 Done, 2 Replace, 3 AcceptPaidan, 4 RejectPaidan, 5
        // Pickup, 6 Reject, 7 PreReject, 9 StartQueueUp, 10 ZhuanXiangAccept, 12 FinishPaidui and
        // -1 Cancel. Any other code, such as 8 or 11, leaves the operation unset.
        if (operation == 0) {
            //接单
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.Accept);
            // Accept and Reject (code 6) are the only operations that carry the deliverer's name
            // and phone.
            req.setDeliverName(deliverName);
            req.setDeliverPhone(deliverPhone);
        } else if (operation == 3) {//确认派单
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.AcceptPaidan);
        } else if (operation == 4) {//拒绝派单
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.RejectPaidan);
        } else if (operation == 1) {
        	//完成订单
        	req.setCode((String) params.get("ORDER_CODE"));
            // Done sends ORDER_CODE as code, while Pickup (code 5) sends the same key as sendCode.
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.Done);
        } else if (operation == -1) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.Cancel);
        } else if (operation == 2) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.Replace);
            // The key has two underscores and must match exactly what the caller stored, or the
            // merchant id is null.
            req.setMerchantId((Long) params.get("COMMERCE__MERCHANT_ID"));
        } else if (operation == 5) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.Pickup);
            // Pickup collects a photo URL, send code, terminal number, take code and pickup code,
            // and any of them may be null.
            req.setPhotoUrl((String) params.get("PHOTO"));
            req.setSendCode((String) params.get("ORDER_CODE"));
            req.setTerminal_num((String) params.get("terminal_num"));
            req.setTake_code((String) params.get("take_code"));
            req.setPickupCode((String) params.get("PARA_PICKUP_CODE"));
        } else if (operation == 6) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.Reject);
            req.setDeliverName(deliverName);
            req.setDeliverPhone(deliverPhone);
        } else if (operation == 7) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.PreReject);
        } else if (operation == 9) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.StartQueueUp);

        } else if (operation == 10) {
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.ZhuanXiangAccept);
        } else if (operation == 12) {//完成排队
            req.setOperation(CsCommerceOrderUpdateRequest.Operation.FinishPaidui);
        }
        Gson gson = new Gson();
        return gson.toJson(req, CsCommerceOrderUpdateRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String jsonString, Map<String, Object> params) {
        // The branch below is chosen by the STATUS value the caller already put in the map, not by
        // anything in the JSON.
        int status = (Integer) params.get("STATUS");

        try {
            Gson gson = new Gson();
            // Any parse or conversion exception is printed and swallowed, so the map is returned
            // with whatever keys were put before the failure.
            CsCommerceOrderUpdateResponse resp = gson.fromJson(jsonString, CsCommerceOrderUpdateResponse.class);

            if (status == 0) {

                // The order is converted only when present. The other fields are stored even when
                // null.
                if (resp.getOrder() != null) {
                    params.put("COMMERCE_ORDER", CommerceDataConverter.convert(resp.getOrder()));
                }
                params.put("PARA_COMMERCE_TIME_OUT", resp.getTimeout());
                params.put("PARA_LINK_URL", resp.getLinkUrl());
                params.put("PARA_IS_COLLECT_USER_INFO", resp.getIsCollectUserInfo());
                params.put("NOTICE", resp.getNotice());
            } else {
                params.put("STATUS_MESSAGE", resp.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // Returns the same map that was passed in, now with the reply values added.
        return params;
    }

}
