/*
 * Submits an order for payment. buildRequest converts the Order under ORDER and attaches the
 * WX_PAY string. parseResponse stores the returned order together with the Wx-prefixed payment
 * fields, a CMB pay URL, and a UnionPay package and trade number. A failure while reading a
 * successful reply is turned into STATUS -1, so the caller sees an error instead of a partial
 * result.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsPurchaseRequest;
import com.fennetor.protocol.CsPurchaseResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.Map;

public class PurchaseAction extends ProtocolAction {
    public static PurchaseAction instance;

    /**
     * Unlike the other actions, this is an instance field rather than a static one; getActionType
     * returns it.
     */
    public CsRequest.ActionType actionType = CsRequest.ActionType.Purchase;

    public PurchaseAction() {
    }

    public static PurchaseAction getInstance() {
        if (instance == null) {
            instance = new PurchaseAction();
        }
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsPurchaseRequest req = new CsPurchaseRequest();

        // The app Order is converted to the protocol form before serialisation.
        req.setOrder(CommerceDataConverter.convert((Order) params.get("ORDER")));
        req.setWxPayParams((String) params.get("WX_PAY"));

        Gson gson = new Gson();
        return gson.toJson(req, CsPurchaseRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> parseResponse(String jsonString, Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsPurchaseResponse resp = gson.fromJson(jsonString, CsPurchaseResponse.class);
            if (status == 0) {
                Order order = CommerceDataConverter.convert(resp.getOrder());
                String pkg = resp.getWxPackage();
                String appKey = resp.getWxAppKey();
                String appSecret = resp.getWxAppSecret();
                // The ORDER key the request was built from is overwritten with the order from the
                // reply.
                params.put("ORDER", order);
                params.put("APP_KEY", appKey);
                params.put("PACKAGE", pkg);
                params.put("APP_SECRET", appSecret);
                params.put("WX_NONCE_STR", resp.getWxNoncestr());
                params.put("WX_PARTNER_ID", resp.getWxPartnerid());
                params.put("WX_PREPAY_ID", resp.getWxPrepayid());
                params.put("WX_TIMESTAMP", resp.getWxTimestamp());
                params.put("WX_SIGN", resp.getWxSign());
                params.put("WX_OUT_TRADE_NUM", resp.getWxOutTradeNumber());
                //招行支付链接
                params.put("PARA_CMB_PAY_URL", resp.getCMBPayUrl());
                //银联支付
                params.put("PARA_UNION_PAY_PACKAGE", resp.getUnionPayPackage());
                params.put("PARA_UNION_PAY_TRADENUMBER", resp.getUnionPayTradeNumber());
            } else {
                int code = resp.getErrorCode();
                // For example, message "Failed" with code 7 is stored as "Failed[7]".
                params.put("ERROR_MESSAGE", resp.getErrorMessage() + "[" + code + "]");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only when STATUS was 0 does an exception rewrite STATUS to -1 and put the exception
            // text into ERROR_MESSAGE. A nonzero STATUS is left unchanged.
            if (status == 0) {
                params.put("STATUS", -1);
                params.put("ERROR_MESSAGE", e.toString());
            }
        }
        return params;
    }
}
