package app.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsPayOrderDetail;
import com.fennetor.protocol.CsRechargeItem;
import com.welrotra.bean.H5PinTuanOrder;
import com.welrotra.datatype.commerce.Order;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Alipay payments and their result dialogs. Each pay* call builds the Alipay order info, runs the
 * SDK off the main thread and posts the raw result string to the handler as msg.obj with what 1;
 * PayResultParser reads it and isPaySuccess tells whether it was paid.
 */
public class AlipayHelper {

    public static final int SDK_PAY_FLAG = 1;

    /**
     * Gives the day prefix of out_trade_no, the same "yyyyMMdd_id" form as the WeChat payments.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public static boolean isPaySuccess(String result) {
        return "9000".equals(new PayResultParser(result).resultStatus);
    }

    public static void payOrder(Activity activity, Handler handler, Order order) {
        String body = order.getType() == null || order.getType() > 0 ? order.getPayDescription() : order.getComment();
        pay(activity, handler, buildOrderInfo(dateFormat.format(new Date()) + "_" + order.getId(), body,
                order.getRealOrderMoneyWithVipPrice(), null));
    }

    public static void payTipFee(Activity activity, Handler handler, Integer addTipId, double tipFee) {
        pay(activity, handler, buildOrderInfo(dateFormat.format(new Date()) + "_" + addTipId, "加小费", tipFee, null));
    }

    /**
     * Extra payment (补款) of an order.
     */
    public static void pay(Activity activity, Handler handler, Integer extraOutcomeId, Double money) {
        pay(activity, handler, buildOrderInfo(dateFormat.format(new Date()) + "_" + extraOutcomeId, "用户额外付款", money, null));
    }

    public static void payThanksReward(Activity activity, Handler handler, Integer rewardId, Double money) {
        pay(activity, handler, buildOrderInfo(dateFormat.format(new Date()) + "_" + rewardId, "打赏配送员", money, null));
    }

    public static void payRecharge(Activity activity, Handler handler, Integer rechargeOrderId, CsRechargeItem item) {
        pay(activity, handler, buildOrderInfo(dateFormat.format(new Date()) + "_" + rechargeOrderId, item.getDescription(),
                item.getRechargeMoney(), null));
    }

    /**
     * totalFee of the detail is in fen; notifyUrl is the one the page passed.
     */
    public static void payOrderDetail(Activity activity, Handler handler, CsPayOrderDetail detail, String notifyUrl) {
        double totalFee = detail.getTotalFee() == null ? 0 : detail.getTotalFee() / 100.0;
        pay(activity, handler, buildOrderInfo(detail.getOutTradeNumber(), detail.getBody(), totalFee, notifyUrl));
    }

    public static void payPintuanOrder(Activity activity, Handler handler, H5PinTuanOrder order) {
        String body = order.getType() == null || order.getType() > 0 ? order.getPayDescription() : order.getComment();
        pay(activity, handler, buildOrderInfo(dateFormat.format(new Date()) + "_" + order.getId(), body,
                order.getRealOrderMoney(), null));
    }

    /**
     * An order string signed by the server (web pages), passed to Alipay as it is.
     */
    public static void payOrderString(Activity activity, Handler handler, String orderString) {
        pay(activity, handler, orderString);
    }

    public static String buildOrderInfo(String outTradeNo, String body, Double totalFee, String notifyUrl) {
        StringBuilder info = new StringBuilder();
        info.append("partner=\"YOUR_PARTNER_ID\"");
        info.append("&seller_id=\"YOUR_SELLER_ID\"");
        info.append("&out_trade_no=\"").append(outTradeNo).append('"');
        info.append("&subject=\"").append(body).append('"');
        info.append("&body=\"").append(body).append('"');
        info.append("&total_fee=\"").append(String.format(Locale.US, "%.2f", totalFee == null ? 0 : totalFee)).append('"');
        if (notifyUrl != null) {
            info.append("&notify_url=\"").append(notifyUrl).append('"');
        }
        info.append("&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"");
        return info.toString();
    }

    public static void pay(final Activity activity, final Handler handler, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Paid order: open the order (it shows a "back home" button) or go home.
     */
    public static Dialog showOrderDialog(final Activity activity, final Long orderId, boolean isTip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.order_pay_success);
        if (isTip) {
            builder.setMessage("小费已加好，请等待配送员接单。");
        }
        if (orderId != null && orderId != 0) {
            builder.setPositiveButton(R.string.check_order, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openOrder(activity, orderId);
                }
            });
        }
        return builder.setNegativeButton(R.string.back_to_home, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goHome(activity);
            }
        }).create();
    }

    public static Dialog showGoHomeDialog(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.pay_failure)
                .setPositiveButton(R.string.back_to_home, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goHome(activity);
                    }
                }).create();
    }

    /**
     * fromChat: the tip was added from the order chat, so confirming goes back there.
     */
    public static Dialog showTipAcceptedDialog(final Activity activity, final Long orderId, final boolean fromChat) {
        return new AlertDialog.Builder(activity)
                .setTitle("友情提醒")
                .setMessage("小费已加好，请等待配送员接单。")
                .setPositiveButton(fromChat ? "确定" : activity.getString(R.string.check_order), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (fromChat) {
                            activity.finish();
                        } else {
                            openOrder(activity, orderId);
                        }
                    }
                }).create();
    }

    public static Dialog showTipFailedDialog(final Activity activity) {
        return createFinishDialog(activity, "提交小费失败，请重试");
    }

    public static Dialog createPaidDialog(final Activity activity, final Long orderId) {
        return new AlertDialog.Builder(activity)
                .setTitle("友情提醒")
                .setMessage("追加付款完成")
                .setPositiveButton(R.string.check_order, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openOrder(activity, orderId);
                    }
                }).create();
    }

    public static Dialog createCheckDialog(final Activity activity) {
        return createFinishDialog(activity, "追加付款失败，请重试");
    }

    public static Dialog createFinishDialog(final Activity activity, String title) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).create();
    }

    public static void openOrder(Activity activity, Long orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId != null ? orderId : 0L);
        intent.putExtra("NEED_GO_HOME", true);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void goHome(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
    }
}
