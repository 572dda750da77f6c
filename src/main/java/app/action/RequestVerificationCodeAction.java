/*
 * Builds the JSON for a verification code request from a phone number, a numeric app code, an
 * optional delivery way and an optional verify type. parseResponse hands the map back unchanged,
 * so nothing from the server's answer reaches the caller through this class.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsRequestVerificationCodeRequest;

import java.util.Map;

public class RequestVerificationCodeAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.RequestVerificationCode;
    public static RequestVerificationCodeAction instance = null;

    public static RequestVerificationCodeAction getInstance() {
        if (null == RequestVerificationCodeAction.instance) {
            RequestVerificationCodeAction.instance = new RequestVerificationCodeAction();
        }
        return RequestVerificationCodeAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsRequestVerificationCodeRequest request = new CsRequestVerificationCodeRequest();
        request.setPhoneNumber((String) params.get("PHONE_NUMBER"));
        // APP must be present because comparing the Byte unboxes it. 1 maps to Customer, 2 to
        // Deliver and 3 to Merchant, and any other value leaves the app unset.
        Byte temp = ((Byte) params.get("APP"));
        if (temp == 1)
            request.setApp(CsRequestVerificationCodeRequest.App.Customer);
        else if (temp == 2)
            request.setApp(CsRequestVerificationCodeRequest.App.Deliver);
        else if (temp == 3)
            request.setApp(CsRequestVerificationCodeRequest.App.Merchant);
        if (null != params.get("VERIFY_WAY")) {
            // VERIFY_WAY 1 selects SMS and 2 selects Voice, while other values leave the way
            // unset; the temp variable is reused from the APP check.
            temp = (Byte) params.get("VERIFY_WAY");
            if (temp == 1)
                request.setVerifyWay(CsRequestVerificationCodeRequest.VerifyWay.SMS);
            else if (temp == 2)
                request.setVerifyWay(CsRequestVerificationCodeRequest.VerifyWay.Voice);
        }
        if (null != params.get("TYPE"))
            request.setType((CsRequestVerificationCodeRequest.VerifyType) params.get("TYPE"));
        Gson gson = new Gson();
        return gson.toJson(request, CsRequestVerificationCodeRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return RequestVerificationCodeAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // The response JSON is ignored.
        return params;
    }

}
