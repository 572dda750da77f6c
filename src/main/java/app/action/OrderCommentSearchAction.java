/*
 * Asks for the order comments about one deliverer, a page at a time, and converts each returned
 * CsOrder through CommerceDataConverter. Paging comes in through START_INDEX and PAGE_SIZE and
 * goes back out through START_INDEX and HAS_MORE. A caller that reuses the same map therefore
 * sends the reply's START_INDEX on its next call.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderCommentSearchRequest;
import com.fennetor.protocol.CsOrderCommentSearchResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderCommentSearchAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.OrderCommentSearch;
    public static OrderCommentSearchAction instance = null;

    public static OrderCommentSearchAction getInstance() {
        if (instance == null) {
            instance = new OrderCommentSearchAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsOrderCommentSearchRequest request = new CsOrderCommentSearchRequest();
        // All three values are unboxed to int, so each key must hold a non-null Integer. A Long
        // deliverer id, for instance, fails the cast.
        int deliverUserId = (Integer)params.get("DELIVER_USER_ID");
        int startIndex = (Integer)params.get("START_INDEX");
        int pageSize = (Integer)params.get("PAGE_SIZE");


        request.setDeliverId(deliverUserId);
        request.setStartIndex(startIndex);
        request.setPageSize(pageSize);

        Gson gson = new Gson();
        String val = gson.toJson(request, CsOrderCommentSearchRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return OrderCommentSearchAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsOrderCommentSearchResponse res = gson.fromJson(response, CsOrderCommentSearchResponse.class);
            if(statusCode == 0){

                // ORDER is written only when the reply has a list. START_INDEX and HAS_MORE are
                // written on every successful reply, even when they are null.
                List<Object> orderList = new ArrayList<Object>();
                List<CsOrder> list = res.getOrders();

                if(list != null){
                    for (CsOrder userOrder : list) {
                        Object order = CommerceDataConverter.convert(userOrder);
                        orderList.add(order);
                    }
                    params.put("ORDER", orderList);
                }

                params.put("START_INDEX", res.getStartIndex());
                params.put("HAS_MORE", res.getHasMore());
            }else {
                int errorCode = res.getErrorCode();
                String errorMessage = res.getErrorMessage();
                // The error text is the message followed by the code in brackets, for example
                // "failed[5]".
                params.put("STATUS_MESSAGE", errorMessage + "[" + errorCode + "]");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return params;
    }
}
