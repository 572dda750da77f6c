/*
 * Builds an AddProductComment request from a user id and a list of comments, then parses the reply
 * for an error message. The comment list goes through CommerceDataConverter before it is set on
 * the request, so callers must supply it in a form that converter accepts. Parsing writes
 * STATUS_MESSAGE only when STATUS is non-zero, and leaves the map unchanged on success or when the
 * reply cannot be parsed.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddProductCommentRequest;
import com.fennetor.protocol.CsAddProductCommentResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.List;
import java.util.Map;

public class AddProductCommentAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.AddProductComment;
    public static AddProductCommentAction instance = null;

    public static AddProductCommentAction getInstance() {
        if (instance == null) {
            instance = new AddProductCommentAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsAddProductCommentRequest request = new CsAddProductCommentRequest();
        Long userId = (Long)params.get("USER_ID");
        // Raw List types are used on both sides of the converter, so the element types are not
        // checked here.
        List productComments = (List)params.get("PRODUCT_COMMENTS");
        request.setUserId(userId);
        List preferProductSet = CommerceDataConverter.convertCsProductCommentList(productComments);
        request.setComments(preferProductSet);
        Gson gson = new Gson();
        String val = gson.toJson(request, CsAddProductCommentRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return AddProductCommentAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsAddProductCommentResponse res = gson.fromJson(response, CsAddProductCommentResponse.class);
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
