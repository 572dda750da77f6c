/*
 * Pages through the comments on a product. buildRequest copies the merchant and product ids,
 * START_INDEX, PAGE_SIZE and NEED_TOTAL_COUNT from the map into the request with no defaults and
 * serializes it with Gson. parseResponse needs STATUS already in the map. On status 0 it stores
 * the converted comment list and the paging fields HAS_MORE, START_INDEX and TOTAL_COUNT. On any
 * other status it stores the server's error text as STATUS_MESSAGE.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsGetProductCommentRequest;
import com.fennetor.protocol.CsGetProductCommentResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.Map;

public class ProductCommentTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetProductComment;
	public static  ProductCommentTask instance8=null;
    /**
     * Returns the shared instance kept in instance8, creating it on the first call.
     */
    public static ProductCommentTask getLongitude() {
        if (instance8 == null) {
        	instance8 = new ProductCommentTask();
       }
      return instance8;
    }
    /**
     * 根据外部参数将请求数据组装起来
     */
    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetProductCommentRequest request = new CsGetProductCommentRequest();

        Long merchantId = (Long) paraMap.get("MERCHANT_ID");
        Long productId = (Long) paraMap.get("PRODUCT_ID");
        // Absent keys cast to null here, and no default page position or size is put in their
        // place.
        Integer startIndex = (Integer) paraMap.get("START_INDEX");
        Integer pageSize = (Integer) paraMap.get("PAGE_SIZE");
        Boolean needTotalCount = (Boolean) paraMap.get("NEED_TOTAL_COUNT");

        request.setMerchantId(merchantId);
        request.setProductId(productId);
        request.setStartIndex(startIndex);
        request.setPageSize(pageSize);
        request.setNeedTotalCount(needTotalCount);

        Gson gson = new Gson();
        String userJson = gson.toJson(request, CsGetProductCommentRequest.class);
        return userJson;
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
            CsGetProductCommentResponse response = gson.fromJson(responseJson, CsGetProductCommentResponse.class);
            if (status == 0) {

               paraMap.put("PRODUCT_COMMENTS", CommerceDataConverter.convertProductCommentList(response.getComments()));

               paraMap.put("HAS_MORE", response.getHasMore());
               // This overwrites the START_INDEX that buildRequest reads, so building the next
               // request from the same map sends the value the server returned.
               paraMap.put("START_INDEX", response.getStartIndex());
               paraMap.put("TOTAL_COUNT", response.getTotalCount());

           } else {
                // The error text comes from the parsed reply, so this branch also needs the JSON
                // to parse; otherwise no message is set.
                paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
            }

        } catch (Exception e) {
            // Failures are only printed, and the map keeps the entries written before the failure.
            e.printStackTrace();
        }

        return paraMap;
    }

}
