/*
 * Carries the data of one home screen as an action response. Per the field notes, that is a
 * horizontal list of channels, a vertical list of topics and a vertical list of recommended
 * merchants. It also holds a paiduiSet number with its URL and notice text, and a separate
 * noticeUrl. The three lists and four settings are independent fields with plain getters and
 * setters, and nothing here ties one to another.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsPaiduiHomeResponse extends AbstractActionResponse {

    /**
     * 栏目，商家 横向
     */
    public List<CsChannel> paiduiChannels;

    /**
     * 食物广告位，纵向
     */
    public List<CsTopic> topics;

    /**
     * 推荐商家，纵向
     */
    public List<CsMerchant> recommends;

    /**
     * Boxed Integer, so it is null when the sender omits it; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer paiduiSet;

    public String paiduiSetUrl;

    public String paiduiSetNotice;

    /**
     * Set and read independently of paiduiSetUrl; the two URL fields are not linked in this class.
     */
    public String noticeUrl;

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public List<CsChannel> getPaiduiChannels() {
        return paiduiChannels;
    }

    public Integer getPaiduiSet() {
        return paiduiSet;
    }

    public String getPaiduiSetNotice() {
        return paiduiSetNotice;
    }

    public String getPaiduiSetUrl() {
        return paiduiSetUrl;
    }

    public List<CsMerchant> getRecommends() {
        return recommends;
    }

    public List<CsTopic> getTopics() {
        return topics;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setPaiduiChannels(List<CsChannel> paiduiChannels) {
        this.paiduiChannels = paiduiChannels;
    }

    public void setPaiduiSet(Integer paiduiSet) {
        this.paiduiSet = paiduiSet;
    }

    public void setPaiduiSetNotice(String paiduiSetNotice) {
        this.paiduiSetNotice = paiduiSetNotice;
    }

    public void setPaiduiSetUrl(String paiduiSetUrl) {
        this.paiduiSetUrl = paiduiSetUrl;
    }

    public void setRecommends(List<CsMerchant> recommends) {
        this.recommends = recommends;
    }

    public void setTopics(List<CsTopic> topics) {
        this.topics = topics;
    }
}
