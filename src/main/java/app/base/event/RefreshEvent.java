package app.base.event;

/**
 * Posted on EventBus when the coupon list should reload.
 */
public class RefreshEvent {
}
