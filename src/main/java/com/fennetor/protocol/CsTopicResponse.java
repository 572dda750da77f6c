/*
 * Holds what a response returns for a page built from channels, banners and topics. It carries
 * channel lists at several levels, topic lists with their titles and links, and merchant, keyword
 * and recommendation lists. It also carries alert and activity objects, colours, image links and
 * display switches, on top of what AbstractActionResponse carries. The class has no logic. Each
 * instance field is public and has a getter and a setter that only read or assign it, so direct
 * assignment and the setter have the same effect. The static codes give the numbers meant for
 * channleType, bannerType, topicType and recommendType.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * The code pairs all reuse the numbers 1 and 2, so a stored value means something only together
 * with the field that holds it. For example, 1 in channleType is the seven-channel code, while 1
 * in bannerType or topicType is the narrow code.
 */
public class CsTopicResponse extends AbstractActionResponse {
    //一级频道文档(七个频道)
    public static Byte BYTE_CHANNEL_TYPE_SEVEN = 1;
    //一级频道文档(八个频道)
    public static Byte BYTE_CHANNEL_TYPE_EIGHT = 2;

    //轮播图型-窄
    public static Byte BYTE_BANNER_TYPE_NARROW = 1;
    //轮播图型-宽
    public static Byte BYTE_BANNER_TYPE_WIDE = 2;

    //专题型-窄
    public static Byte BYTE_TOPIC_TYPE_NARROW = 1;
    //专题型-宽
    public static Byte BYTE_TOPIC_TYPE_WIDE = 2;

    /**
     * 推荐商家
     */
    public static Integer RECOMMEND_TYPE_MERCHANT = 1;
    /**
     * 推荐专场
     */
    public static Integer RECOMMEND_TYPE_ZC = 2;

    /**
     * activityImageUrl and activityLinkUrl start null and are set independently; nothing here
     * keeps the image and the link in step.
     */
    public String activityImageUrl;
    public String getActivityImageUrl() {
        return activityImageUrl;
    }
    public void setActivityImageUrl(String activityImageUrl) {
        this.activityImageUrl = activityImageUrl;
    }

    public String activityLinkUrl;

    public String getActivityLinkUrl() {
        return activityLinkUrl;
    }

    public void setActivityLinkUrl(String activityLinkUrl) {
        this.activityLinkUrl = activityLinkUrl;
    }

    //一级频道文档type,7个，8个
    public Byte channleType = 1;

    //红包（答谢）信息
    public String bonusDesc;
    //隐藏订单号使用
    public List<String> orderArray;

    public String getBonusDesc() {
        return bonusDesc;
    }

    public void setBonusDesc(String bonusDesc) {
        this.bonusDesc = bonusDesc;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * response.
     */
    public List<String> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(List<String> orderArray) {
        this.orderArray = orderArray;
    }

    //是否显示隋意购为空时的图片列表
    public Boolean isShowSygOrderWall = true;
    /**
     * Null until set; the same reference is handed out by getSearchChannels and replaced by
     * setSearchChannels.
     */
    public List<CsMerchantSearchChannel> searchChannels;		    //搜索 频道列表

    //是否 商家
    public Boolean isAgentUser = true;

    /**
     * The field starts true, so a response that never sets it reports true. It can still be set to
     * null, and unboxing null in a condition throws NullPointerException.
     */
    public Boolean getIsAgentUser() {
        return isAgentUser;
    }

    public void setIsAgentUser(Boolean isAgentUser) {
        this.isAgentUser = isAgentUser;
    }

    public List<CsMerchantSearchChannel> getSearchChannels() {
        return searchChannels;
    }

    public void setSearchChannels(List<CsMerchantSearchChannel> searchChannels) {
        this.searchChannels = searchChannels;
    }

    /**
     * Reports true unless changed, because isShowSygOrderWall starts true; a null set through the
     * setter is passed through unchanged.
     */
    public Boolean getIsShowSygOrderWall() {
        return isShowSygOrderWall;
    }

    public void setIsShowSygOrderWall(Boolean isShowSygOrderWall) {
        this.isShowSygOrderWall = isShowSygOrderWall;
    }

    //主频道Title
    public String topicTitle;
    //推荐商家Title
    public String recommendTitle;
    //主频道link
    public String topicLink;

    //轮播图型，1 （窄），2（宽）
    public Byte bannerType = 1;
    //专题型（店小二、偏方等）,1（窄），2（宽）
    public Byte topicType = 1;

    /**
     * The field starts at 1, which equals BYTE_CHANNEL_TYPE_SEVEN, so an unset response reports
     * the seven-channel code; storing 2 selects BYTE_CHANNEL_TYPE_EIGHT.
     */
    public Byte getChannleType() {
        return channleType;
    }

    public void setChannleType(Byte channleType) {
        this.channleType = channleType;
    }

    /**
     * Starts at 1, equal to BYTE_BANNER_TYPE_NARROW; storing 2 selects BYTE_BANNER_TYPE_WIDE.
     */
    public Byte getBannerType() {
        return bannerType;
    }

    public void setBannerType(Byte bannerType) {
        this.bannerType = bannerType;
    }

    /**
     * Starts at 1, equal to BYTE_TOPIC_TYPE_NARROW; storing 2 selects BYTE_TOPIC_TYPE_WIDE.
     */
    public Byte getTopicType() {
        return topicType;
    }

    public void setTopicType(Byte topicType) {
        this.topicType = topicType;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getTopicLink() {
        return topicLink;
    }

    public void setTopicLink(String topicLink) {
        this.topicLink = topicLink;
    }

    //频道下面的轮播图
    public List<CsBanner> banners;

    /**
     * Returns the stored banner list itself, not a copy.
     */
    public List<CsBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<CsBanner> banners) {
        this.banners = banners;
    }

    public CsActivityTopic activityTopic;//送红包活动专题

    public CsActivityTopic getActivityTopic() {
        return activityTopic;
    }

    public void setActivityTopic(CsActivityTopic activityTopic) {
        this.activityTopic = activityTopic;
    }

    public List<CsHotSearchWord> hotSearchKeywords;

    public List<CsHotSearchWord> getHotSearchKeywords() {
        return hotSearchKeywords;
    }

    public void setHotSearchKeywords(List<CsHotSearchWord> hotSearchKeywords) {
        this.hotSearchKeywords = hotSearchKeywords;
    }

    /**
     * A Double that stays null until set. bonusDesc is a separate string, and nothing here derives
     * one from the other.
     */
    public Double bonus;

    public Double getBonus() {
        return bonus;
    }

    public void setBonus(Double bonus) {
        this.bonus = bonus;
    }

    /**
     * channels is one of five separate CsChannel lists, with mainChannels, subChannels,
     * paotuiChannels and suiyigouChannels. None is built from another, and setting one leaves the
     * others untouched.
     */
    public List<CsChannel> channels;

    public List<CsChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<CsChannel> channels) {
        this.channels = channels;
    }

    public List<CsMerchant> dailyMerchants;

    public List<CsMerchant> getDailyMerchants() {
        return dailyMerchants;
    }

    public void setDailyMerchants(List<CsMerchant> dailyMerchants) {
        this.dailyMerchants = dailyMerchants;
    }

    //超出服务范围时，点击店铺会提示该信息
    public String outOfServiceLink;

    public String getOutOfServiceLink() {
        return outOfServiceLink;
    }

    public void setOutOfServiceLink(String outOfServiceLink) {
        this.outOfServiceLink = outOfServiceLink;
    }

    /**
     * topics, preferentialTopics, categoryTopics and daojiaTopics are four independent CsTopic
     * lists. Their title and link strings are plain fields that nothing here fills from, or checks
     * against, the lists.
     */
    public List<CsTopic> topics;//专题

    public List<CsTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<CsTopic> topics) {
        this.topics = topics;
    }

    //大图
    public List<CsTopic> preferentialTopics;//大牌专题

    public List<CsTopic> getPreferentialTopics() {
        return preferentialTopics;
    }

    public void setPreferentialTopics(List<CsTopic> preferentialTopics) {
        this.preferentialTopics = preferentialTopics;
    }

    public String preferentialTopicLink;

    public String getPreferentialTopicLink() {
        return preferentialTopicLink;
    }

    public void setPreferentialTopicLink(String preferentialTopicLink) {
        this.preferentialTopicLink = preferentialTopicLink;
    }

    public String preferentialTopicTitle;

    public String getPreferentialTopicTitle() {
        return preferentialTopicTitle;
    }

    public void setPreferentialTopicTitle(String preferentialTopicTitle) {
        this.preferentialTopicTitle = preferentialTopicTitle;
    }

    //大图
    public List<CsTopic> categoryTopics;      //品类专题

    public List<CsTopic> getCategoryTopics() {
        return categoryTopics;
    }

    public void setCategoryTopics(List<CsTopic> categoryTopics) {
        this.categoryTopics = categoryTopics;
    }

    public String categoryTopicTitle;

    public String getCategoryTopicTitle() {
        return categoryTopicTitle;
    }

    public void setCategoryTopicTitle(String categoryTopicTitle) {
        this.categoryTopicTitle = categoryTopicTitle;
    }

    public String daojiaTopicTitle;//店小二专题标题栏

    public String getDaojiaTopicTitle() {
        return daojiaTopicTitle;
    }

    public void setDaojiaTopicTitle(String daojiaTopicTitle) {
        this.daojiaTopicTitle = daojiaTopicTitle;
    }

    //大图
    public List<CsTopic> daojiaTopics;      //店小二专题

    public List<CsTopic> getDaojiaTopics() {
        return daojiaTopics;
    }

    public void setDaojiaTopics(List<CsTopic> daojiaTopics) {
        this.daojiaTopics = daojiaTopics;
    }

    public List<CsChannel> paotuiChannels;      //跑腿 频道列表

    //跑腿频道
    public List<CsChannel> getPaotuiChannels() {
        return paotuiChannels;
    }

    public void setPaotuiChannels(List<CsChannel> paotuiChannels) {
        this.paotuiChannels = paotuiChannels;
    }

    public List<CsChannel> suiyigouChannels;      // 隋意购一级频道

    public List<CsChannel> getSuiyigouChannels() {
        return suiyigouChannels;
    }

    public void setSuiyigouChannels(List<CsChannel> suiyigouChannels) {
        this.suiyigouChannels = suiyigouChannels;
    }

    public List<CsMerchantSearchTag> suiyigouMerchantTags;      //隋意购标签列表

    public List<CsMerchantSearchTag> getSuiyigouMerchantTags() {
        return suiyigouMerchantTags;
    }

    public void setSuiyigouMerchantTags(List<CsMerchantSearchTag> suiyigouMerchantTags) {
        this.suiyigouMerchantTags = suiyigouMerchantTags;
    }

    public List<CsChannel> mainChannels;

    //一级频道
    public List<CsChannel> getMainChannels() {
        return mainChannels;
    }

    public void setMainChannels(List<CsChannel> mainChannels) {
        this.mainChannels = mainChannels;
    }

    public List<CsChannel> subChannels;                //二级频道

    public List<CsChannel> getSubChannels() {
        return subChannels;
    }

    public void setSubChannels(List<CsChannel> subChannels) {
        this.subChannels = subChannels;
    }


    public CsHomeBargainActivity homeBargainActivity;//砍一砍活动

    public CsHomeBargainActivity getHomeBargainActivity() {
        return homeBargainActivity;
    }

    public void setHomeBargainActivity(CsHomeBargainActivity homeBargainActivity) {
        this.homeBargainActivity = homeBargainActivity;
    }

    //新用户领券
    public CsCouponAlert couponAlert;
    //新用户领券图片
    public String newUserGiftsUrl;

    public CsCouponAlert getCouponAlert() {
        return couponAlert;
    }

    public void setCouponAlert(CsCouponAlert couponAlert) {
        this.couponAlert = couponAlert;
    }

    public String getNewUserGiftsUrl() {
        return newUserGiftsUrl;
    }

    public void setNewUserGiftsUrl(String newUserGiftsUrl) {
        this.newUserGiftsUrl = newUserGiftsUrl;
    }

    /**
     * activityAlert and suiyigouActivityAlert share the CsActivityAlert type but are separate
     * fields with their own accessors; signActivityAlert uses a different type.
     */
    public CsActivityAlert activityAlert;//活动弹框

    /**
     * 签到活动
     */
    public CsSignActivityAlert signActivityAlert;
    //频道分割线
    public String channelLineColor;

    public String channelBackGroundUrl;//频道背景

    //隋意购底部弹框
    public CsActivityAlert suiyigouActivityAlert;

    /**
     * Declared here; its accessors come last in the class.
     */
    public CsHomeGrouponActivity homeGrouponActivity;

    public String getChannelLineColor() {
        return channelLineColor;
    }

    public void setChannelLineColor(String channelLineColor) {
        this.channelLineColor = channelLineColor;
    }

    public String getChannelBackGroundUrl() {
        return channelBackGroundUrl;
    }

    public void setChannelBackGroundUrl(String channelBackGroundUrl) {
        this.channelBackGroundUrl = channelBackGroundUrl;
    }

    public CsActivityAlert getActivityAlert() {
        return activityAlert;
    }

    public void setActivityAlert(CsActivityAlert activityAlert) {
        this.activityAlert = activityAlert;
    }

    public CsActivityAlert getSuiyigouActivityAlert() {
        return suiyigouActivityAlert;
    }

    public void setSuiyigouActivityAlert(CsActivityAlert suiyigouActivityAlert) {
        this.suiyigouActivityAlert = suiyigouActivityAlert;
    }

    /**
     * 弹框显示的地址
     */
    public CsRecormend floatActivity;
    /**
     * 是否显示蒙层 true 显示
     */
    public Boolean isShowBannerMask;
    /**
     * banner下面的蒙层地址
     */
    public String recormendImageUrl;
    /**
     * 是否有礼墙 true 显示，false 不显示
     */
    public Boolean isShowOrderWall = true;

    /**
     * Unlike the other Boolean switches, isShowBannerMask has no initializer, so it reads null
     * until set; unboxing that null throws NullPointerException.
     */
    public Boolean getIsShowBannerMask() {
        return isShowBannerMask;
    }

    public void setIsShowBannerMask(Boolean isShowBannerMask) {
        this.isShowBannerMask = isShowBannerMask;
    }

    public String getRecormendImageUrl() {
        return recormendImageUrl;
    }

    public void setRecormendImageUrl(String recormendImageUrl) {
        this.recormendImageUrl = recormendImageUrl;
    }

    /**
     * Starts true, so the switch reads true unless a caller changes it.
     */
    public Boolean getIsShowOrderWall() {
        return isShowOrderWall;
    }

    public void setIsShowOrderWall(Boolean isShowOrderWall) {
        this.isShowOrderWall = isShowOrderWall;
    }

    public CsRecormend getFloatActivity() {
        return floatActivity;
    }

    public void setFloatActivity(CsRecormend floatActivity) {
        this.floatActivity = floatActivity;
    }

    /**
     * 推荐标题类型
     */
    public Integer recommendType;

    /**
     * Null until set. The intended codes are RECOMMEND_TYPE_MERCHANT (1) and RECOMMEND_TYPE_ZC
     * (2); compare with equals, because == on Integer objects tests identity.
     */
    public Integer getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(Integer recommendType) {
        this.recommendType = recommendType;
    }

    public CsSignActivityAlert getSignActivityAlert() {
        return signActivityAlert;
    }

    public void setSignActivityAlert(CsSignActivityAlert signActivityAlert) {
        this.signActivityAlert = signActivityAlert;
    }

    /**
     * 该用户所在的城市，有配送点
     */
    public String deliversLinkUrl;

    /**
     * A list of CsRecormend, separate from the single CsRecormend in floatActivity.
     */
    public List<CsRecormend> recommends;

    /**
     * An Integer, so null (never supplied) stays distinct from a real count of 0.
     */
    public Integer nearbyDeliverCount;

    public Integer getNearbyDeliverCount() {
        return nearbyDeliverCount;
    }

    public void setNearbyDeliverCount(Integer nearbyDeliverCount) {
        this.nearbyDeliverCount = nearbyDeliverCount;
    }

    /**
     * Reads themeColor, which is declared below. Instance fields are all in place before any
     * method runs, so the declaration order has no effect here.
     */
    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    //主题色
    public String themeColor;

    public List<CsRecormend> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<CsRecormend> recommends) {
        this.recommends = recommends;
    }

    public String getDeliversLinkUrl() {
        return deliversLinkUrl;
    }

    public void setDeliversLinkUrl(String deliversLinkUrl) {
        this.deliversLinkUrl = deliversLinkUrl;
    }

    public CsHomeGrouponActivity getHomeGrouponActivity() {
        return homeGrouponActivity;
    }

    public void setHomeGrouponActivity(CsHomeGrouponActivity homeGrouponActivity) {
        this.homeGrouponActivity = homeGrouponActivity;
    }
}
