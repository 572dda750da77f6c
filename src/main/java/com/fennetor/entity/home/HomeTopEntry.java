/*
 * List entry for the top of the home screen that pairs a banner list with topic information from a
 * CsTopicResponse. Both fields stay null until their setters are called.
 */
package com.fennetor.entity.home;

import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.widget.pulltorefresh.Entry;
import com.welrotra.datatype.Banner;

import java.util.List;

public class HomeTopEntry extends Entry {

    public List<Banner> banners;
    /**
     * 专题信息
     */
    public CsTopicResponse topic;

    public List<Banner> getBanners() {
        return banners;
    }

    public CsTopicResponse getTopic() {
        return topic;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setTopic(CsTopicResponse topic) {
        this.topic = topic;
    }
}
