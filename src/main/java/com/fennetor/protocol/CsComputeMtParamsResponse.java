/*
 * Wraps a single string-to-string response map; the setter returns this so it can be chained.
 */
package com.fennetor.protocol;

import java.util.Map;

public class CsComputeMtParamsResponse {
  public Map<String, String> response;

  public Map<String, String> getResponse() {
    return this.response;
  }

  public CsComputeMtParamsResponse setResponse(Map<String, String> response) {
    this.response = response;
    return this;
  }
}
