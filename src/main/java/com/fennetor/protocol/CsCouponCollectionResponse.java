/*
 * Adds a list of CsCouponCollection entries to whatever AbstractActionResponse already carries,
 * with a plain getter and setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsCouponCollectionResponse extends AbstractActionResponse {
  public List<CsCouponCollection> csCouponCollection;

  public List<CsCouponCollection> getCsCouponCollection() {
    return csCouponCollection;
  }

  public void setCsCouponCollection(List<CsCouponCollection> csCouponCollection) {
    this.csCouponCollection = csCouponCollection;
  }

}
