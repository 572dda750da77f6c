package com.fennetor.protocol;

import java.util.List;

public class CsCommerceOrderUpdateResponse extends AbstractActionResponse {
    public List<Double> thanksRewardMoneys;
    public CsOrder order;
    public Boolean thanksRewardEnable;
    public Integer timeout;
    public String linkUrl;
    public Boolean isCollectUserInfo;
    public String notice;
    public String thanksRewardTip;

    public Boolean getIsCollectUserInfo() {
        return this.isCollectUserInfo;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getNotice() {
        return this.notice;
    }

    public CsOrder getOrder() {
        return this.order;
    }

    public Boolean getThanksRewardEnable() {
        return this.thanksRewardEnable;
    }

    public List<Double> getThanksRewardMoneys() {
        return this.thanksRewardMoneys;
    }

    public String getThanksRewardTip() {
        return this.thanksRewardTip;
    }

    public Integer getTimeout() {
        return this.timeout;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
