package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddExtraOutcomeRequest;
import com.fennetor.protocol.CsAddExtraOutcomeResponse;
import com.fennetor.protocol.CsRequest.ActionType;

import java.util.Map;

public class AddExtraOutcomeAction extends ProtocolAction {

	public static final ActionType actionType = ActionType.AddExtraOutcome;
	public static AddExtraOutcomeAction instance = null;
	
	public static AddExtraOutcomeAction getInstance() {
		if (instance == null) {
			instance = new AddExtraOutcomeAction();
		}
		
		return instance;
	}
	
	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> data) {
		CsAddExtraOutcomeRequest reqj = (CsAddExtraOutcomeRequest) data.get("request");
		
		Gson gson = new Gson();
		return gson.toJson((Object) reqj, CsAddExtraOutcomeRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String response, Map<String, Object> data) {
		int status = (int) data.get("STATUS");
		
		try {
			Gson gson = new Gson();
			CsAddExtraOutcomeResponse res = gson.fromJson(response, CsAddExtraOutcomeResponse.class);
			
			if (status == 0) {
				data.put("response", res);
				data.put("status", status);
			} else {
				data.put("status", status);
				data.put("message", data.get("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
