/*
 * Serializes a CsPaotuiCategoryRequest that the caller has already built and stored under
 * "request". On success it hands back the whole parsed reply object under "response". The caller
 * therefore works with the protocol types directly instead of with one map entry per field. A
 * failed reply records only its error message, under STATUS_MESSAGE.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsPaotuiCategoryRequest;
import com.fennetor.protocol.CsPaotuiCategoryResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class PaotuiCategoryAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.PaotuiCategory;
    public static PaotuiCategoryAction instance = null;

    public static PaotuiCategoryAction getInstance() {
        if (instance == null) {
            instance = new PaotuiCategoryAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        // A missing "request" entry leaves this null, and Gson serializes a null request as the
        // JSON text null.
        CsPaotuiCategoryRequest request = (CsPaotuiCategoryRequest) params.get("request");
        Gson gson = new Gson();
        String val = gson.toJson(request, CsPaotuiCategoryRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return PaotuiCategoryAction.actionType;
    }


 
    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsPaotuiCategoryResponse res = gson.fromJson(response, CsPaotuiCategoryResponse.class);
            if(statusCode == 0){
            	
            	params.put("response", res);
            	
            }else {
                String errorMessage = res.getErrorMessage();
                params.put("STATUS_MESSAGE", errorMessage);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return params;
    }
}
