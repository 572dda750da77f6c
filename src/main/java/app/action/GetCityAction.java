/*
 * Sends a city request with no fields set. When STATUS is 0 it copies the reply's full and hot
 * city lists into the map under ALL_CITIES and HOT_CITIES; otherwise it stores the error message.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetCityRequest;
import com.fennetor.protocol.CsGetCityResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class GetCityAction extends ProtocolAction {
	
	public static GetCityAction instance;
	
	public GetCityAction() {
		
	}
	
	public static GetCityAction getInstance() {
		if (instance == null) {
			instance = new GetCityAction();
		}
		return instance;
	}

	@Override
	public String buildRequest(Map<String, Object> params) {
		// No values are read from params, because the request carries nothing.
		CsGetCityRequest req = new CsGetCityRequest();
			
		Gson gson = new Gson();
		return gson.toJson(req, CsGetCityRequest.class);
	}

	@Override
	public CsRequest.ActionType getActionType() {		
		return CsRequest.ActionType.GetCity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> parseResponse(String jsonString, Map<String, Object> params) {
		// STATUS must already be an Integer in the map; it chooses between the two branches.
		int status = (Integer) params.get("STATUS");
		try {
			Gson gson = new Gson();
			CsGetCityResponse resp = gson.fromJson(jsonString, CsGetCityResponse.class);
			if (status == 0) {
				params.put("ALL_CITIES", resp.getAllCities());
				params.put("HOT_CITIES", resp.getHotCities());
			}
			else {
				params.put("STATUS_MESSAGE", resp.getErrorMessage());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return params;
	}

}
