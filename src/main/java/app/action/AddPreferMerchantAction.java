/*
 * Turns a parameter map holding a user id, name and address into the Gson JSON body of an
 * AddPreferMerchant request, and copies the server's error message back into that map when the
 * reply fails. getInstance hands out one lazily created instance that keeps no per-call state, so
 * the map is the only link between a request and its reply.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddPreferMerchantRequest;
import com.fennetor.protocol.CsAddPreferMerchantResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class AddPreferMerchantAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.AddPreferMerchant;
    public static AddPreferMerchantAction instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AddPreferMerchantAction getInstance() {
        if (instance == null) {
            instance = new AddPreferMerchantAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsAddPreferMerchantRequest request = new CsAddPreferMerchantRequest();
        Long userId = (Long)params.get("USER_ID");
        String name = (String)params.get("NAME");
        String address = (String)params.get("ADDRESS");
        request.setAddress(address);
        request.setName(name);
        request.setUserId(userId);
        Gson gson = new Gson();
        String val = gson.toJson(request, CsAddPreferMerchantRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return AddPreferMerchantAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        // STATUS is read before the try, so a missing or non-Integer entry throws out of the
        // method instead of being caught below. A non-zero status adds STATUS_MESSAGE, and a
        // successful reply adds nothing to the map.
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsAddPreferMerchantResponse res = gson.fromJson(response, CsAddPreferMerchantResponse.class);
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
