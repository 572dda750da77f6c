package app.base.event;

/**
 * Posted on EventBus when an order has changed status; as an OrderRefreshEvent it makes the order
 * lists reload.
 */
public class OrderStatusChangedEvent extends app.common.event.OrderRefreshEvent {
}
