/*
 * Record of one deposit handling entry tied to a deliverId, holding its id, withdrawId, city and
 * county, a Float deposit amount, a comment, create and update times and a Byte status drawn from
 * the constants below.
 */
package com.fennetor.protocol;

public class CsDeliverDepositHandle {
  /**
   * Status codes: 0, 1 and 2 are named for examining, refunding and refund success; the negative
   * codes -1 to -4 are named for rejected, cancelled or failed outcomes.
   */
  public static final byte EXAMINE_NOT_PASS = -1;
  public static final byte EXAMINING = 0;
  public static final byte EXAMINING_FAILED = -4;
  public static final byte REFUNDING = 1;
  public static final byte REFUND_CANCEL = -2;
  public static final byte REFUND_FAILED = -3;
  public static final byte REFUND_SUCCSE = 2;
  public String city;
  public String comment;
  public String county;
  public Long createTime;
  public Integer deliverId;
  /**
   * Float is binary floating point, so an amount such as 0.1 is stored only approximately.
   */
  public Float deposit;
  public Long id;
  /**
   * Boxed Byte may be null; comparing it to a byte constant with == unboxes it and throws
   * NullPointerException when null.
   */
  public Byte status;
  public Long updateTime;
  public Integer withdrawId;

  public String getCity() {
    return this.city;
  }

  public String getComment() {
    return this.comment;
  }

  public String getCounty() {
    return this.county;
  }

  public Long getCreateTime() {
    return this.createTime;
  }

  public Integer getDeliverId() {
    return this.deliverId;
  }

  public Float getDeposit() {
    return this.deposit;
  }

  public Long getId() {
    return this.id;
  }

  public Byte getStatus() {
    return this.status;
  }

  public Long getUpdateTime() {
    return this.updateTime;
  }

  public Integer getWithdrawId() {
    return this.withdrawId;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public void setCounty(String county) {
    this.county = county;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public void setDeliverId(Integer deliverId) {
    this.deliverId = deliverId;
  }

  public void setDeposit(Float deposit) {
    this.deposit = deposit;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setStatus(Byte status) {
    this.status = status;
  }

  public void setUpdateTime(Long updateTime) {
    this.updateTime = updateTime;
  }

  public void setWithdrawId(Integer withdrawId) {
    this.withdrawId = withdrawId;
  }
}
