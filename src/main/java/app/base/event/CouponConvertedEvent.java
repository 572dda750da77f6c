package app.base.event;

/**
 * Posted on EventBus after a coupon code has been redeemed; as a RefreshEvent it makes the coupon
 * lists reload.
 */
public class CouponConvertedEvent extends RefreshEvent {
}
