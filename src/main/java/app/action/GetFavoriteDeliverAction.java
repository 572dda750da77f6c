/*
 * Requests one page of the user's favorite deliver users and converts the answer into client
 * objects placed back into the caller's parameter map. buildRequest reads the user, page size and
 * start index from the map. parseResponse reads STATUS from the same map and uses it to decide
 * whether to store the converted list and paging data or the server's error message. getInstance
 * hands out one shared object.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsGetFavoriteDeliverRequest;
import com.fennetor.protocol.CsGetFavoriteDeliverResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetFavoriteDeliverAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetFavoriteDeliver;
    /**
     * Created by the first getInstance call and reused after that; because it is public, assigning
     * it changes what later getInstance calls return.
     */
    public static GetFavoriteDeliverAction instance = null;

    public static GetFavoriteDeliverAction getInstance() {
        if (null == GetFavoriteDeliverAction.instance) {
            GetFavoriteDeliverAction.instance = new GetFavoriteDeliverAction();
        }
        return GetFavoriteDeliverAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsGetFavoriteDeliverRequest request = new CsGetFavoriteDeliverRequest();
        Long userId = (Long) params.get("USER_ID");
        Integer pageSize = (Integer) params.get("PAGE_SIZE");
        // START_INDEX must be stored as a Long here; an Integer value makes this cast throw
        // ClassCastException.
        Long sIndex = (Long) params.get("START_INDEX");
        request.setUserId(userId);
        request.setPageSize(pageSize);
        request.setStartIndex(sIndex);

        Gson gson = new Gson();
        return gson.toJson(request, CsGetFavoriteDeliverRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return GetFavoriteDeliverAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // STATUS must be present as an Integer; a missing value fails on unboxing before the try
        // block.
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsGetFavoriteDeliverResponse respons = gson.fromJson(json,
                    CsGetFavoriteDeliverResponse.class);
            if (status == 0) {
                List<Object> deliverUsers = new ArrayList<Object>();
                List<CsDeliverUser> csDeliverUsers = respons.getDeliverUsers();
                // DELIVER_USERS is only put when the server sent a list, so an absent list leaves
                // any earlier value in the map untouched, while an empty list stores an empty
                // list.
                if (null != csDeliverUsers) {
                    for (CsDeliverUser csDeliver : csDeliverUsers) {
                        Object deliver = UserDataConverter.convert(csDeliver);
                        deliverUsers.add(deliver);
                    }
                    params.put("DELIVER_USERS", deliverUsers);
                }
                // The server's start index replaces the one that was sent, and HAS_MORE is only
                // updated when the server includes it.
                params.put("START_INDEX", respons.getStartIndex());
                if (respons.getHasMore() != null)
                    params.put("HAS_MORE", respons.getHasMore());

            } else
                params.put("STATUS_MESSAGE", respons.getErrorMessage());
        } catch (Exception ex) {
            // After an exception, keys already put stay in params and the failure goes to the caller.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        return params;
    }

}
