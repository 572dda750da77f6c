/*
 * Carries a community search result: a list of CsCommunity entries, a more-results flag, the
 * searched city, and an error code with its message. Each field has a plain getter and a void
 * setter.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsCommunitySearchResponse {
  public List<CsCommunity> communities;
  /**
   * Boxed Boolean, so it stays null when the flag was never set.
   */
  public Boolean hasMore;
  public String city;
  public Integer errorCode;
  public String errorMessage;

  public String getCity() {
    return city;
  }

  public List<CsCommunity> getCommunities() {
    return communities;
  }

  public Integer getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public Boolean getHasMore() {
    return hasMore;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCommunities(List<CsCommunity> communities) {
    this.communities = communities;
  }

  public void setErrorCode(Integer errorCode) {
    this.errorCode = errorCode;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public void setHasMore(Boolean hasMore) {
    this.hasMore = hasMore;
  }
}
