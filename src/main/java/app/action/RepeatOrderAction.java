/*
 * Asks the server to repeat a past order given by ORDER_ID. It splits the reply's products into
 * VALID_PRODUCTS and INVALID_PRODUCTS lists, converting each product through UserDataConverter.
 * The shared instance is created when the class is initialised, so getInstance never returns null.
 * parseResponse reads a STATUS that the caller must put in the map first.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsRepeatOrderRequest;
import com.fennetor.protocol.CsRepeatOrderResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RepeatOrderAction extends ProtocolAction {
    public static RepeatOrderAction instance = new RepeatOrderAction();


    public RepeatOrderAction() {

    }

    public static RepeatOrderAction getInstance() {
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsRepeatOrderRequest req = new CsRepeatOrderRequest();
        // The order id is the only field sent, and it is null when the key is absent.
        Long orderId = (Long) params.get("ORDER_ID");
        req.setOrderId(orderId);

        Gson gson = new Gson();
        return gson.toJson(req, CsRepeatOrderRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return CsRequest.ActionType.RepeatOrder;
    }

    @Override
    public Map<String, Object> parseResponse(String jsonString, Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsRepeatOrderResponse resp = gson.fromJson(jsonString, CsRepeatOrderResponse.class);
            if (status == 0) {
                List<CsProduct> csValidProducts = resp.getValidProducts();
                List<CsProduct> csInvalidProducts = resp.getInvalidProducts();
                List<Object> validProducts = new ArrayList<Object>();
                // The reply must carry both lists. If the valid list is missing, the loop throws,
                // the catch below swallows it, and neither key is put. If only the invalid list is
                // missing, VALID_PRODUCTS is stored and INVALID_PRODUCTS is not.
                for (CsProduct product : csValidProducts) {
                    validProducts.add(UserDataConverter.convert(product));
                }
                params.put("VALID_PRODUCTS", validProducts);
                List<Object> invalidProducts = new ArrayList<Object>();
                for (CsProduct product : csInvalidProducts) {
                    invalidProducts.add(UserDataConverter.convert(product));
                }
                params.put("INVALID_PRODUCTS", invalidProducts);

            } else {
                int code = resp.getErrorCode();
                // The error code is appended in brackets; for example, "Expired" with code 2 gives
                // "Expired[2]".
                String message = resp.getErrorMessage() + "[" + code + "]";
                params.put("STATUS_MESSAGE", message);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and the map is returned with whatever was put
            // before the failure.
            e.printStackTrace();
        }
        return params;
    }

}
