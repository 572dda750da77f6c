/*
 * Fetches a page of the user's favorite products and stores them, converted through
 * CommerceDataConverter, in the caller's parameter map under PRODUCT. buildRequest must run with
 * USER_ID, PAGE_SIZE and START_INDEX in the map, and parseResponse needs the STATUS of the call in
 * that same map. getInstance serves one shared object.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetFavoriteProductRequest;
import com.fennetor.protocol.CsGetFavoriteProductResponse;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetFavoriteProductAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetFavoriteProduct;
    public static GetFavoriteProductAction instance = null;

    public static GetFavoriteProductAction getInstance() {
        if (null == GetFavoriteProductAction.instance) {
            GetFavoriteProductAction.instance = new GetFavoriteProductAction();
        }
        return GetFavoriteProductAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsGetFavoriteProductRequest request = new CsGetFavoriteProductRequest();
        Long userId = (Long) params.get("USER_ID");
        int pageSize = (Integer) params.get("PAGE_SIZE");
        // PAGE_SIZE and START_INDEX are both unboxed from Integer, so a missing value for either
        // key throws NullPointerException before any JSON is built.
        int sIndex = (Integer) params.get("START_INDEX");
        request.setUserId(userId);
        request.setPageSize(pageSize);
        request.setStartIndex(sIndex);
        Gson gson = new Gson();
        return gson.toJson(request, CsGetFavoriteProductRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return GetFavoriteProductAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // STATUS decides the branch: 0 stores products and paging data, and any other value stores
        // the server's error message.
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsGetFavoriteProductResponse respons = gson.fromJson(json,
                    CsGetFavoriteProductResponse.class);
            if (status == 0) {
                List<Object> products = new ArrayList<Object>();
                List<CsProduct> csProducts = respons.getProducts();
                // If the server sends no product list, PRODUCT is left as it was, while
                // START_INDEX is still updated.
                if (null != csProducts) {
                    for (CsProduct csProduct : csProducts) {
                        Object product = CommerceDataConverter
                                .convert(csProduct);
                        products.add(product);
                    }
                    // The key is the singular PRODUCT even though it holds a list.
                    params.put("PRODUCT", products);
                }
                params.put("START_INDEX", respons.getStartIndex());
                if (respons.getHasMore() != null)
                    params.put("HAS_MORE", respons.getHasMore());

            } else
                params.put("STATUS_MESSAGE", respons.getErrorMessage());
        } catch (Exception ex) {
            // Failures are wrapped without printing, and keys put before the failure stay in the
            // map.
            throw new RuntimeException(ex);
        }
        return params;
    }

}
