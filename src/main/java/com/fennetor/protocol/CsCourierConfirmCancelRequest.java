/*
 * Request naming an order by orderId and whether the courier accepts or refuses its cancellation,
 * coded in cancel_order.
 */
package com.fennetor.protocol;

public class CsCourierConfirmCancelRequest {
  /**
   * Values for cancel_order: 1 agrees, 2 refuses.
   */
  public static final Integer COURIER_AGREE_CANCEL = Integer.valueOf(1);
  public static final Integer COURIER_REFUSE_CANCEL = Integer.valueOf(2);
  public Integer cancel_order;
  public Long orderId;

  public Integer getCancel_order() {
    return this.cancel_order;
  }

  public Long getOrderId() {
    return this.orderId;
  }

  public void setCancel_order(Integer cancel_order) {
    this.cancel_order = cancel_order;
  }

  public void setOrderId(Long orderId) {
    this.orderId = orderId;
  }
}
