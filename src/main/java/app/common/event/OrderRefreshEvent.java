package app.common.event;

/**
 * Posted on EventBus when the order list should reload.
 */
public class OrderRefreshEvent {
}
