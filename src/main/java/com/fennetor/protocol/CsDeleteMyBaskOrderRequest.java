/*
 * Request carrying an accountId and the baskOrderId of the bask order to delete, both as nullable
 * Integers.
 */
package com.fennetor.protocol;

public class CsDeleteMyBaskOrderRequest {
  public Integer accountId;
  public Integer baskOrderId;

  public Integer getAccountId() {
    return this.accountId;
  }

  public Integer getBaskOrderId() {
    return this.baskOrderId;
  }

  public void setAccountId(Integer accountId) {
    this.accountId = accountId;
  }

  public void setBaskOrderId(Integer baskOrderId) {
    this.baskOrderId = baskOrderId;
  }
}
