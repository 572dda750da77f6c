/*
 * Plain request holder pairing a deliverer id with an action code; fields are public and also
 * reachable through getters and setters.
 */
package com.fennetor.protocol;

public class CsMonthWithdrawStatusChangeRequest {

  // 开启月结提现
  public final static byte ACTION_TYPE_OPEN = 1;

  // 关闭月结提现
  public final static byte ACTION_TYPE_CLOSE = -1;

  public Integer deliverId;

  /**
   * Boxed, so it may be null; meant for ACTION_TYPE_OPEN or ACTION_TYPE_CLOSE, but the setter
   * accepts any byte.
   */
  public Byte actionType;

  public Byte getActionType() {
    return actionType;
  }

  public Integer getDeliverId() {
    return deliverId;
  }

  public void setActionType(Byte actionType) {
    this.actionType = actionType;
  }

  public void setDeliverId(Integer deliverId) {
    this.deliverId = deliverId;
  }

}
