/*
 * Request holding a string map of params and an int requestType chosen from the four constants
 * below; setters return this so calls can be chained.
 */
package com.fennetor.protocol;

import java.util.Map;

public class CsComputeMtParamsRequest {
  public static final int FINGERPRINT_REQUEST = 3;
  public static final int BEHAVIOUR_REQUEST = 1;
  public static final int SIGN_REQUEST = 0;
  public static final int TOKEN_REQUEST = 2;
  public Map<String, String> params;
  /**
   * Primitive int defaults to 0, which equals SIGN_REQUEST when never set.
   */
  public int requestType;

  public Map<String, String> getParams() {
    return this.params;
  }

  public int getRequestType() {
    return this.requestType;
  }

  public CsComputeMtParamsRequest setParams(Map<String, String> params) {
    this.params = params;
    return this;
  }

  public CsComputeMtParamsRequest setRequestType(int requestType) {
    this.requestType = requestType;
    return this;
  }
}
