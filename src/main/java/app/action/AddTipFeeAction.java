/*
 * Sends an AddTipFee request carrying an order id, tip amount, offset money, user id, pay-way byte
 * and a payment parameter string, then spreads the reply's payment fields into the caller's map.
 * On success the map gets the new tip id plus one entry for each payment field of the reply. On
 * failure it gets a combined message with the error code. Every field is copied even when it is
 * null, so later readers must check each key's value rather than whether the key is present.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddTipFeeRequest;
import com.fennetor.protocol.CsAddTipFeeResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class AddTipFeeAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.AddTipFee;
    public static AddTipFeeAction instance = null;

    public static AddTipFeeAction getInstance() {
        if (instance == null) {
            instance = new AddTipFeeAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsAddTipFeeRequest request = new CsAddTipFeeRequest();

        // Money values must be boxed Doubles and PAYWAY must be a Byte. For example, an Integer
        // under TIPFEE or PAYWAY fails its cast with ClassCastException before any request is
        // built.
        Long orderId = (Long) params.get("ORDER_ID");
        String wxpayParams = (String) params.get("WX_PAY");
        Double tipFee = (Double) params.get("TIPFEE");
        Double offsetMoney = (Double) params.get("OFFSET_MONEY");
        Long userId = (Long) params.get("USER_ID");
        Byte paywayType = (Byte) params.get("PAYWAY");

        request.setOrderId(orderId);
        request.setWxPayParams(wxpayParams);
        request.setTipFee(tipFee);
        request.setOffsetMoney(offsetMoney);
        request.setUserId(userId);
        request.setPayway(paywayType);

        Gson gson = new Gson();
        String val = gson.toJson(request, CsAddTipFeeRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return AddTipFeeAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsAddTipFeeResponse res = gson.fromJson(response, CsAddTipFeeResponse.class);

            // A zero STATUS is the success case, and any other value takes the error branch below.
            if(statusCode == 0){
                String wxPackage, wxAppKey, wxAppSecret, wxNoncestr;
                Object wxTimestamp, wxOutTradeNumber;
                String wxPrepayid, wxPartnerid, wxSign;
                String cmbPayUrl, unionPayPackage, unionPayTradeNumber;

                wxPackage = res.getWxPackage();
                wxAppKey = res.getWxAppKey();
                wxAppSecret = res.getWxAppSecret();
                
                Integer id = res.getId();

                params.put("APP_KEY", wxAppKey);
                params.put("PACKAGE", wxPackage);
                params.put("APP_SECRET", wxAppSecret);
                params.put("ADD_TIP_ID", id);

                wxNoncestr  = res.getWxNoncestr();
                wxTimestamp = res.getWxTimestamp();
                wxPrepayid = res.getWxPrepayid();
                wxPartnerid = res.getWxPartnerid();
                wxSign = res.getWxSign();
                wxOutTradeNumber = res.getWxOutTradeNumber();
                
                cmbPayUrl = res.getCmbPayUrl();
                unionPayPackage = res.getUnionPayPackage();
                unionPayTradeNumber = res.getUnionPayTradeNumber();
               

                params.put("WX_NONCE_STR", wxNoncestr);
                params.put("WX_PARTNER_ID", wxPartnerid);
                params.put("WX_PREPAY_ID", wxPrepayid);
                params.put("WX_TIMESTAMP", wxTimestamp);
                params.put("WX_SIGN", wxSign);
                params.put("WX_OUT_TRADE_NUM", wxOutTradeNumber);
                
                params.put("PARA_CMB_PAY_URL", cmbPayUrl);
                params.put("PARA_UNION_PAY_PACKAGE", unionPayPackage);
                params.put("PARA_UNION_PAY_TRADENUMBER", unionPayTradeNumber);
            }else {
                // The message and code are joined as text, so message "failed" with code 12
                // becomes "failed[12]". It is stored under ERROR_MESSAGE, not the STATUS_MESSAGE
                // key the other actions use, so callers of this action must read that key.
                int errorCode = res.getErrorCode();
                String errorMessage = res.getErrorMessage();
                params.put("ERROR_MESSAGE", errorMessage + "[" + errorCode + "]");
            }
        }catch(Exception ex){
            // A parse or cast failure is only printed. The params map is still returned and may
            // already hold some of the success entries written above.
            ex.printStackTrace();
        }
        return params;
    }

   
}
