/*
 * Builds the parameter strings for WeChat payments of several kinds (extra fee, tip, pay-order
 * detail, group order, order, recharge, reward and bargain) and opens WeChat's payment screen
 * through the open SDK. Each build method adds the same nine keys in one order and varies only the
 * body, the notify URL, the trade number and the fee. It then joins them into one name=value
 * string separated by '&'. Five builders form the trade number from the shared dateFormat day, an
 * underscore and an id. payWithWeChat stands apart: it takes prepay fields and a signature from
 * the caller, records the trade number on WXPayEntryActivity and sends the request, returning
 * false when WeChat is not installed.
 */
package app.pay.wx;

import android.app.Activity;

import com.fennetor.fruit.wxapi.WXPayEntryActivity;
import com.fennetor.protocol.CsBuyBargainOrder;
import com.fennetor.protocol.CsPayOrderDetail;
import com.fennetor.protocol.CsRechargeItem;
import com.welrotra.bean.H5PinTuanOrder;
import com.welrotra.datatype.commerce.Order;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core2.ServerSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeChatPay {
    /**
     * Each notify URL is built once, when the class loads, from ServerSettings.serverHost over
     * plain http, so a host change made after loading is not seen by these constants.
     */
    public static final String pintuanNotifyUrl = "http://" + ServerSettings.serverHost + "/cserver/updatePintuanWXTrade";
    public static final String rechargeNotifyUrl = "http://" + ServerSettings.serverHost + "/cserver/updateWXRechargeOrderV2";
    public static final String tipFeeNotifyUrl = "http://" + ServerSettings.serverHost + "/cserver/updateWXTipFeeV2";
    public static final String extraOutcomeNotifyUrl = "http://" + ServerSettings.serverHost + "/cserver/updateWXExtraOutcome";
    public static final String rewardNotifyUrl = "http://" + ServerSettings.serverHost + "/cserver/updateWXThanksReward";
    public static final String tradeNotifyUrl = "http://" + ServerSettings.serverHost + "/cserver/updateWXTradeV2";
    /**
     * Formats the current day as eight digits, the prefix of each date-based trade number; it is
     * static and shared by every builder.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Replaced with a new API instance on each payWithWeChat call and not read by the builders.
     */
    public static IWXAPI wxApi;

    /**
     * Builds the string for an extra payment by the user, with a fixed body and the extra-outcome
     * notify URL; id becomes the trade-number suffix and realOrderMoney is multiplied by 100 for
     * total_fee.
     */
    public static String buildExtraFeeParams(Long id, double realOrderMoney) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        // Keys are added in ascending alphabetical order, which the joined string keeps; a key
        // inserted out of place changes that order in the output.
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        nameValuePairs.add(new BasicNameValuePair("body", "用户额外付款"));
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", extraOutcomeNotifyUrl));
        // The trade number is the yyyyMMdd day, an underscore and the id, so id 42 gives eight
        // digits followed by _42; a null id gives the suffix null through string concatenation.
        String outTradeNumber = dateFormat.format(new Date()) + "_" + id;
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        // Math.round absorbs binary rounding: 19.99 * 100 evaluates to 1998.9999999999998, which
        // rounds to 1999, and the long result is held as a double and then cast to int for the
        // string.
        double realFee = Math.round(realOrderMoney * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        // Appends name=value& for each pair without URL-encoding, so values such as notify_url and
        // the body go into the string exactly as given.
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        // Drops the trailing '&'; the list always holds nine pairs here, so the builder is never
        // empty when it is cut.
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Same layout as buildExtraFeeParams, with its own fixed body, the tip notify URL and the tip
     * amount as total_fee; a tip of 5.5 gives total_fee 550.
     */
    public static String buildTipFeeParams(Integer id, double tip) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        nameValuePairs.add(new BasicNameValuePair("body", "加小费"));
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", tipFeeNotifyUrl));
        String outTradeNumber = dateFormat.format(new Date()) + "_" + id;
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        double realFee = Math.round(tip * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Takes the body, trade number and total fee exactly as payOrderDetail supplies them, and the
     * caller picks the notify URL; unlike the other builders, total_fee is not multiplied by 100
     * here, so the value is written as returned.
     */
    public static String buildDetailParams(CsPayOrderDetail payOrderDetail, String notifyUrl) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        nameValuePairs.add(new BasicNameValuePair("body", payOrderDetail.getBody()));
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", notifyUrl));
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", payOrderDetail.getOutTradeNumber()));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + payOrderDetail.getTotalFee()));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Builds the string for a group order, notified at pintuanNotifyUrl, with the fee taken from
     * getRealOrderMoney.
     */
    public static String buildPintuanParams(H5PinTuanOrder pinTuanOrder) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        // A null or positive type uses the pay description as body, while a type of zero or below
        // uses the comment; for example, type 0 sends the comment text.
        if (pinTuanOrder.getType() == null || pinTuanOrder.getType() > 0) {
            nameValuePairs.add(new BasicNameValuePair("body", pinTuanOrder.getPayDescription()));
        } else {
            nameValuePairs.add(new BasicNameValuePair("body", pinTuanOrder.getComment()));
        }
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", pintuanNotifyUrl));
        // The order id follows the day prefix, so id 7 gives eight digits followed by _7.
        String outTradeNumber = dateFormat.format(new Date()) + "_" + pinTuanOrder.getId();
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        double realFee = Math.round(pinTuanOrder.getRealOrderMoney() * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Follows the same body rule as buildPintuanParams, but is notified at tradeNotifyUrl and
     * charged getRealOrderMoneyWithVipPrice; 88.5 becomes total_fee 8850.
     */
    public static String buildOrderParams(Order order) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        if (order.getType() == null || order.getType() > 0) {
            nameValuePairs.add(new BasicNameValuePair("body", order.getPayDescription()));
        } else {
            nameValuePairs.add(new BasicNameValuePair("body", order.getComment()));
        }
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", tradeNotifyUrl));
        String outTradeNumber = dateFormat.format(new Date()) + "_" + order.getId();
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        double realFee = Math.round(order.getRealOrderMoneyWithVipPrice() * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }


    /**
     * Uses the item description as body and the item id after the day prefix, notified at
     * rechargeNotifyUrl.
     */
    public static String buildRechargeParams(CsRechargeItem item) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        nameValuePairs.add(new BasicNameValuePair("body", item.getDescription()));
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", rechargeNotifyUrl));
        String outTradeNumber = dateFormat.format(new Date()) + "_" + item.getId();
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        // The recharge money is read through doubleValue before scaling, so a recharge of 100
        // becomes total_fee 10000.
        double realFee = Math.round(item.getRechargeMoney().doubleValue() * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Takes only an amount, with the same fixed body text as buildTipFeeParams but notified at
     * rewardNotifyUrl; money 2 gives total_fee 200.
     */
    public static String buildRewardParams(double money) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        nameValuePairs.add(new BasicNameValuePair("body", "加小费"));
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", rewardNotifyUrl));
        // There is no id in this trade number, so the current time in milliseconds keeps each
        // reward's trade number distinct.
        String outTradeNumber = dateFormat.format(new Date()) + "_reward_" + System.currentTimeMillis();
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        double realFee = Math.round(money * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Uses the product name as body and shares tradeNotifyUrl with buildOrderParams; the fee is
     * getTotalMoney scaled by 100 and rounded like the others.
     */
    public static String buildBargainParams(CsBuyBargainOrder order) {
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("bank_type", "WX"));
        nameValuePairs.add(new BasicNameValuePair("body", order.getProductName()));
        nameValuePairs.add(new BasicNameValuePair("fee_type", "1"));
        nameValuePairs.add(new BasicNameValuePair("input_charset", "UTF-8"));
        nameValuePairs.add(new BasicNameValuePair("notify_url", tradeNotifyUrl));
        String outTradeNumber = null;
        nameValuePairs.add(new BasicNameValuePair("out_trade_no", outTradeNumber));
        nameValuePairs.add(new BasicNameValuePair("partner", "YOUR_PARTNER_ID"));
        nameValuePairs.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));
        double realFee = Math.round(order.getTotalMoney().doubleValue() * 100);
        nameValuePairs.add(new BasicNameValuePair("total_fee", "" + (int) realFee));
        StringBuilder bodyBuilder = new StringBuilder();
        for (int i = 0; i < nameValuePairs.size(); ++i) {
            bodyBuilder.append(nameValuePairs.get(i).getName());
            bodyBuilder.append('=');
            bodyBuilder.append(nameValuePairs.get(i).getValue());
            bodyBuilder.append('&');
        }
        return bodyBuilder.toString().substring(0, bodyBuilder.length() - 1);
    }

    /**
     * Returns false without touching WXPayEntryActivity when WeChat is not installed. Otherwise it
     * returns true once the request is handed to the SDK, which says nothing about whether the
     * payment itself succeeds.
     */
    public static boolean payWithWeChat(Activity activity, String outTradeNo, String partnerId,
                                        String prepayId, String nonceStr, String timeStamp, String sign) {
        // A fresh API object is created on every call and kept in the static wxApi field.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            return false;
        }

        // Set before sendReq, so the trade number is already in place on WXPayEntryActivity before
        // the request leaves the app.
        WXPayEntryActivity.outTradeNo = outTradeNo;
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // Fixed package value used by the SDK's app-pay request; the sign argument is sent
        // unchanged and is not computed here.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        // Registration happens only after the installed check has passed and right before the
        // request is sent.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
        return true;
    }
}
