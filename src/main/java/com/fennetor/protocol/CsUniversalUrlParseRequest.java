/*
 * Carries a short URL to resolve and the account ID it is resolved for. Both start null, which the
 * explicit initializers only restate.
 */
package com.fennetor.protocol;

public class CsUniversalUrlParseRequest {
    public String shortUrl = null;// 短链接
    public Integer accountId = null;// 用户ID
    public Integer getAccountId() {
        return accountId;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

}
