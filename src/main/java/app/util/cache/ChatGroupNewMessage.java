package app.util.cache;

/**
 * Posted on EventBus for a new message in the group chat of an order.
 */
public class ChatGroupNewMessage {
    public Long orderId;

    public ChatGroupNewMessage(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderId() {
        return orderId;
    }
}
