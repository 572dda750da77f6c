/*
 * Loads the addresses a user has saved. buildRequest sends the Long USER_ID from the map,
 * serialized with Gson. parseResponse needs STATUS already in the map. On status 0 it converts
 * each address in the reply with UserDataConverter and stores the list under USER_ADDRESS_LIST. On
 * any other status it stores the server's error text as STATUS_MESSAGE.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetUserAddressRequest;
import com.fennetor.protocol.CsGetUserAddressResponse;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsUserAddress;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取用户地址详细内容请求
 */
public class UserAddressTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetUserAddress;
	public static  UserAddressTask instance10=null;
    /**
     * Returns the shared instance kept in instance10, creating it on the first call; the public
     * constructor below still lets other code create separate instances.
     */
    public static UserAddressTask getLongitude() {
        if (instance10 == null) {
        	instance10 = new UserAddressTask();
       }
      return instance10;
    }

	public  UserAddressTask(){
	}

    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetUserAddressRequest request = new CsGetUserAddressRequest();

        // USER_ID is cast and passed on without a null check.
        request.setUserId((Long) paraMap.get("USER_ID"));

        Gson gson = new Gson();
        String userAddressJson = gson.toJson(request, CsGetUserAddressRequest.class);
        return userAddressJson;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
	public Map<String, Object> parseResponse(String responseJson, Map<String, Object> paraMap) {
        int status = (Integer) paraMap.get("STATUS");
        try {
            Gson gson = new Gson();
            CsGetUserAddressResponse response = gson.fromJson(responseJson, CsGetUserAddressResponse.class);

            if (status == 0) {
                List<CsUserAddress> csUserAddresses = response.getAddresses();
               
                List<UserAddress> userAddressList = new ArrayList<UserAddress>();
                // A reply with no address list leaves USER_ADDRESS_LIST unwritten, while an empty
                // list from the server is stored as an empty list. Callers tell the two cases
                // apart by whether the key is present.
                if (csUserAddresses != null) {
	                for(CsUserAddress csUserAddress : csUserAddresses){
	                    // If a conversion throws partway through, the put below is skipped, so the
	                    // partly built list is dropped and the exception is only printed.
	                    userAddressList.add(UserDataConverter.convert(csUserAddress));
	                }
	                
	                paraMap.put("USER_ADDRESS_LIST", userAddressList);
                }
            }else{
                paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paraMap;
    }
}
