/*
 * Fetches a profile for a customer user, a delivery user, or both. buildRequest sets only the ids
 * present in the map, USER_ID as a Long and DELIVER_USER_ID as an Integer, and serializes the
 * request with Gson. parseResponse needs STATUS already in the map. On status 0 it writes each
 * converted user object, URL or list only when the reply contains it; on error it stores the
 * server message. The keys it writes include USER, DELIVER_USER, MERCHANT_URL, CREDIT_SHOP_URL and
 * several PARA_ entries.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsGetUserProfileRequest;
import com.fennetor.protocol.CsGetUserProfileResponse;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsUser;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.List;
import java.util.Map;

public class UserProfileTask extends ProtocolAction {
	public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetUserProfile;
	public static  UserProfileTask instance2 = null;
    /**
     * Returns the shared instance kept in instance2, creating it on the first call.
     */
    public static UserProfileTask getLongitude() {
        if (instance2 == null) {
        	instance2 = new UserProfileTask();
       }
      return instance2;
    }

    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetUserProfileRequest request = new CsGetUserProfileRequest();

        Long userId = (Long) paraMap.get("USER_ID");
        if (userId != null) {
            request.setUserId(userId);
        }

        // Both ids can be sent together; when neither is present, the request carries no id.
        Integer deliverUserId = (Integer) paraMap.get("DELIVER_USER_ID");
        if (deliverUserId != null) {
            request.setDeliverUserId(deliverUserId);
        }

        return new Gson().toJson(request, CsGetUserProfileRequest.class);

    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json, Map<String, Object> paraMap) {
        int status = (Integer) paraMap.get("STATUS");
        try {
            Gson gson = new Gson();
            CsGetUserProfileResponse response = gson.fromJson(json, CsGetUserProfileResponse.class);
            if (status == 0) {

                //获取CsUser对象
                CsUser csUser = response.getUser();
                // Because only non-null values are written, a map reused from an earlier call
                // keeps its previous USER or DELIVER_USER when the new reply leaves one out.
                if (csUser != null) {
                	paraMap.put("USER", UserDataConverter.convert(csUser));
                }

                //获取CsDeliverUser对象
                CsDeliverUser csDeliverUser = response.getDeliverUser();
                if (csDeliverUser != null) {
                	paraMap.put("DELIVER_USER", UserDataConverter.convert(csDeliverUser));
                }

                //获取页面 url
                String url = response.getMerchantUrl();
                if (url != null) {
                	paraMap.put("MERCHANT_URL", url);
                }
                // The url variable is reused for the second URL, and each value gets its own null
                // check before it is stored.
                url = response.getCreditShopUrl();
                if (url != null) {
                	paraMap.put("CREDIT_SHOP_URL", url);
                }

                //获取ExtraOrderInfo列表
                List<String> extraOrderInfoList = response.getExtraOrderInfos();
                // An empty list is treated like a missing one and is not stored, so
                // PARA_EXTRA_ORDER_INFOS is either absent or non-empty.
                if (extraOrderInfoList != null && !extraOrderInfoList.isEmpty() ) {
                	paraMap.put("PARA_EXTRA_ORDER_INFOS", extraOrderInfoList);
               }
                String vipPrivilegeRuleUrl = response.getVipPrivilegeRuleUrl();
                if(vipPrivilegeRuleUrl != null){
                	paraMap.put("PARA_VIP_PRIVILEGE_RULE_URL", vipPrivilegeRuleUrl);
               }
                String upgradeVipLevelUrl = response.getUpgradeVipLevelUrl();
                if (upgradeVipLevelUrl != null) {
                	paraMap.put("PARA_UPGRADE_VIP_LEVEL_URL", upgradeVipLevelUrl);
                }
                String insuranceUrl = response.getInsuranceUrl();
                if (insuranceUrl != null) {
                	paraMap.put("PARA_INSURANCE_URL", insuranceUrl);
                }
            } else {
                // The error text is taken from the parsed reply, so it is set only when the JSON
                // parsed.
                paraMap.put("STATUS_MESSAGE", response.getErrorMessage());
            }
        } catch (Exception e) {
            // Failures are only printed; keys written before the failure stay in the map.
            e.printStackTrace();
        }
        return paraMap;
    }

}
