/*
 * Prepares the quote step before a purchase. buildRequest wraps the single Order under
 * COMMERCE_ORDER into a one-element order list, together with the user, position and insurance
 * flag. parseResponse spreads the reply's delivery, payment, coupon and activity data over many
 * map keys. Pay ways arrive as a comma-separated string and become a byte array, while coupons and
 * activity products are converted to app types. On failure it stores ERROR_CODE and ERROR_MESSAGE
 * as separate keys.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsPrePurchaseRequest;
import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrePurchaseAction extends ProtocolAction {

    public final static CsRequest.ActionType actionType = CsRequest.ActionType.PrePurchase;
    public static PrePurchaseAction instance = null;

    public static PrePurchaseAction getInstance() {
        if (instance == null) {
            instance = new PrePurchaseAction();
        }
        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsPrePurchaseRequest prePurchase = new CsPrePurchaseRequest();
        List<CsOrder> orders = new ArrayList<CsOrder>();
        Long user = (Long) params.get("USER_ID");
        Double latitude = (Double) params.get("LATITUDE");
        Double longitude = (Double) params.get("LONGITUDE");
        // Starts as false. A value that is not a Boolean fails the cast, is caught, and false is
        // kept. An absent key yields null.
        Boolean isBuyDeliverInsurance = false;
        try {
            isBuyDeliverInsurance = (Boolean) params.get("PARA_IS_INSURANCE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        prePurchase.setUserId(user);
        prePurchase.setLatitude(latitude);
        prePurchase.setLongitude(longitude);
        prePurchase.setIsBuyDeliverInsurance(isBuyDeliverInsurance);


        // Each request always carries exactly one order, converted from the app's Order type.
        orders.add(CommerceDataConverter.convert((Order) params.get("COMMERCE_ORDER")));
        prePurchase.setOrders(orders);

        Gson gson = new Gson();
        String js = gson.toJson(prePurchase, CsPrePurchaseRequest.class);
        return js;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> parseResponse(String jsonString, Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsPrePurchaseResponse resp = gson.fromJson(jsonString,
                    CsPrePurchaseResponse.class);
            if (status == 0) {
                params.put("DELIVER_MONEY", resp.getDeliverMoney());
                Double latitude = resp.getDestLatitude();
                Double longitude = resp.getDestLongitude();
                params.put("DEST_LATITUDE", latitude);
                params.put("DEST_LONGITUDE", longitude);
                // Two distances are stored: DELIVER_DISTANCE comes from getDistance and DISTANCE
                // comes from getDeliverDistance.
                params.put("DELIVER_DISTANCE", resp.getDistance());
                params.put("PARA_MAX_PURCHASE_DISTANCE", resp.getMaxPurchaseDistance());
                params.put("DISTANCE", resp.getDeliverDistance());
                params.put("DELIVER_NOTE", resp.getDeliverNote());
                params.put("DATE_PERIODS", resp.getDatePeriods());
                params.put("TIME_PERIODS", resp.getTimePeriods());
                params.put("PARA_INSURANCE_FEE", resp.getDeliverInsuranceFee());
                params.put("PARA_PREMIUM", resp.getPremium());

                // For example, "1,3" becomes the bytes {1, 3}. Each part is parsed as a decimal
                // byte, so it must lie in -128..127 and contain no spaces. A bad part throws
                // NumberFormatException, which the catch below swallows, and every later key, from
                // CREDIT onward, is then never stored. A null or empty string leaves PAY_WAYS
                // unset.
                String payWaysStr = resp.getPayWays();
                if (payWaysStr != null && payWaysStr.length() > 0) {
                    String[] payWays = payWaysStr.split(",");
                    byte[] payWaysInt = new byte[payWays.length];
                    for (int i = 0; i < payWays.length; i++) {
                        payWaysInt[i] = new Byte(payWays[i]);
                    }
                    params.put("PAY_WAYS", payWaysInt);
                }


                params.put("CREDIT", resp.getCredit());
                params.put("MONEY", resp.getMoney());
                List<CsCoupon> coupons = resp.getCoupons();
                // COUPONS is put only when the list is non-empty, so callers see no key, not an
                // empty list.
                if (coupons != null && coupons.size() > 0) {
                    List<Object> myCoupons = new ArrayList<Object>();
                    for (CsCoupon coupon : coupons) {
                        myCoupons.add(CommerceDataConverter.convert(coupon));
                    }
                    params.put("COUPONS", myCoupons);
                }
                params.put("COMMENT_OPTIONS", resp.getCommentOptions());
                params.put("BASK_ORDER_HINT", resp.getRemarkHintText());

                Map<Long, Float> activityMoneys = resp.getActivityMoneys();
                if (activityMoneys != null) {
                    // Activity amounts are stored as the reply's map, keyed by the same Long ids.
                    params.put("ACTIVITY_MONEYS", activityMoneys);
                }
                Map<Long, CsProduct> activityProducts = resp.getActivityProducts();
                if (activityProducts != null) {
                    // The products are rebuilt under the same Long keys, with each value converted
                    // to the app's Product.
                    Map<Long, Product> products = new HashMap<Long, Product>();
                    for (Map.Entry<Long, CsProduct> entry : activityProducts.entrySet()) {
                        Product tmp = CommerceDataConverter.convert(entry.getValue());
                        products.put(entry.getKey(), tmp);
                    }
                    params.put("ACTIVITY_PRODUCTS", products);
                }
                params.put("DELIVER_FEE_RATE", resp.getDeliverFeeRate());
                params.put("DELIVER_FEE_RATE_NOTE", resp.getDeliverFeeRateNote());
                params.put("SUIYIGOU_TAGS", resp.getSuiyigouTags());
                params.put("PARA_DAISONG_TAGS", resp.getDaisongTags());
                // The unparsed reply is stored too, so fields not copied above can still be read.
                params.put("PARA_RESPONSE_JSON",jsonString);


            } else {
                // ERROR_CODE is unboxed to an int.
                params.put("ERROR_CODE", resp.getErrorCode().intValue());
                params.put("ERROR_MESSAGE", resp.getErrorMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
