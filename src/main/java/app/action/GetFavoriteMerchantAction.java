/*
 * Fetches a page of the user's favorite merchants. buildRequest serialises the user id, page size
 * and start index from the parameter map into the request JSON. parseResponse, guided by the
 * STATUS value already in that map, converts each returned merchant and writes MERCHANTS,
 * START_INDEX and HAS_MORE, or STATUS_MESSAGE on failure. One shared instance is served by
 * getInstance.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetFavoriteMerchantRequest;
import com.fennetor.protocol.CsGetFavoriteMerchantResponse;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetFavoriteMerchantAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetFavoriteMerchant;
    public static GetFavoriteMerchantAction instance = null;

    public static GetFavoriteMerchantAction getInstance() {
        if (null == GetFavoriteMerchantAction.instance) {
            GetFavoriteMerchantAction.instance = new GetFavoriteMerchantAction();
        }
        return GetFavoriteMerchantAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsGetFavoriteMerchantRequest request = new CsGetFavoriteMerchantRequest();
        Long userId = (Long) params.get("USER_ID");
        // PAGE_SIZE is unboxed to int, so it must be present; a null value throws
        // NullPointerException.
        int pageSize = (Integer) params.get("PAGE_SIZE");
        // Unlike the favorite deliver request, START_INDEX is read as an Integer and widened to
        // Long; for example, 20 becomes 20L.
        Long sIndex = new Long((Integer) params.get("START_INDEX"));
        request.setUserId(userId);
        request.setPageSize(pageSize);
        request.setStartIndex(sIndex);

        Gson gson = new Gson();
        return gson.toJson(request, CsGetFavoriteMerchantRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return GetFavoriteMerchantAction.actionType;

    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // A missing STATUS fails on unboxing before the try, so it is not wrapped in
        // RuntimeException.
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsGetFavoriteMerchantResponse respons = gson.fromJson(json,
                    CsGetFavoriteMerchantResponse.class);
            if (status == 0) {
                List<Object> merchants = new ArrayList<Object>();
                List<CsMerchant> csMerchants = respons.getMerchants();
                // MERCHANTS is written only when the server returned a list, and each entry is
                // converted in server order.
                if (null != csMerchants) {
                    for (CsMerchant csMerchant : csMerchants) {
                        Object merchant = UserDataConverter.convert(csMerchant);
                        merchants.add(merchant);
                    }
                    params.put("MERCHANTS", merchants);
                }
                // START_INDEX is overwritten with the server's value, and HAS_MORE is written only
                // when the server sent it.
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
