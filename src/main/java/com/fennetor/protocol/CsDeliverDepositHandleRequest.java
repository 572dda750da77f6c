/*
 * Request to move the deposit handling record with the given id and deliverId from fromStatus to
 * toStatus; both statuses are Byte, the same type as the status codes in CsDeliverDepositHandle.
 */
package com.fennetor.protocol;

public class CsDeliverDepositHandleRequest {
  public Integer deliverId;
  public Byte fromStatus;
  public Long id;
  public Byte toStatus;

  public Integer getDeliverId() {
    return this.deliverId;
  }

  public Byte getFromStatus() {
    return this.fromStatus;
  }

  public Long getId() {
    return this.id;
  }

  public Byte getToStatus() {
    return this.toStatus;
  }

  public void setDeliverId(Integer deliverId) {
    this.deliverId = deliverId;
  }

  public void setFromStatus(Byte fromStatus) {
    this.fromStatus = fromStatus;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setToStatus(Byte toStatus) {
    this.toStatus = toStatus;
  }
}
