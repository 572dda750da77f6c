/*
 * Packs a user id, merchant id and product name from a parameter map into an AddPreferProduct
 * request serialized with Gson, and maps a failed reply's error message back into that map. The
 * shared instance keeps no per-call state, so callers pass the same map to buildRequest and then
 * to parseResponse.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddPreferProductRequest;
import com.fennetor.protocol.CsAddPreferProductResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class AddPreferProductAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.AddPreferProduct;
    public static AddPreferProductAction instance = null;

    public static AddPreferProductAction getInstance() {
        if (instance == null) {
            instance = new AddPreferProductAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsAddPreferProductRequest request = new CsAddPreferProductRequest();
        // Each value is cast straight from the map, so a value of another type, such as an Integer
        // user id, throws ClassCastException. A missing key stays null and is passed to its setter
        // as is.
        Long userId = (Long)params.get("USER_ID");
        Long merchantId = (Long)params.get("MERCHANT_ID");
        String name = (String)params.get("NAME");
        request.setMerchantId(merchantId);
        request.setName(name);
        request.setUserId(userId);
        Gson gson = new Gson();
        String val = gson.toJson(request, CsAddPreferProductRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return AddPreferProductAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsAddPreferProductResponse res = gson.fromJson(response, CsAddPreferProductResponse.class);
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
