/*
 * Holds the state behind the home top item: the typed text, a colour string kept in hint, and the
 * notice list for the marquee. ItemTopSygView reads all three in bind and writes content back as
 * the user types.
 */
package com.fennetor.entity.home;

import com.fennetor.protocol.CsGetNoticeListResponse;
import com.fennetor.widget.pulltorefresh.Entry;

/**
 * 首页顶部随意购数据
 */
public class HomeTopSygObj extends Entry {
    private String content;
    /**
     * The empty default makes bind skip painting backgrounds; a non-empty value is parsed as a
     * colour, not shown as prompt text.
     */
    private String hint = "";
    private CsGetNoticeListResponse noticeListResponse;

    public CsGetNoticeListResponse getNoticeListResponse() {
        return noticeListResponse;
    }

    public void setNoticeListResponse(CsGetNoticeListResponse noticeListResponse) {
        this.noticeListResponse = noticeListResponse;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
