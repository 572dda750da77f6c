/*
 * Wraps a single CsNotice, exposed both as a public field and through a getter and setter.
 */
package com.fennetor.protocol;

public class CsGetNoticeDetailResponse extends AbstractActionResponse {
    public CsNotice notice;

    public CsNotice getNotice() {
        return this.notice;
    }

    public void setNotice(CsNotice notice) {
        this.notice = notice;
    }
}
