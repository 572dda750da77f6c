/*
 * Searches products by user, community, merchant, tag, name, county and position, with paging, and
 * converts the reply into the app's Product objects. The flat product list goes to PRODUCT.
 * Products grouped under string keys in the reply go to MAP_PRODUCT_TAGS, with each list converted
 * item by item. Merchant data, tags, notice and paging state are copied through unchanged. STATUS,
 * set in the map before parsing, decides between these results and the error message.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsProductSearchRequest;
import com.fennetor.protocol.CsProductSearchResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchAction extends ProtocolAction {

    public final static CsRequest.ActionType actionType = CsRequest.ActionType.ProductSearch;

    public static ProductSearchAction instance = null;

    public static ProductSearchAction getInstance() {
        if (instance == null) {
            instance = new ProductSearchAction();
        }
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsProductSearchRequest productSearchRequest = new CsProductSearchRequest();
        Long userId = (Long) params.get("USER_ID");
        Long communityId = (Long) params.get("COMMUNITY_ID");
        // The paging values stay boxed, so absent ones are sent as null instead of failing on
        // unboxing.
        Integer pageSize = (Integer) params.get("PAGE_SIZE");
        Integer startIndex = (Integer) params.get("START_INDEX");
        String url = (String) params.get("URL");
        Long merchantId = (Long) params.get("MERCHANT_ID");
        String tag = (String) params.get("MERCHANTS_TAG");
        String name = (String) params.get("NAME");
        Double latitude = (Double) params.get("LATITUDE");
        Double longitude = (Double) params.get("LONGITUDE");
        String county = (String) params.get("COUNTY");

        productSearchRequest.setUserId(userId);
        productSearchRequest.setCommunityId(communityId);
        productSearchRequest.setStartIndex(startIndex);
        productSearchRequest.setPageSize(pageSize);
        productSearchRequest.setParamUrl(url);
        productSearchRequest.setMerchantId(merchantId);
        productSearchRequest.setTag(tag);
        productSearchRequest.setName(name);
        // These conditionals pass each value through unchanged in both cases.
        productSearchRequest.setLongitude(longitude == null ? null : longitude);
        productSearchRequest.setLatitude(latitude == null ? null : latitude);
        productSearchRequest.setCounty(county == null ? null : county);
        Gson gson = new Gson();

        return gson.toJson(productSearchRequest, CsProductSearchRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> parseResponse(String jsonString,
                                             Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsProductSearchResponse resp = gson.fromJson(jsonString, CsProductSearchResponse.class);
            if (status == 0) {
                // On success PRODUCT is always set, and it is an empty list when the reply has no
                // products.
                List<Product> products = new ArrayList<Product>();
                List<CsProduct> csProducts = resp.getProducts();

                if (csProducts != null) {
                    for (CsProduct csProduct : csProducts) {
                        products.add(CommerceDataConverter.convert(csProduct));
                    }
                }
                params.put("PRODUCT", products);
                // HAS_MORE is written only when the reply has it, so an earlier value otherwise
                // remains.
                if (resp.getHasMore() != null) {
                    params.put("HAS_MORE", resp.getHasMore());
                }
                params.put("START_INDEX", resp.getStartIndex());
                params.put("NOTICE", resp.getNotice());
                params.put("MERCHANT_TAGS", resp.getTags());
                params.put("MERCHANT_ID", resp.getMerchantId());
                params.put("MERCHANT", resp.getMerchant());
                Map<String, List<CsProduct>> mMerchantProducts = resp.getmProducts();
                // For example, {"A": [p1, p2]} becomes {"A": [Product1, Product2]} under the same
                // keys. Each list is looped over directly, so a null list throws and the catch
                // below ends parsing.
                Map<String, List<Product>> mProducts = new HashMap<String, List<Product>>();
                if (mMerchantProducts != null) {
                    for (Map.Entry<String, List<CsProduct>> entry : mMerchantProducts.entrySet()) {
                        String key = entry.getKey();
                        List<CsProduct> tmpCsProducts = entry.getValue();
                        List<Product> tmpProducts = new ArrayList<Product>();
                        for (CsProduct csProduct : tmpCsProducts) {
                            tmpProducts.add(CommerceDataConverter.convert(csProduct));
                        }
                        mProducts.put(key, tmpProducts);
                    }
                    // MAP_PRODUCT_TAGS is put only when the reply includes the grouped map.
                    params.put("MAP_PRODUCT_TAGS", mProducts);
                }
            } else {
                params.put("STATUS_MESSAGE", resp.getErrorMessage());
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, and keys already put remain in the map.
            e.printStackTrace();

        }

        return params;
    }

}
