/*
 * Mutable response object that gathers many values for one reply, extending AbstractActionResponse
 * and adding no logic of its own. Each value lives in a public field and can also be reached
 * through a getter and setter that read or write that same field, so direct assignment and
 * accessor calls always agree. Nothing is validated, copied or derived: every setter stores its
 * argument as given, and every getter returns it unchanged. All fields start as null except four
 * preset Boolean flags. setMtOrderNums is the only setter that returns the instance for chaining.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * Boxed types are used throughout, so an unset value stays null and can be told apart from zero or
 * false. A caller that unboxes into int, double or boolean must check for null first, or it gets a
 * NullPointerException.
 */
public class CsStartupResponse extends AbstractActionResponse
{
    // 接待老板电话
    public String merchantPhoneNumber;
    /**
     * Independent of merchantPhoneNumber and deliverPhoneNumber, and none of the three is checked
     * for format. Any string, or null, passes through unchanged.
     */
    public String customerPhoneNumber;
    // 配送人员电话
    public String deliverPhoneNumber;
    /**
     * Held by reference: getDeliverUser returns the very object that was set. Changes made to that
     * object after setting therefore show through this response.
     */
    public CsDeliverUser deliverUser;
    // 展示的配送员的头像地址
    public String deliverIconUrl;
    // 最新的app版本
    public String latestAppVersion;
    // 版本更新信息
    public String updateInfo;
    // 是否强制升级
    public Boolean isForceUpdate;
    // 升级url
    public String updateAppUrl;
    // 升级app类型
    public Integer updateAppType;
    public String spreadUrl;
    /**
     * Its setter is the one accessor here that returns this instead of void; see setMtOrderNums.
     */
    public Integer mtOrderNums;
    /**
     * Kept by reference like deliverUser and merchant; the getter hands back the same CsUser
     * instance that was set.
     */
    public CsUser user;
    // 上传地理位置的时间间隔
    public Integer gpsTimeInterval;

    // 用户今天的收入情况
    public Double todayOutcome;
    // 用户今天的成功配送的订单量
    public Integer todayOrderNumber;

    public String accessToken;

    /**
     * Like gpsTimeInterval, an Integer with no unit or range enforced here. Null means it was
     * never set, and a zero or negative value is stored as given.
     */
    public Integer orderTrackingGap;

    public String paotuiInputTip;

    // 是否使用地址列表数据库数据，否的话继续用json
    public Boolean isAddressSearchByServer = true;

	/**
	 * The three option lists are stored by reference, not copied. setSkillTagsOps, setEducationOps
	 * and setWorkOps keep the caller's list, and the getters return that same list, so adding to
	 * it later changes what this response carries. A null list stays null rather than becoming
	 * empty.
	 */
	public List<String> skillTagsOps;

	public List<String> educationOps;

	public List<String> workOps;
	
    /**
     * Unlike isAddressSearchByServer, this flag has no default, so a fresh instance reports null
     * rather than false. Test it with Boolean.TRUE.equals instead of unboxing.
     */
    public Boolean isNotFindAddressEnable;

    /**
     * Carried as one String rather than a list; no splitting or parsing happens in this class.
     */
    public String orderTypes;
	
    /**
     * The splash image, link and splashDuration are independent fields. Setting one neither
     * requires nor fills in the others.
     */
    public String splashImageUrl;
    public String splashLinkUrl;

    public String merchantBillUrl;
    
	// 传递推荐搜索的提示
	public String recommendHint;
	// 传递推荐搜索的词
	public String recommendTagList;
	// 传递标题提示
	public String titleHint;
	
    // 信用商城的url
    public String creditShopUrl;

    // 邀请好友的url
    public String inviteFriendsLinkUrl = null;

    /**
     * Held by reference; getMerchant returns the same CsMerchant that was set.
     */
    public CsMerchant merchant;
    // 传递推荐搜索的提示
    public String daigouSearchHint;
    /**
     * Separate from daigouSearchHint above. Each has its own getter and setter, and neither falls
     * back to the other when null.
     */
    public String suiyigouSearchHint;
    public Integer splashDuration;

    // 窗体数据
    public List<CsTabbar> tabbarList;

    /**
     * The activity values from here through endTime are separate fields. Nothing checks that they
     * are set together or that they agree with each other.
     */
    public Integer activityPopCycle;
    public String activityUrl;
    /**
     * A single CsTabbar that is not linked to tabbarList: it is neither added to nor looked up in
     * that list.
     */
    public CsTabbar acivityTabbar;
    public String commentTip;
    public String shareCoverImageUrl;
    public String text;
    /**
     * startTime and endTime are Longs with no unit fixed by this class. Nothing here ensures that
     * startTime comes before endTime or that both are present.
     */
    public Long startTime;
    public Long endTime;

    // 代购商品加入地址簿有关
    public String productAddressListKeys;
    public String productAddressListTip;
    // 咨询文案
    public String consultTip;
    public String rechargeTip;

    
    // 晒单
    public String baskOrderTip;
    // 是否有新晒单的消息
    public Boolean hasNewBaskOrder = true;
    /**
     * Has no default, unlike hasNewBaskOrder, which starts true. A fresh instance can therefore
     * report a new item while this hint is null.
     */
    public String baskOrderHint;
    
    /**
     * String form kept alongside the citys list below. The two are set separately, and nothing
     * keeps them in step.
     */
    public String cityList;
       
    // 待评价订单
    public CsOrder pendingCommentOrder;

    public String rejectPaidanOrderTip;
    // 回家乡的url
    public String returnHomeTownUrl;
    // 搜索关键词
    public String searchText;
    // 可用车型
    public String vehicleList;
    // 可服务城市
    public List<CsCity> citys;
    // 跳转的链接
    public String searchLink;
    /**
     * Starts true, so a response that never calls setIsAgentUser still reports true. Setting null
     * is allowed, and unboxing the value afterwards would then throw.
     */
    public Boolean isAgentUser = true;
    /**
     * The only preset flag that starts false rather than true.
     */
    public Boolean isSupportKfw = false;
    
	/**
	 * Adds no setup beyond the field initializers. A new instance therefore holds only the four
	 * preset flags and nulls everywhere else.
	 */
	public CsStartupResponse()
    {
    }


    /**
     * @return the accessToken
     */
    public String getAccessToken()
    {
        return this.accessToken;
    }


    /**
     * @return the acivityTabbar
     */
    public CsTabbar getAcivityTabbar()
    {
        return this.acivityTabbar;
    }


    /**
     * @return the activityPopCycle
     */
    public Integer getActivityPopCycle()
    {
        return this.activityPopCycle;
    }


    /**
     * @return the activityUrl
     */
    public String getActivityUrl()
    {
        return this.activityUrl;
    }


    /**
     * @return the baskOrderHint
     */
    public String getBaskOrderHint()
    {
        return baskOrderHint;
    }


	/**
     * @return the baskOrderTip
     */
    public String getBaskOrderTip()
    {
        return this.baskOrderTip;
    }


	/**
     * @return the cityList
     */
    public String getCityList()
    {
        return this.cityList;
    }


    /**
     * Returns the stored list itself, so edits made through the result change this response.
     */
    public List<CsCity> getCitys()
    {
        return citys;
    }


    /**
     * @return the commentTip
     */
    public String getCommentTip()
    {
        return this.commentTip;
    }


    /**
     * @return the consultTip
     */
    public String getConsultTip()
    {
        return this.consultTip;
    }


    public String getCreditShopUrl()
    {
        return creditShopUrl;
    }


    public String getCustomerPhoneNumber()
    {
        return customerPhoneNumber;
    }


    /**
     * @return the daigouSearchHint
     */
    public String getDaigouSearchHint()
    {
        return daigouSearchHint;
    }


    public String getDeliverIconUrl()
    {
        return deliverIconUrl;
    }


    public String getDeliverPhoneNumber()
    {
        return deliverPhoneNumber;
    }


    public CsDeliverUser getDeliverUser()
    {
        return deliverUser;
    }


    public List<String> getEducationOps()
    {
        return educationOps;
    }


    /**
     * @return the endTime
     */
    public Long getEndTime()
    {
        return this.endTime;
    }


    /**
     * @return the gpsTimeInterval
     */
    public Integer getGpsTimeInterval()
    {
        return gpsTimeInterval;
    }


    /**
     * @return the hasNewBaskOrder
     */
    public Boolean getHasNewBaskOrder()
    {
        return this.hasNewBaskOrder;
    }


    /**
     * @return the inviteFriendsLinkUrl
     */
    public String getInviteFriendsLinkUrl()
    {
        return this.inviteFriendsLinkUrl;
    }


    /**
     * Named getIsX and returning Boolean, so JavaBeans introspection names the property
     * isAddressSearchByServer, matching the public field. The same pattern applies to
     * getIsAgentUser, getIsForceUpdate, getIsNotFindAddressEnable and getIsSupportKfw.
     */
    public Boolean getIsAddressSearchByServer()
    {
        // Returns true on a fresh instance because of the field initializer, and null only if a
        // caller set null.
        return isAddressSearchByServer;
    }

    public Boolean getIsAgentUser() {
        return isAgentUser;
    }


    /**
     * Returns null when no update flag was set. Writing if (getIsForceUpdate()) would then throw.
     */
    public Boolean getIsForceUpdate()
    {
        return isForceUpdate;
    }


    public Boolean getIsNotFindAddressEnable()
    {
        return isNotFindAddressEnable;
    }
    
    /**
     * Returns false on a fresh instance because of the field default, never null unless set so.
     */
    public Boolean getIsSupportKfw(){
        return isSupportKfw;
    }

    public String getLatestAppVersion()
    {
        return latestAppVersion;
    }


    /**
     * @return the merchant
     */
    public CsMerchant getMerchant()
    {
        return merchant;
    }


    public String getMerchantBillUrl()
    {
        return merchantBillUrl;
    }


    public String getMerchantPhoneNumber()
    {
        return merchantPhoneNumber;
    }


    public Integer getMtOrderNums()
    {
        return mtOrderNums;
    }


    public Integer getOrderTrackingGap()
    {
        return orderTrackingGap;
    }
    
    public String getOrderTypes(){
    	return orderTypes;
    }


    /**
     * @return the paotuiInputTip
     */
    public String getPaotuiInputTip()
    {
        return this.paotuiInputTip;
    }


    /**
     * @return the pendingCommentOrder
     */
    public CsOrder getPendingCommentOrder()
    {
        return pendingCommentOrder;
    }


    /**
     * @return the productAddressListKeys
     */
    public String getProductAddressListKeys()
    {
        return this.productAddressListKeys;
    }


    /**
     * @return the productAddressListTip
     */
    public String getProductAddressListTip()
    {
        return this.productAddressListTip;
    }


	/**
     * @return the rechargeTip
     */
    public String getRechargeTip()
    {
        return this.rechargeTip;
    }


   
    /**
     * @return the recommendHint
     */
    public String getRecommendHint()
    {
        return this.recommendHint;
    }

    /**
     * @return the recommendTagList
     */
    public String getRecommendTagList()
    {
        return this.recommendTagList;
    }
    /**
     * @return the rejectPaidanOrderTip
     */
    public String getRejectPaidanOrderTip()
    {
        return rejectPaidanOrderTip;
    }


    /**
     * @return the returnHomeTownUrl
     */
    public String getReturnHomeTownUrl()
    {
        return this.returnHomeTownUrl;
    }


	/**
     * @return the searchLink
     */
    public String getSearchLink()
    {
        return searchLink;
    }


    /**
     * @return the searchText
     */
    public String getSearchText()
    {
        return this.searchText;
    }


    /**
     * @return the shareCoverImageUrl
     */
    public String getShareCoverImageUrl()
    {
        return this.shareCoverImageUrl;
    }


    public List<String> getSkillTagsOps()
    {
        return skillTagsOps;
    }


    public Integer getSplashDuration()
    {
        return splashDuration;
    }


    public String getSplashImageUrl()
    {
        return splashImageUrl;
    }


    public String getSplashLinkUrl()
    {
        return splashLinkUrl;
    }


    public String getSpreadUrl()
    {
        return spreadUrl;
    }


    /**
     * @return the startTime
     */
    public Long getStartTime()
    {
        return this.startTime;
    }


	/**
     * @return the suiyigouSearchHint
     */
    public String getSuiyigouSearchHint()
    {
        return suiyigouSearchHint;
    }


	/**
     * @return the tabbarList
     */
    public List<CsTabbar> getTabbarList()
    {
        return tabbarList;
    }


    /**
     * @return the text
     */
    public String getText()
    {
        return this.text;
    }


    /**
     * @return the titleHint
     */
    public String getTitleHint()
    {
        return this.titleHint;
    }

    /**
     * Null until set, not 0. Check for null before doing any arithmetic on the count.
     */
    public Integer getTodayOrderNumber()
    {
        return todayOrderNumber;
    }


    /**
     * Null until set, not 0.0.
     */
    public Double getTodayOutcome()
    {
        return todayOutcome;
    }


    public Integer getUpdateAppType()
    {
        return updateAppType;
    }


    public String getUpdateAppUrl()
    {
        return updateAppUrl;
    }


    public String getUpdateInfo()
    {
        return updateInfo;
    }


    public CsUser getUser()
    {
        return user;
    }


	/**
     * @return the vehicleList
     */
    public String getVehicleList()
    {
        return this.vehicleList;
    }


    public List<String> getWorkOps()
    {
        return workOps;
    }


	/**
	 * Overwrites any earlier token, and passing null clears it. The public field can also be
	 * assigned directly, bypassing this setter.
	 */
	public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }


    /**
     * @param acivityTabbar
     *            the acivityTabbar to set
     */
    public void setAcivityTabbar(CsTabbar acivityTabbar)
    {
        this.acivityTabbar = acivityTabbar;
    }


    /**
     * @param activityPopCycle
     *            the activityPopCycle to set
     */
    public void setActivityPopCycle(Integer activityPopCycle)
    {
        this.activityPopCycle = activityPopCycle;
    }


    /**
     * @param activityUrl
     *            the activityUrl to set
     */
    public void setActivityUrl(String activityUrl)
    {
        this.activityUrl = activityUrl;
    }


	/**
     * @param baskOrderHint
     *            the baskOrderHint to set
     */
    public void setBaskOrderHint(String baskOrderHint)
    {
        this.baskOrderHint = baskOrderHint;
    }


    /**
     * @param baskOrderTip
     *            the baskOrderTip to set
     */
    public void setBaskOrderTip(String baskOrderTip)
    {
        this.baskOrderTip = baskOrderTip;
    }


	/**
     * @param cityList
     *            the cityList to set
     */
    public void setCityList(String cityList)
    {
        // Updates only the String form; citys is left untouched.
        this.cityList = cityList;
    }


	
	/**
	 * Keeps the caller's list without copying it; cityList is not changed.
	 */
	public void setCitys(List<CsCity> citys)
    {
        this.citys = citys;
    }


	/**
     * @param commentTip
     *            the commentTip to set
     */
    public void setCommentTip(String commentTip)
    {
        this.commentTip = commentTip;
    }


    /**
     * @param consultTip
     *            the consultTip to set
     */
    public void setConsultTip(String consultTip)
    {
        this.consultTip = consultTip;
    }


	public void setCreditShopUrl(String creditShopUrl)
    {
        this.creditShopUrl = creditShopUrl;
    }


	public void setCustomerPhoneNumber(String customerPhoneNumber)
    {
        this.customerPhoneNumber = customerPhoneNumber;
    }


    /**
     * @param daigouSearchHint
     *            the daigouSearchHint to set
     */
    public void setDaigouSearchHint(String daigouSearchHint)
    {
        this.daigouSearchHint = daigouSearchHint;
    }


	public void setDeliverIconUrl(String deliverIconUrl)
    {
        this.deliverIconUrl = deliverIconUrl;
    }


	public void setDeliverPhoneNumber(String deliverPhoneNumber)
    {
        this.deliverPhoneNumber = deliverPhoneNumber;
    }


	public void setDeliverUser(CsDeliverUser deliverUser)
    {
        this.deliverUser = deliverUser;
    }


	public void setEducationOps(List<String> educationOps)
    {
        this.educationOps = educationOps;
    }


	/**
     * @param endTime
     *            the endTime to set
     */
    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }


	/**
     * @param gpsTimeInterval
     *            the gpsTimeInterval to set
     */
    public void setGpsTimeInterval(Integer gpsTimeInterval)
    {
        this.gpsTimeInterval = gpsTimeInterval;
    }


	/**
     * @param hasNewBaskOrder
     *            the hasNewBaskOrder to set
     */
    public void setHasNewBaskOrder(Boolean hasNewBaskOrder)
    {
        // Replaces the true default. Both false and null stop the getter from reporting true.
        this.hasNewBaskOrder = hasNewBaskOrder;
    }


	/**
     * @param inviteFriendsLinkUrl
     *            the inviteFriendsLinkUrl to set
     */
    public void setInviteFriendsLinkUrl(String inviteFriendsLinkUrl)
    {
        this.inviteFriendsLinkUrl = inviteFriendsLinkUrl;
    }


	public void setIsAddressSearchByServer(Boolean isAddressSearchByServer)
    {
        // Passing null replaces the true default with null, so getIsAddressSearchByServer then
        // returns null rather than true.
        this.isAddressSearchByServer = isAddressSearchByServer;
    }


	public void setIsAgentUser(Boolean isAgentUser) {
        this.isAgentUser = isAgentUser;
    }


	public void setIsForceUpdate(Boolean isForceUpdate)
    {
        this.isForceUpdate = isForceUpdate;
    }


	public void setIsNotFindAddressEnable(Boolean isNotFindAddressEnable)
    {
        this.isNotFindAddressEnable = isNotFindAddressEnable;
    }
    
    public void setIsSupportKfw(Boolean isSupportKfw){
        this.isSupportKfw = isSupportKfw;
    }

    public void setLatestAppVersion(String latestAppVersion)
    {
        this.latestAppVersion = latestAppVersion;
    }


	/**
     * @param merchant
     *            the merchant to set
     */
    public void setMerchant(CsMerchant merchant)
    {
        this.merchant = merchant;
    }


	public void setMerchantBillUrl(String merchantBillUrl)
    {
        this.merchantBillUrl = merchantBillUrl;
    }


	public void setMerchantPhoneNumber(String merchantPhoneNumber)
    {
        this.merchantPhoneNumber = merchantPhoneNumber;
    }
	
	/**
	 * Returns this so calls can be chained. For example, new CsStartupResponse().setMtOrderNums(3)
	 * yields the new instance with mtOrderNums set to 3. Only this setter chains, because all the
	 * others return void.
	 */
	public CsStartupResponse setMtOrderNums(Integer mtOrderNums)
    {
        this.mtOrderNums = mtOrderNums;
        
        // The same instance comes back, not a copy, so the chained result and the original
        // reference see every later change.
        return this;
    }


	public void setOrderTrackingGap(Integer orderTrackingGap)
    {
        this.orderTrackingGap = orderTrackingGap;
    }
    
    public void setOrderTypes(String orderTypes){
    	this.orderTypes= orderTypes;
    }


    /**
     * @param paotuiInputTip
     *            the paotuiInputTip to set
     */
    public void setPaotuiInputTip(String paotuiInputTip)
    {
        this.paotuiInputTip = paotuiInputTip;
    }


    /**
     * @param pendingCommentOrder
     *            the pendingCommentOrder to set
     */
    public void setPendingCommentOrder(CsOrder pendingCommentOrder)
    {
        this.pendingCommentOrder = pendingCommentOrder;
    }


    public void setProductAddressListKeys(String productAddressListKeys)
    {
        this.productAddressListKeys = productAddressListKeys;
    }


	/**
     * @param productAddressListTip
     *            the productAddressListTip to set
     */
    public void setProductAddressListTip(String productAddressListTip)
    {
        this.productAddressListTip = productAddressListTip;
    }


    /**
     * @param rechargeTip
     *            the rechargeTip to set
     */
    public void setRechargeTip(String rechargeTip)
    {
        this.rechargeTip = rechargeTip;
    }


    
    /**
     * @param recommendHint
     *            the recommendHint to set
     */
    public void setRecommendHint(String recommendHint)
    {
        this.recommendHint = recommendHint;
    }
    /**
     * @param recommendTagList
     *            the recommendTagList to set
     */
    public void setRecommendTagList(String recommendTagList)
    {
        this.recommendTagList = recommendTagList;
    }
    /**
     * @param rejectPaidanOrderTip
     *            the rejectPaidanOrderTip to set
     */
    public void setRejectPaidanOrderTip(String rejectPaidanOrderTip)
    {
        this.rejectPaidanOrderTip = rejectPaidanOrderTip;
    }


    /**
     * @param returnHomeTownUrl
     *            the returnHomeTownUrl to set
     */
    public void setReturnHomeTownUrl(String returnHomeTownUrl)
    {
        this.returnHomeTownUrl = returnHomeTownUrl;
    }


	/**
     * @param searchLink
     *            the searchLink to set
     */
    public void setSearchLink(String searchLink)
    {
        this.searchLink = searchLink;
    }


    /**
     * @param searchText
     *            the searchText to set
     */
    public void setSearchText(String searchText)
    {
        this.searchText = searchText;
    }


    /**
     * @param shareCoverImageUrl
     *            the shareCoverImageUrl to set
     */
    public void setShareCoverImageUrl(String shareCoverImageUrl)
    {
        this.shareCoverImageUrl = shareCoverImageUrl;
    }


    public void setSkillTagsOps(List<String> skillTagsOps)
    {
        this.skillTagsOps = skillTagsOps;
    }


    public void setSplashDuration(Integer splashDuration)
    {
        this.splashDuration = splashDuration;
    }


    public void setSplashImageUrl(String splashImageUrl)
    {
        this.splashImageUrl = splashImageUrl;
    }


    public void setSplashLinkUrl(String splashLinkUrl)
    {
        this.splashLinkUrl = splashLinkUrl;
    }


    public void setSpreadUrl(String spreadUrl)
    {
        this.spreadUrl = spreadUrl;
    }


	public void setStartTime(Long startTime)
    {
        this.startTime = startTime;
    }


	/**
     * @param suiyigouSearchHint
     *            the suiyigouSearchHint to set
     */
    public void setSuiyigouSearchHint(String suiyigouSearchHint)
    {
        this.suiyigouSearchHint = suiyigouSearchHint;
    }


	/**
     * @param tabbarList
     *            the tabbarList to set
     */
    public void setTabbarList(List<CsTabbar> tabbarList)
    {
        // Stores the list as given, keeping its order and any null entries. acivityTabbar is not
        // affected.
        this.tabbarList = tabbarList;
    }


    /**
     * @param text
     *            the text to set
     */
    public void setText(String text)
    {
        this.text = text;
    }


    /**
     * @param titleHint
     *            the titleHint to set
     */
    public void setTitleHint(String titleHint)
    {
        this.titleHint = titleHint;
    }


    public void setTodayOrderNumber(Integer todayOrderNumber)
    {
        this.todayOrderNumber = todayOrderNumber;
    }


    /**
     * Stored as given, with no rounding or sign check, so 12.5 or -3.0 are kept exactly.
     */
    public void setTodayOutcome(Double todayOutcome)
    {
        this.todayOutcome = todayOutcome;
    }


    public void setUpdateAppType(Integer updateAppType)
    {
        this.updateAppType = updateAppType;
    }


    public void setUpdateAppUrl(String updateAppUrl)
    {
        this.updateAppUrl = updateAppUrl;
    }


    public void setUpdateInfo(String updateInfo)
    {
        this.updateInfo = updateInfo;
    }


    /**
     * Keeps the CsUser reference that was passed in, so later changes to that object show through
     * getUser.
     */
    public void setUser(CsUser user)
    {
        this.user = user;
    }


	
	/**
     * @param vehicleList
     *            the vehicleList to set
     */
    public void setVehicleList(String vehicleList)
    {
        this.vehicleList = vehicleList;
    }


    public void setWorkOps(List<String> workOps)
    {
        // Keeps the caller's list by reference, in the same way as setSkillTagsOps and
        // setEducationOps.
        this.workOps = workOps;
    }
}
