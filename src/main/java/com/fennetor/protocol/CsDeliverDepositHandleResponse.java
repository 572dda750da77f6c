/*
 * Extends AbstractActionResponse with a list of CsDeliverDepositHandle records, exposed through a
 * plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsDeliverDepositHandleResponse extends AbstractActionResponse {
  /**
   * Stored as given: the setter keeps the caller's list without copying it.
   */
  public List<CsDeliverDepositHandle> csDeliverDepositHandleList;

  public List<CsDeliverDepositHandle> getCsDeliverDepositHandleList() {
    return this.csDeliverDepositHandleList;
  }

  public void setCsDeliverDepositHandleList(List<CsDeliverDepositHandle> csDeliverDepositHandleList) {
    this.csDeliverDepositHandleList = csDeliverDepositHandleList;
  }
}
