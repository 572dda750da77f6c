package app.testing;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.CommerceOrderUpdateAction;
import app.action.PurchaseAction;
import app.net.request.RequestCallback;
import app.net.request.ResponseData;
import app.pay.wx.WeChatPay;
import app.request.CsRequestManager;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsRechargeOrderRequest;
import com.fennetor.protocol.CsRechargeOrderResponse;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

/** Orders for the order screens' tests, made through the app's own request classes as the customer and a deliverer do. */
public final class Orders {

    /** A deliverer of the stand-in's seed. */
    public static final long DELIVER = 501L;

    private Orders() {
    }

    /** The user binds a new phone number on the account screen (code from the stand-in's SMS), so the user gets an account. */
    public static void login(android.app.Activity from) {
        String phone = "139" + (10000000 + new java.util.Random().nextInt(89999999));
        com.fennetor.activity.BindAccountActivity bind = (com.fennetor.activity.BindAccountActivity)
                Host.start(new android.content.Intent(from, com.fennetor.activity.BindAccountActivity.class));
        bind.phoneEditText.setText(phone);
        bind.sendCodeButton.performClick();
        Host.await(() -> stubserver.StubServer.lastVerificationCode(phone) != null);
        bind.codeEditText.setText(stubserver.StubServer.lastVerificationCode(phone));
        bind.submitButton.performClick();
        Host.await(() -> bind.isFinishing());
    }

    /** Places an order of one seeded product through PurchaseAction, as the order confirm screen does; returns the server's order. */
    public static Order place(byte payWay) {
        return place(payWay, null);
    }

    /** As place(payWay), paying part of it with the user's coupon of that id. */
    public static Order place(byte payWay, Integer accountCouponId) {
        Product p = new Product();
        p.setId(3001L);
        p.setMerchantId(2001L);
        OrderItem item = new OrderItem();
        item.setProduct(p);
        item.setCount(1);
        List<OrderItem> items = new ArrayList<OrderItem>();
        items.add(item);
        Order o = new Order();
        o.setType((byte) 1);
        o.setOrderItems(items);
        o.setCustomerAddress("人民广场小区 人民大道200号");
        o.setPayWay(payWay);
        o.setAccountCouponId(accountCouponId);
        Map<String, Object> in = new HashMap<String, Object>();
        in.put("ORDER", o);
        Map<String, Object> out = PurchaseAction.getInstance().execute(in);
        if ((Integer) out.get("STATUS") != 0) {
            throw new AssertionError("purchase failed: " + out);
        }
        return (Order) out.get("ORDER");
    }

    /** The deliverer's side of an order, by CommerceOrderUpdateAction's codes: 0 accept, 5 pick up, 1 done. */
    public static void deliver(long orderId, int operation) {
        Map<String, Object> in = new HashMap<String, Object>();
        in.put("COMMERCE_ORDER_ID", orderId);
        in.put("COMMERCE_DELIVER_ID", DELIVER);
        in.put("COMMERCE_ORDER_OPERATION", (byte) operation);
        Map<String, Object> out = CommerceOrderUpdateAction.getInstance().execute(in);
        if ((Integer) out.get("STATUS") != 0) {
            throw new AssertionError("deliver failed: " + out);
        }
    }

    /** What WeChat does after a payment: calls the notify URL the app gave for the trade. */
    public static void notifyPaid(String notifyUrl, String tradeNo) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(("result_code=SUCCESS&out_trade_no=" + tradeNo).getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError("notify " + c.getResponseCode());
            }
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view of the screen whose text is label (a button of an order row or screen). */
    public static android.view.View button(android.app.Activity screen, String label) {
        return button(screen.getWindow().getDecorView(), label);
    }

    private static android.view.View button(android.view.View v, String label) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && label.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = button(((android.view.ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the app's last toast (its CustomToast keeps one toast and swaps the text). */
    public static String toast() {
        return com.common.widget.CustomToast.toast == null ? null
                : ((android.widget.TextView) com.common.widget.CustomToast.toast.getView().findViewById(com.common.R.id.text)).getText().toString();
    }

    /** Credits the balance: a recharge of the seeded item 1 (50 yuan) by WeChat, then its notify. */
    public static void recharge() {
        CsRechargeOrderRequest request = new CsRechargeOrderRequest();
        request.setRechargeItemId(1);
        request.setPayWay((byte) 2);
        final CsRechargeOrderResponse[] response = new CsRechargeOrderResponse[1];
        CsRequestManager manager = new CsRequestManager(LQRequestAction.RECHARGE_ORDER);
        manager.setResultView(new RequestCallback() {
            @Override
            public void onSuccess(int cmd, ResponseData data, Object tag) {
                response[0] = (CsRechargeOrderResponse) data.getTypedData();
            }

            @Override
            public void onFailed2(int cmd, ResponseData data, Object tag) {
                throw new AssertionError("recharge failed");
            }

            @Override
            public void onError(int cmd, Object tag) {
                throw new AssertionError("recharge error");
            }
        });
        manager.send(request);
        Host.await(() -> response[0] != null);
        notifyPaid(WeChatPay.rechargeNotifyUrl, response[0].getWxOutTradeNumber());
    }
}
