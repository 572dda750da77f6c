/*
 * Builds and parses the hot-search-word call. buildRequest puts an optional USER_ID from the
 * caller's map into a CsGetHotSearchWordRequest and serializes it with Gson. parseResponse needs
 * an Integer STATUS already in the same map. Only when STATUS is 0 does it copy the reply's word
 * list and colour list under WORD and WORD_COLOR. It returns the same map instance it was given.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetHotSearchWordRequest;
import com.fennetor.protocol.CsGetHotSearchWordResponse;
import com.fennetor.protocol.CsRequest;

import java.util.List;
import java.util.Map;

public class HotSearchWordTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetHotSearchWord;
	public static  HotSearchWordTask instance11=null;
    /**
     * Creates the shared instance on the first call, keeps it in instance11 and hands back that
     * same object on later calls.
     */
    public static HotSearchWordTask getLongitude() {
        if (instance11 == null) {
        	instance11 = new HotSearchWordTask();
       }
      return instance11;
    }
    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetHotSearchWordRequest request = new CsGetHotSearchWordRequest();

        Long userId = (Long) paraMap.get("USER_ID");

        // A missing USER_ID skips the setter, so the request's user id keeps its default value.
        if (userId != null) {
            request.setUserId(userId);
        }

        Gson gson = new Gson();
        String json = gson.toJson(request, CsGetHotSearchWordRequest.class);
        return json;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
	public Map<String, Object> parseResponse(String responseJson, Map<String, Object> paraMap) {
        // STATUS is unboxed before the try block, so it must be present as an Integer; a problem
        // here is not caught by the handler below.
        int status = (Integer) paraMap.get("STATUS");

        // Any exception is logged and its text stored as STATUS_MESSAGE. The map comes back with
        // whatever was written before the failure.
        try {
            Gson gson = new Gson();
            CsGetHotSearchWordResponse response = gson.fromJson(responseJson, CsGetHotSearchWordResponse.class);
            if (status == 0) {
                List<String> word = response.getWords();
                List<String> wordColor = response.getColors();
                // Both lists are stored as received and may be null. On failure STATUS_MESSAGE
                // holds the exception text.
                paraMap.put("WORD", word);
                paraMap.put("WORD_COLOR", wordColor);

            }
        } catch (Exception e) {
            e.printStackTrace();
            paraMap.put("STATUS_MESSAGE", e.toString());
        }

        return paraMap;
    }
}
