/*
 * Sends user-service requests to register, log in or edit users, for customers, deliverers and
 * merchants. buildRequest fills in device, version and platform 1 from the shared AppSession. It
 * converts any MERCHANT, USER, DELIVER_USER and USER_ADDRESS objects in the map into protocol
 * types and picks the sub-action from the Integer USER_ACTION, using the constants below.
 * parseResponse needs STATUS already in the map. On success it converts back whichever user,
 * deliverer, address and merchant objects the reply holds and stores the access token; on error it
 * stores the server message.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsUser;
import com.fennetor.protocol.CsUserAddress;
import com.fennetor.protocol.CsUserRequest;
import com.fennetor.protocol.CsUserResponse;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.converter.UserDataConverter;

import app.common.AppSession;

import java.util.Map;

public class UserTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.UserService;
	public static  UserTask instance4=null;
    /**
     * Returns the shared instance kept in instance4, creating it on the first call.
     */
    public static UserTask getLongitude() {
        if (instance4 == null) {
        	instance4 = new UserTask();
       }
      return instance4;
    }

    /**
     * These are the USER_ACTION codes matched in buildRequest. The codes 2 and 3 have no constant
     * and select no sub-action.
     */
    public static final Integer registerAction = 0;
    public static final Integer editUserAction = 1;

    public static final Integer deliverRegisterAction = 4;
    public static final Integer deliverLoginAction = 5;
    public static final Integer deliverEditAction = 6;
    /**
     * Code 7 sends ACCOUNT_PHONE and VERIFICATION_CODE in addition to any user objects present in
     * the map.
     */
    public static final Integer verificationLoginAction = 7;

    public static final Integer merchantLoginAction = 8;
    public static final Integer  merchantRegisterAction = 9;

    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsUserRequest request = new CsUserRequest();
        // Device and version are read from the AppSession singleton, through getChannel and
        // getPhone respectively, rather than from the map.
        request.setDevice(AppSession.getInstance().getChannel());
        request.setVersion(AppSession.getInstance().getPhone());
        request.setPlatform((byte) 1);

        // MERCHANT is converted with no null check, so the converter receives null when the map
        // holds no merchant; the objects below are checked for null first.
        Merchant mc = (Merchant) paraMap.get("MERCHANT");
        CsMerchant csMc = UserDataConverter.convert(mc);
        request.setMerchant(csMc);

        User user = (User) paraMap.get("USER");
        DeliverUser deliverUser = (DeliverUser) paraMap.get("DELIVER_USER");
        UserAddress userAddress = (UserAddress) paraMap.get("USER_ADDRESS");

        String verificationCode = (String) paraMap.get("VERIFICATION_CODE");
        String invitedCode = (String) paraMap.get("INVITED_CODE");
        request.setFirmware((String) paraMap.get("PARA_FIRMWARE"));
        // USER_ACTION must be present, since equals is called on it directly. Matching uses equals
        // against the Integer constants, so it compares values, not references.
        Integer action = (Integer) paraMap.get("USER_ACTION");

        // Example: code 4 selects DeliverRegister and also sends VERIFICATION_CODE and
        // INVITED_CODE. Code 9 selects MerchantRegister and sends INVITED_CODE only. A code with
        // no branch leaves the sub-action unset.
        if (action.equals(registerAction)) {
            request.setSubAction(CsUserRequest.CsSubAction.Register);
        } else if (action.equals(editUserAction)) {
            request.setSubAction(CsUserRequest.CsSubAction.EditUser);
        } else if (action.equals(deliverRegisterAction)) {
            request.setSubAction(CsUserRequest.CsSubAction.DeliverRegister);
            request.setVerificationCode(verificationCode);
            request.setInvitedCode(invitedCode);
        } else if (action.equals(deliverLoginAction)) {
            request.setSubAction(CsUserRequest.CsSubAction.DeliverLogin);
        } else if (action.equals(deliverEditAction)) {
            request.setSubAction(CsUserRequest.CsSubAction.DeliverEdit);
        } else if (action.equals(verificationLoginAction)) {
            request.setSubAction(CsUserRequest.CsSubAction.VerificationCodeLogin);
            request.setAccountPhone((String) paraMap.get("ACCOUNT_PHONE"));
            request.setVerificationCode(verificationCode);
        }else if (action.equals(merchantLoginAction)) {
        	request.setSubAction(CsUserRequest.CsSubAction.MerchantLogin);
        }else if(action.equals(merchantRegisterAction)){
        	request.setSubAction(CsUserRequest.CsSubAction.MerchantRegister);
        	request.setInvitedCode(invitedCode);
        }

        // These objects are attached whatever the sub-action is, so every one the caller put in
        // the map is sent.
        if (user != null)
            request.setUser(UserDataConverter.convert(user));

        if (deliverUser != null)
            request.setDeliverUser(UserDataConverter.convert(deliverUser));

        if (userAddress != null)
            request.setUserAddress(UserDataConverter.convert(userAddress));

        Gson gson = new Gson();
        String userJson = gson.toJson(request, CsUserRequest.class);
        return userJson;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String userJson, Map<String, Object> paraMap) {
        int status = (Integer) paraMap.get("STATUS");
        try {
            Gson gson = new Gson();
            CsUserResponse response = gson.fromJson(userJson, CsUserResponse.class);
            if (status == 0) {

                CsUser csUser = response.getUser();
                if (csUser != null)
                    paraMap.put("USER", UserDataConverter.convert(csUser));

                CsDeliverUser csDeliverUser = response.getDeliverUser();
                if (csDeliverUser != null) {
                    paraMap.put("DELIVER_USER", UserDataConverter.convert(csDeliverUser));
                }

                CsUserAddress csUserAddress = response.getUserAddress();
                if (csUserAddress != null) {
                    paraMap.put("USER_ADDRESS", UserDataConverter.convert(csUserAddress));
                }

                CsMerchant csMerchant = response.getMerchant();
                if (csMerchant != null) {
                	paraMap.put("MERCHANT", UserDataConverter.convert(csMerchant));
                }

                // ACCESS_TOKEN is written on every success, and is null when the reply has none,
                // unlike the object keys above, which are written only when present.
                paraMap.put("ACCESS_TOKEN", response.getAccessToken());

            } else {
                // On a non-zero status only the server's error text is stored; the user objects
                // already in the map stay unchanged.
                paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paraMap;
    }
}
