/*
 * Sends the startup request identifying the running app and its logged-in account, then spreads
 * the server's startup configuration across the caller's parameter map. buildRequest sets each id
 * or version only when the map holds it, but it always needs TYPE. parseResponse reads STATUS from
 * the same map; on success it stores the converted user, deliver user, merchant and pending
 * comment order alongside dozens of raw configuration values, and otherwise it stores the error
 * message. Errors while parsing are printed and the partly filled map is returned.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsStartupRequest;
import com.fennetor.protocol.CsStartupResponse;
import com.fennetor.protocol.CsUser;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.Map;

public class StartupAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.Startup;
    /**
     * Filled by the first getInstance call; because it is public and non-final, it can be
     * reassigned from outside.
     */
    public static StartupAction instance = null;

    public static StartupAction getInstance() {
        if (null == StartupAction.instance) {
            StartupAction.instance = new StartupAction();
        }
        return StartupAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsStartupRequest request = new CsStartupRequest();
        // User, deliver user, merchant and version code are each optional, and a missing key
        // leaves that request field at its default.
        Long userId = (Long) params.get("USER_ID");
        if (null != userId)
            request.setUserId(userId);
        Integer deliverId = (Integer) params.get("DELIVER_USER_ID");
        if (null != deliverId)
            request.setDeliverUserId(deliverId);
        Long merchantId = (Long) params.get("MERCHANT_ID");
        if (null != merchantId)
            request.setMerchantId(merchantId);
        String versionCode = (String) params.get("VERSION_CODE");
        if (null != versionCode)
            request.setVersionCode(versionCode);
        // TYPE has no null check, so a missing key fails on unboxing. 1 maps to Customer, 2 to
        // Deliver and 3 to Merchant, and other values send no type.
        Byte userType = (Byte) params.get("TYPE");
        if (userType == 1)
            request.setType(CsStartupRequest.Type.Customer);
        else if (userType == 2)
            request.setType(CsStartupRequest.Type.Deliver);
        else if (userType == 3)
            request.setType(CsStartupRequest.Type.Merchant);
        Gson gson = new Gson();
        return gson.toJson(request, CsStartupRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return StartupAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // STATUS is unboxed outside the try, so a missing value reaches the caller as an
        // exception, while parse errors below do not.
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsStartupResponse respons = gson.fromJson(json,
                    CsStartupResponse.class);
            if (status == 0) {
                // The three account objects are converted and stored only when present, so absent
                // ones leave their keys unset.
                CsUser csUser = respons.getUser();
                if (null != csUser)
                    params.put("USER", UserDataConverter.convert(csUser));
                CsDeliverUser csDeliverUser = respons.getDeliverUser();
                if (null != csDeliverUser)
                    params.put("DELIVER_USER",
                            UserDataConverter.convert(csDeliverUser));
                CsMerchant cMerchant = respons.getMerchant();
                if (null != cMerchant)
                    params.put("MERCHANT",
                            UserDataConverter.convert(cMerchant));
                // From here on, values are copied without null checks, so a field the server left
                // out is stored as whatever its getter returns. Key names mix bare names and PARA_
                // prefixes and must be read exactly as written here.
                params.put("CITY_LIST", respons.getCityList());
                params.put("CITYS", respons.getCitys());
                params.put("PARA_TAB_BAR_LIST", respons.getTabbarList());
                params.put("PARA_VEHICLE_LIST", respons.getVehicleList());
                params.put("TEXT", respons.getText());
                params.put("DAIGOU_SEARCH_HINNT", respons.getDaigouSearchHint());
                params.put("CUSTOMER_PHONE", respons.getCustomerPhoneNumber());
                params.put("DELIVER_PHONE", respons.getDeliverPhoneNumber());
                params.put("MERCHANT_PHONE", respons.getMerchantPhoneNumber());
                params.put("GPS_INTERVAL", respons.getGpsTimeInterval());
                // The access token is passed on as received and is kept nowhere else in this class
                // besides the map.
                params.put("ACCESS_TOKEN", respons.getAccessToken());
                params.put("START_TIME", respons.getStartTime());
                params.put("END_TIME", respons.getEndTime());
                params.put("SPLASH_DURATION", respons.getSplashDuration());
                params.put("SPLASH_IMAGE_URL", respons.getSplashImageUrl());
                params.put("TODAY_ORDER_NUMBER", respons.getTodayOrderNumber());
                params.put("TODAY_OUTCOME", respons.getTodayOutcome());
                params.put("BASK_ORDER_HINT", respons.getBaskOrderHint());
                params.put("PARA_LATEST_APP_VERSION",
                        respons.getLatestAppVersion());
                params.put("PARA_UPDATE_INFO", respons.getUpdateInfo());
                params.put("PARA_IS_FORCE_UPDATE", respons.getIsForceUpdate());
                params.put("PARA_UPDATE_APP_URL", respons.getUpdateAppUrl());
                params.put("PARA_UPDATE_APP_TYPE", respons.getUpdateAppType());
                params.put("PARA_MERCHANT_BILL_URL",
                        respons.getMerchantBillUrl());
                params.put("PARA_ISSUPPORTKFW", respons.getIsSupportKfw());
                params.put("PARA_MT_ORDER_NUM", respons.getMtOrderNums());
                params.put("PARA_REJECT_PAI_DAN_ORDER_TIP",
                        respons.getRejectPaidanOrderTip());

                // Only the pending comment order goes through CommerceDataConverter, and only when
                // the server sent one.
                CsOrder pendingCommentOrder = respons.getPendingCommentOrder();
                if (null != pendingCommentOrder)
                    params.put("PENDING_COMMENT_ORDER",
                            CommerceDataConverter.convert(pendingCommentOrder));
                params.put("PARA_TITLE_HINT", respons.getTitleHint());
                params.put("PARA_ORDER_TYPES_STRING", respons.getOrderTypes());
                params.put("PARA_IS_NOT_FIND_ADDRESS_ENABLE",
                        respons.getIsNotFindAddressEnable());
                params.put("PARA_CONSULT_TIP", respons.getConsultTip());
                params.put("PARA_PRODUCT_ADDRESS_LIST_TIP",
                        respons.getProductAddressListTip());
                params.put("PARA_PRODUCT_ADDRESS_LIST_KEYS",
                        respons.getProductAddressListKeys());
                params.put("PARA_START_UP_ACTIVITY_URL",
                        respons.getActivityUrl());
                params.put("PARA_ACTIVITY_POP_CYCLE",
                        respons.getActivityPopCycle());
                params.put("PARA_SUI_YI_GOU_SEARCH_HINT",
                        respons.getSuiyigouSearchHint());
                params.put("PARA_RECHARGE_TIP",
                        respons.getRechargeTip());
                params.put("PARA_SPLASH_LINK_URL",
                        respons.getSplashLinkUrl());
                params.put("PARA_EDUCATION_OPS",
                        respons.getEducationOps());
                params.put("PARA_SKILL_TAGS_OPS",
                        respons.getSkillTagsOps());
                params.put("PARA_WORK_OPS",
                        respons.getWorkOps());
                params.put("PARA_SHARE_COVER_IMAGE_URL",
                        respons.getShareCoverImageUrl());
                params.put("PARA_RETURN_HOMETOWN_URL",
                        respons.getReturnHomeTownUrl());
                // The whole parsed response is also kept under the key response, for readers that
                // need a field not copied above.
                params.put("response", respons);
            } else
                params.put("STATUS_MESSAGE", respons.getErrorMessage());
        } catch (Exception ex) {
            // An exception partway through leaves the keys put so far in the map, and the map is
            // still returned; with a non-zero status, only STATUS_MESSAGE can have been added.
            ex.printStackTrace();
        }
        return params;
    }

}
