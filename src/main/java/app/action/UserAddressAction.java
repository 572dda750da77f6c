package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsManageUserAddressRequest;
import com.fennetor.protocol.CsManageUserAddressResponse;
import com.fennetor.protocol.CsRequest.ActionType;
import com.fennetor.protocol.CsUserAddress;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserAddressAction extends ProtocolAction {

	public static final ActionType actionType = ActionType.ManageUserAddress;
	public static UserAddressAction instance = null;

    public static final Integer OP_ADD = 0;
    public static final Integer OP_UPDATE = 1;
    public static final Integer OP_REMOVE = 2;
    public static final Integer OP_MIGRATE = 3;

	public static ProtocolAction getInstance() {
		if (instance == null) {
			instance = new UserAddressAction();
		}
		
		return instance;
	}
	
	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> data) {
		CsManageUserAddressRequest req = new CsManageUserAddressRequest();

		Integer userAddressAction = (Integer)data.get("USER_ADDRESS_ACTION");
		if(userAddressAction.equals(OP_ADD)) {
            req.setOperation(CsManageUserAddressRequest.Operation.Add);

            UserAddress userAddress = (UserAddress) data.get("USER_ADDRESS");
            req.setAddress(UserDataConverter.convert(userAddress));
        }
        else if(userAddressAction.equals(OP_UPDATE)) {
            req.setOperation(CsManageUserAddressRequest.Operation.Update);

            UserAddress userAddress = (UserAddress) data.get("USER_ADDRESS");
            req.setAddress(UserDataConverter.convert(userAddress));

        }
        else if(userAddressAction.equals(OP_REMOVE)) {
            req.setOperation(CsManageUserAddressRequest.Operation.Remove);

            UserAddress userAddress = (UserAddress) data.get("USER_ADDRESS");
            req.setAddress(UserDataConverter.convert(userAddress));
        }
        else if(userAddressAction.equals(OP_MIGRATE)) {
            req.setOperation(CsManageUserAddressRequest.Operation.Migrate);

            List<UserAddress> userAddressList = (List<UserAddress>) data.get("USER_ADDRESS_LIST");
            List<CsUserAddress> csUserAddressList = new ArrayList<CsUserAddress>();
            for(int index=0;index<userAddressList.size();index++)
                csUserAddressList.add(UserDataConverter.convert(userAddressList.get(index)));

            req.setAddresses(csUserAddressList);

        }

		Gson gson = new Gson();
		return gson.toJson(req, CsManageUserAddressRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String response, Map<String, Object> data) {
		int status = (int) data.get("STATUS");
		try {
			Gson gson = new Gson();
			CsManageUserAddressResponse res = gson.fromJson(response, CsManageUserAddressResponse.class);
			
			if (status == 0) {
                 CsUserAddress csUserAddress = res.getUserAddress();
                if (csUserAddress != null)
				    data.put("USER_ADDRESS", UserDataConverter.convert(csUserAddress));
			}
			else {
                data.put("STATUS_MESSAGE", res.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (status == 0) {
				data.put("STATUS", 3);
				data.put("STATUS_MESSAGE", e.toString());
			}
		}
		return data;
	}
}
