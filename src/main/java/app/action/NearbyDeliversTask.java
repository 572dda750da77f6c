/*
 * Asks for delivery riders near a coordinate and turns the reply into local DeliverUser objects.
 * buildRequest copies the LATITUDE and LONGITUDE Doubles from the map into the request and
 * serializes it with Gson. parseResponse needs an Integer STATUS already in the map and
 * deserializes the reply. When STATUS is 0 it stores the converted riders under resultKey and the
 * server's count under TOTAL_COUNT. convertDeliver does the conversion of each rider.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsDeliverUser;
import com.fennetor.protocol.CsGetNearbyDeliversRequest;
import com.fennetor.protocol.CsGetNearbyDeliversResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.DeliverUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取附近骑手信息请求
 */
public class NearbyDeliversTask extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.GetNearbyDelivers;

    //特定参数名
    public static String resultKey = "nearbyDelivers";

    public static NearbyDeliversTask instance3;

    /**
     * Returns the single instance kept in instance3, creating it on the first call.
     */
    public static NearbyDeliversTask getApiVersion() {

        if (instance3 == null) {
            instance3 = new NearbyDeliversTask();
        }

        return instance3;
    }

    /**
     * 根据外部参数将请求数据组装起来
     */
    @Override
    public String buildRequest(Map<String, Object> paraMap) {
        CsGetNearbyDeliversRequest request = new CsGetNearbyDeliversRequest();

        // Both coordinates are cast from the map with no null check or default.
        request.setLatitude((Double) paraMap.get("LATITUDE"));
        // 经度
        request.setLongitude((Double) paraMap.get("LONGITUDE"));

        Gson gson = new Gson();
        String json = gson.toJson(request, CsGetNearbyDeliversRequest.class);
        return json;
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
            CsGetNearbyDeliversResponse response = gson.fromJson(responseJson, CsGetNearbyDeliversResponse.class);
            if (status == 0) {
                // The list starts empty, so a reply with a null or empty rider list still gives
                // the caller an empty list under resultKey rather than no entry.
                List<DeliverUser> deliverUsers = new ArrayList<>();
                List<CsDeliverUser> delivers = response.getDelivers();

                if (delivers != null && delivers.size() > 0) {
                    for (CsDeliverUser csDeliverUser : delivers) {
                        deliverUsers.add(convertDeliver(csDeliverUser));
                    }
                }

                paraMap.put(resultKey, deliverUsers);

                // TOTAL_COUNT is the server's value as sent and is not derived from the size of
                // the list above.
                paraMap.put("TOTAL_COUNT", response.getTotalCount());
            }

        } catch (Exception e) {
            // Parse or conversion failures are only printed; the map comes back with whatever
            // entries were put before the failure, and no STATUS_MESSAGE is set.
            e.printStackTrace();
        }

        return paraMap;
    }

    /**
     * 将csDeliver对象转化为DeliverUser
     * CsDeliverUser csDeliverUser
     * @return DeliverUser deliverUser
     */
    public final DeliverUser convertDeliver(CsDeliverUser csDeliverUser) {
        // Copies only latitude, longitude and map icon URL into a new DeliverUser; no other field
        // of the protocol object is carried over. The argument's getters are called directly, so
        // it must not be null.
        DeliverUser deliverUser = new DeliverUser();
        deliverUser.setLatitude(csDeliverUser.getLatitude());
        deliverUser.setLongitude(csDeliverUser.getLongitude());
        deliverUser.setMapIconUrl(csDeliverUser.getMapIconUrl());
        return deliverUser;
    }

}
