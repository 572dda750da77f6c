/*
 * Requests one product's details by product, merchant and user id. When STATUS is 0 it stores the
 * converted Product and the reply's favourite flag in the map; otherwise it stores the server's
 * error message. The caller must set STATUS before calling parseResponse.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetProductDetailRequest;
import com.fennetor.protocol.CsGetProductDetailResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.Map;

public class GetProductDetailAction extends ProtocolAction {

    public final static CsRequest.ActionType actionType = CsRequest.ActionType.GetProductDetail;
    public static GetProductDetailAction instance = null;

    public static GetProductDetailAction getInstance() {
        if (instance == null) {
            instance = new GetProductDetailAction();
        }
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsGetProductDetailRequest req = new CsGetProductDetailRequest();

        // The ids are passed through unchanged, and an absent one is sent as null.
        Long userId = (Long) params.get("USER_ID");
        Long productId = (Long) params.get("PRODUCT_ID");
        Long merchantId = (Long) params.get("MERCHANT_ID");
        req.setProductId(productId);
        req.setMerchantId(merchantId);
        req.setUserId(userId);

        Gson gson = new Gson();
        return gson.toJson(req, CsGetProductDetailRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> parseResponse(String jsonString, Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");

        Gson gson = new Gson();
        try {
            CsGetProductDetailResponse resp = gson.fromJson(jsonString, CsGetProductDetailResponse.class);
            if (status == 0) {
                // The reply's product goes through CommerceDataConverter so that callers receive
                // the app's Product type.
                Product product = CommerceDataConverter.convert(resp.getProduct());
                params.put("PRODUCT", product);
                // The favourite flag is stored exactly as the reply gives it, including null.
                params.put("PRODUCT_FAVOURITE",resp.getIsFavorite());
            } else {
                params.put("STATUS_MESSAGE", resp.getErrorMessage());
            }
        }
        catch (Exception e) {
            // If parsing or conversion throws, the exception is printed and PRODUCT is never put.
            e.printStackTrace();
        }


        return params;
    }
}
