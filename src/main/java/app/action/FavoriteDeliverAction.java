/*
 * Builds and reads the JSON messages for the ManageFavoriteDeliver protocol action. buildRequest
 * takes the operation, user id and deliver id from a parameter map under fixed keys and serializes
 * them with Gson. parseResponse relies on a STATUS value the caller has already put into the out
 * map, and copies the server's error message into STATUS_MESSAGE only when that status is nonzero.
 * Callers share one instance through getInstance.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.fennetor.protocol.CsManageFavoriteDeliverResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

public class FavoriteDeliverAction extends ProtocolAction {

    public static FavoriteDeliverAction instance = null;

    public static final CsRequest.ActionType actionType =
            CsRequest.ActionType.ManageFavoriteDeliver;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FavoriteDeliverAction getInstance() {
        if (instance == null) {
            instance = new FavoriteDeliverAction();
        }
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> parameter) {
        CsManageFavoriteDeliverRequest request = new CsManageFavoriteDeliverRequest();
        // Each cast requires the map value to have exactly this type, so an Integer user id here
        // throws ClassCastException; a missing key just leaves that request field null.
        CsManageFavoriteDeliverRequest.Operation operation = (CsManageFavoriteDeliverRequest.Operation) parameter.get("PARA_OPERATION");
        Long userId = (Long)parameter.get("USER_ID");
        Integer deliverId =(Integer) parameter.get("DELIVER_USER_ID");
        request.setOperation(operation);
        request.setUserId(userId);
        request.setDeliverId(deliverId);
        return new Gson().toJson(request, CsManageFavoriteDeliverRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String responseString, Map<String, Object> out) {
        // STATUS must already be in the map; unboxing a missing value throws NullPointerException
        // here, outside the try block.
        int status = (Integer)out.get("STATUS");
        try {
            CsManageFavoriteDeliverResponse response = new Gson().fromJson(responseString, CsManageFavoriteDeliverResponse.class);

            // A status of 0 means success, so only failed calls get a message, for example status
            // 3 puts the response's errorMessage under STATUS_MESSAGE.
            if (status != 0) {
                out.put("STATUS_MESSAGE", response.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return out;
    }

}
