/*
 * Pairs an orderId with an action string. The static ACTION_ constants give the four action names
 * this class defines, and nothing here checks that action is one of them.
 */
package com.fennetor.protocol;

/**
 * 订单状态流转反馈请求bean
 */
public class CsOrderStatusFeedbackRequest {
    //用户取消订单
    public static String ACTION_CANCEL_ORDER_FEEDBACK = "CancelOrderFeedback";

    //用户支付订单
    public static String ACTION_PAY_ORDER_FEEDBACK = "PayOrderFeedback";

    //骑士确认支付订单
    public static String ACTION_DELIVER_CONFIRM_PAY_ORDER_FEEDBACK = "DeliverConfirmPayOrderFeedback";

    //骑士支付提醒
    public static String ACTION_DELIVER_PAY_REMINDER = "DeliverPayReminder";

    /**
     * Both fields start as null explicitly, the same as Java's default, so a fresh request carries
     * neither an order nor an action.
     */
    public Long orderId = null;
    public String action = null;

    public String getAction() {
        return action;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
