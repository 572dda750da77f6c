/*
 * Holds the values of a pre-purchase response as a mutable data object, with no logic of its own.
 * These cover delivery fees and distances, time and date choices, coupons, the merchant and
 * destination positions, many display texts for several order modes, and three fixed error codes.
 * Every instance field is public and also has a plain getter/setter pair, so code may use either
 * path and both see the same value. No method computes, checks or copies anything, so lists, maps
 * and arrays are stored and handed out by reference. Most wrapper-typed fields start as null for
 * "unset", while three Boolean flags start false and one primitive double starts at 0.0.
 */
package com.fennetor.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Instances also carry whatever state AbstractActionResponse declares. No constructor is written,
 * so the implicit no-argument one builds each instance with the field defaults below and nothing
 * else.
 */
public class CsPrePurchaseResponse extends AbstractActionResponse{
		
	/**
	 * Has no initializer, so it is null until a caller sets it. Readers must check for null before
	 * using the order.
	 */
	public CsOrder watingPayProductMoneyOrder;		//等待支付的帮我买订单
	
	/**
	 * Starts false rather than null, but the setter accepts any Boolean, including null. Code that
	 * unboxes it into a boolean throws NullPointerException if null was stored.
	 */
	public Boolean delayPaymentEnable = false;      // 快速下单是否走的是先用后付(先用后付:true；先付后用:false)
	
	/**
	 * The three error codes are distinct int constants 1, 2 and 3. They must stay distinct so that
	 * a code compared by value cannot be mistaken for another. Nothing in this class sets or reads
	 * them.
	 */
	public static final int ERROR_ONSALE_AGAIN=1;
	
	public static final int ERROR_ONSALE_ALLOW_ONLY_ONE=2;
	
	public static final int ERROR_UNKNOWN=3;
	
	/**
	 * The explicit null matches Java's default for reference fields. It only marks the value as
	 * unset until a setter or direct write fills it.
	 */
	public Double deliverMoney = null;	
	
	/**
	 * This is an Integer, while distance just below is a Double. The two are separate values with
	 * separate accessors, and nothing here converts or compares them.
	 */
	public Integer deliverDistance = null;

	public Double distance = null;
	
	public String deliverNote = null;
	
	/**
	 * Stored as a raw String. No accessor parses or validates the format in the comment, so any
	 * check on it falls to the code that reads it.
	 */
	public String deliverDate = null; //everyday/today/tomorrow/yyyyMMDD 
	
	public String deliverTimes = null; //0/15/30/45of24hours 

	/**
	 * The getter returns this same array, not a copy. Writing an element through it changes what
	 * every other reader of this response sees.
	 */
	public String[] datePeriods = null; //everyday/today/tomorrow + yyyyMMDD * 2
	
	public String[] timePeriods = null; //0/15/30/45of24hours * 2
		
	/**
	 * Kept as a single String exactly as given. No splitting into separate ways happens here.
	 */
	public String payWays = null;  //wx/zfb/ht/vc
	
	public Integer credit = null;
	
	public Double money = null;
	
	public Double destLatitude = null;
	
	public Double destLongitude = null;
	
	/**
	 * Null means the list was never set, which is different from an empty list. Readers must
	 * handle both cases.
	 */
	public List<CsCoupon> coupons = null;
	
	public List<String> commentOptions = null ; //输入评论选项的预选内容
	
	public Boolean isDiscussPrice = false;

	public String discussPriceTitle;

	public String discussPriceTip;
	
	public String daisongHintText;
	
	public String daisongProtoclUrl;
	
	public List<String> daisongTags = null;
	
	/**
	 * Values are Float while the other money fields are Double. Widening a float adds no lost
	 * precision back: 0.1f read as a double is 0.10000000149011612. Sums that mix this map with
	 * Double fields carry that rounding.
	 */
	public Map<Long, Float> activityMoneys = null;//(productId,activityDeltaPrice)
	
	/**
	 * The key is Long, like activityMoneys. The two maps are set independently, so nothing here
	 * guarantees that they hold the same keys.
	 */
	public Map<Long, CsProduct> activityProducts = null;
	
	public Long merchantId;
	
	public Double merchantLatitude;			//商家位置
	
	public Double merchantLongitude;
	
	public CsMerchant merchant;
	
	public Double deliverFeeRate = null;
	
	public String deliverFeeRateNote = null;
	
	public Double serviceFee ;				//服务费
	
	public Double bonusDeductionFee;		//礼金抵扣费用
	
	public String wnptServiceFeeDesc;  //我要拍提示语
	
	public String bonusDeductionTip;		//礼金抵扣提示
	
	public Double privilegeCardDeductionFee;			//值小程抵扣费用
	
	public String privilegeCardDeductionTip;			//值小程抵扣提示
	
	public String serviceFeeName;			//服务费用名称
	
	public Double deliverInsuranceFee;		//配送保险费
	
	public String deliverInsuranceProtocol;
	
	public List<CsPointVO> deliverTimeList; // 配送时间列表
	
	public Double deliverTimeFee;			// 稍后送 配送时间费
	
	public String startReserveTime;		//起始预约时间
	
	public Integer duration;				//预约时长
	
	public Double bonusReward; //真实奖励 礼金金额

	public Double discount ;					//折扣
		
	public Double premium = null;		//商家溢价
	
	/**
	 * The existing example shows the key last_price in two separate maps, which one Map could not
	 * hold. List order is therefore what tells such entries apart, and reordering the list changes
	 * their meaning.
	 */
	public List<Map<String, Double>> priceList;	//[{"last_price":xxx.00},{"last_price":xxx.00},{"delivery":xxx.00}]
	
	public List<CsServiceTag>  serviceTags;		//配送服务标签
	
	public String rechargeTip;
	
	public String rechargeBtnText;
	
	public String rechargeLinkUrl;
	
	public String paotuiBtnTip;
	
	public String vipDeductionDesc;			//vip抵扣描述
	public String vipTitle;					//vip界面标题
	public String vipTagUrl;					//vip配送标签
	public Double vipPrice;					//vip配送价格
	public Double vipOriginPrice;			//vip未打折价格
	
	public String vipDesc;				//vip配送标签描述
	
	public Double deliverDistanceFee;		//距离费
	
	public String suiyigouDeliverFeeDes;  //随意购满减配送费说明

	public String paotuiServiceFeeNotice;
	
	public String paiduiFeeNotice;
	
	public List<CsExtraDeliverTime> suiyigouExtraDeliverTime; // 随意购额外可选配送时间
	
	public String suiyigouProductNameHint;
	
	public String suiyigouPurchaseAddressHint;
	
	public String suiyigouProtocolUrl;
	
	public List<CsSuiyigouTag> suiyigouSubtags;
	
	public String suiyigouSubTitle;
	
	public String suiyigouSubTitleIconUrl;
	
	public List<CsNotice> suiyigouNotices;
	
	public CsNotice suiyigouMenu;

	public List<String> suiyigouTags = null;
	
	public String suiyigouPriceDesc;

	public String paiduiAttribute;
	
	public String attrTips;

	/**
	 * A primitive, unlike the other money fields. It cannot be null and starts at 0.0, so "not
	 * set" and "zero fee" look the same. Passing a null Double to its setter throws
	 * NullPointerException during unboxing.
	 */
	public double suiyigouJiajiFee;
	
	public String suiyigouJiajiFeeDesc;
	
	public String suiyigouVoiceTip;
	
	public String suiyigouTipMessage;
	
	/**
	 * Declared as ArrayList rather than List, so its getter and setter also require ArrayList.
	 * Callers holding another List implementation must copy it into an ArrayList first.
	 */
	public ArrayList<CsActionButton> dialogActionButtons;
	
	public String dialogTipTipMessage;
	
	public String dialogTiptilte;

	public Double maxPurchaseDistance;
	
	public String paotuiFeeRange;
	
	public String paotuiHintText;
	
	public String remarkHintText;

	public Integer paiduiSetDuration;
	
	public Integer packageDeduction;
	
	/**
	 * Starts false, but like the other Boolean flags it can be set to null through its setter.
	 */
	public Boolean isDefaultSelectedVip = false;
	public Double originDeliverFee;
	
	public Double getOriginDeliverFee() {
		return originDeliverFee;
	}

	public void setOriginDeliverFee(Double originDeliverFee) {
		this.originDeliverFee = originDeliverFee;
	}

	/**
	 * Returns the wrapper as stored, which may be null if the setter was given null.
	 */
	public Boolean getIsDefaultSelectedVip() {
		return isDefaultSelectedVip;
	}

	public void setIsDefaultSelectedVip(Boolean isDefaultSelectedVip) {
		this.isDefaultSelectedVip = isDefaultSelectedVip;
	}

	public Integer getPackageDeduction() {
		return packageDeduction;
	}

	public void setPackageDeduction(Integer packageDeduction) {
		this.packageDeduction = packageDeduction;
	}

	public Integer getPaiduiSetDuration() {
		return paiduiSetDuration;
	}

	public void setPaiduiSetDuration(Integer paiduiSetDuration) {
		this.paiduiSetDuration = paiduiSetDuration;
	}

	public Double getPaiduiAttributeBasePrice() {
		return paiduiAttributeBasePrice;
	}

	public void setPaiduiAttributeBasePrice(Double paiduiAttributeBasePrice) {
		this.paiduiAttributeBasePrice = paiduiAttributeBasePrice;
	}

	/**
	 * Declared after the accessors that use it. Java resolves fields inside method bodies
	 * regardless of where they appear in the class, so this position has no effect.
	 */
	public Double paiduiAttributeBasePrice;

	public String getRemarkHintText() {
		return remarkHintText;
	}

	public void setRemarkHintText(String remarkHintText) {
		this.remarkHintText = remarkHintText;
	}

	public String getPaotuiHintText() {
		return paotuiHintText;
	}

	public void setPaotuiHintText(String paotuiHintText) {
		this.paotuiHintText = paotuiHintText;
	}

	public String getPaotuiFeeRange() {
		return paotuiFeeRange;
	}

	public void setPaotuiFeeRange(String paotuiFeeRange) {
		this.paotuiFeeRange = paotuiFeeRange;
	}

	public Double getMaxPurchaseDistance() {
		return maxPurchaseDistance;
	}

	public void setMaxPurchaseDistance(Double maxPurchaseDistance) {
		this.maxPurchaseDistance = maxPurchaseDistance;
	}

	public String getDialogTipTipMessage() {
		return dialogTipTipMessage;
	}

	public void setDialogTipTipMessage(String dialogTipTipMessage) {
		this.dialogTipTipMessage = dialogTipTipMessage;
	}

	public String getDialogTiptilte() {
		return dialogTiptilte;
	}

	public void setDialogTiptilte(String dialogTiptilte) {
		this.dialogTiptilte = dialogTiptilte;
	}

	/**
	 * Returns the stored list itself. Adding or removing buttons through it changes this response.
	 */
	public ArrayList<CsActionButton> getDialogActionButtons() {
		return dialogActionButtons;
	}

	public void setDialogActionButtons(ArrayList<CsActionButton> dialogActionButtons) {
		this.dialogActionButtons = dialogActionButtons;
	}

	public String getSuiyigouTipMessage() {
		return suiyigouTipMessage;
	}

	public void setSuiyigouTipMessage(String suiyigouTipMessage) {
		this.suiyigouTipMessage = suiyigouTipMessage;
	}

	public String getRechargeBtnText() {
		return rechargeBtnText;
	}

	public void setRechargeBtnText(String rechargeBtnText) {
		this.rechargeBtnText = rechargeBtnText;
	}

	public String getRechargeLinkUrl() {
		return rechargeLinkUrl;
	}

	public void setRechargeLinkUrl(String rechargeLinkUrl) {
		this.rechargeLinkUrl = rechargeLinkUrl;
	}

	public String getRechargeTip() {
		return rechargeTip;
	}

	public void setRechargeTip(String rechargeTip) {
		this.rechargeTip = rechargeTip;
	}

	public Double getBonusDeductionFee() {
		return bonusDeductionFee;
	}

	public void setBonusDeductionFee(Double bonusDeductionFee) {
		this.bonusDeductionFee = bonusDeductionFee;
	}

	public String getBonusDeductionTip() {
		return bonusDeductionTip;
	}

	public void setBonusDeductionTip(String bonusDeductionTip) {
		this.bonusDeductionTip = bonusDeductionTip;
	}

	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getServiceFeeName() {
		return serviceFeeName;
	}

	public void setServiceFeeName(String serviceFeeName) {
		this.serviceFeeName = serviceFeeName;
	}

	public Double getDeliverInsuranceFee() {
		return deliverInsuranceFee;
	}

	public void setDeliverInsuranceFee(Double deliverInsuranceFee) {
		this.deliverInsuranceFee = deliverInsuranceFee;
	}

	public String getStartReserveTime() {
		return startReserveTime;
	}

	public void setStartReserveTime(String startReserveTime) {
		this.startReserveTime = startReserveTime;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public String getVipDeductionDesc() {
		return vipDeductionDesc;
	}

	public void setVipDeductionDesc(String vipDeductionDesc) {
		this.vipDeductionDesc = vipDeductionDesc;
	}

	public Double getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(Double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public Double getVipOriginPrice() {
		return vipOriginPrice;
	}

	public void setVipOriginPrice(Double vipOriginPrice) {
		this.vipOriginPrice = vipOriginPrice;
	}

	public String getVipTagUrl() {
		return vipTagUrl;
	}

	public void setVipTagUrl(String vipTagUrl) {
		this.vipTagUrl = vipTagUrl;
	}

	public String getVipDesc() {
		return vipDesc;
	}

	public void setVipDesc(String vipDesc) {
		this.vipDesc = vipDesc;
	}

	public String getVipTitle() {
		return vipTitle;
	}

	public void setVipTitle(String vipTitle) {
		this.vipTitle = vipTitle;
	}

	public Double getPrivilegeCardDeductionFee() {
		return privilegeCardDeductionFee;
	}

	public void setPrivilegeCardDeductionFee(Double privilegeCardDeductionFee) {
		this.privilegeCardDeductionFee = privilegeCardDeductionFee;
	}

	public String getPrivilegeCardDeductionTip() {
		return privilegeCardDeductionTip;
	}

	public void setPrivilegeCardDeductionTip(String privilegeCardDeductionTip) {
		this.privilegeCardDeductionTip = privilegeCardDeductionTip;
	}

	public String getDaisongProtoclUrl() {
		return daisongProtoclUrl;
	}

	public void setDaisongProtoclUrl(String daisongProtoclUrl) {
		this.daisongProtoclUrl = daisongProtoclUrl;
	}

	public String getWnptServiceFeeDesc() {
		return wnptServiceFeeDesc;
	}

	public void setWnptServiceFeeDesc(String wnptServiceFeeDesc) {
		this.wnptServiceFeeDesc = wnptServiceFeeDesc;
	}

	public String getSuiyigouSubTitle() {
		return suiyigouSubTitle;
	}

	public void setSuiyigouSubTitle(String suiyigouSubTitle) {
		this.suiyigouSubTitle = suiyigouSubTitle;
	}

	public String getSuiyigouSubTitleIconUrl() {
		return suiyigouSubTitleIconUrl;
	}

	public void setSuiyigouSubTitleIconUrl(String suiyigouSubTitleIconUrl) {
		this.suiyigouSubTitleIconUrl = suiyigouSubTitleIconUrl;
	}

	public List<CsNotice> getSuiyigouNotices() {
		return suiyigouNotices;
	}

	public void setSuiyigouNotices(List<CsNotice> suiyigouNotices) {
		this.suiyigouNotices = suiyigouNotices;
	}

	/**
	 * Its setter sits further down, away from this getter. Both use the wnptSubtags field declared
	 * later in the class.
	 */
	public List<String> getWnptSubtags() {
		return wnptSubtags;
	}

	public CsNotice getSuiyigouMenu() {
		return suiyigouMenu;
	}

	public void setSuiyigouMenu(CsNotice suiyigouMenu) {
		this.suiyigouMenu = suiyigouMenu;
	}

	public List<String> getSuiyigouTags() {
		return suiyigouTags;
	}

	public void setSuiyigouTags(List<String> suiyigouTags) {
		this.suiyigouTags = suiyigouTags;
	}

	public String getSuiyigouPriceDesc() {
		return suiyigouPriceDesc;
	}

	public void setSuiyigouPriceDesc(String suiyigouPriceDesc) {
		this.suiyigouPriceDesc = suiyigouPriceDesc;
	}

	/**
	 * Stores the given reference as is. A later change to the caller's list shows through
	 * getWnptSubtags.
	 */
	public void setWnptSubtags(List<String> wnptSubtags) {
		this.wnptSubtags = wnptSubtags;
	}

	public String getPaiduiAttribute() {
		return paiduiAttribute;
	}

	public void setPaiduiAttribute(String paiduiAttribute) {
		this.paiduiAttribute = paiduiAttribute;
	}

	public String getAttrTips() {
		return attrTips;
	}

	public void setAttrTips(String attrTips) {
		this.attrTips = attrTips;
	}

	public String getPaiduiFeeNotice() {
		return paiduiFeeNotice;
	}

	public void setPaiduiFeeNotice(String paiduiFeeNotice) {
		this.paiduiFeeNotice = paiduiFeeNotice;
	}

	public String getPaotuiServiceFeeNotice() {
		return paotuiServiceFeeNotice;
	}

	public void setPaotuiServiceFeeNotice(String paotuiServiceFeeNotice) {
		this.paotuiServiceFeeNotice = paotuiServiceFeeNotice;
	}

	public Double getDeliverDistanceFee() {
		return deliverDistanceFee;
	}

	public void setDeliverDistanceFee(Double deliverDistanceFee) {
		this.deliverDistanceFee = deliverDistanceFee;
	}

	public Double getBonusReward() {
		return bonusReward;
	}

	public void setBonusReward(Double bonusReward) {
		this.bonusReward = bonusReward;
	}

	/**
	 * Declared after both of its accessors. As with the other late fields, this ordering does not
	 * affect behaviour.
	 */
	public List<String> wnptSubtags;
	
	public String getSuiyigouVoiceTip() {
		return suiyigouVoiceTip;
	}

	public void setSuiyigouVoiceTip(String suiyigouVoiceTip) {
		this.suiyigouVoiceTip = suiyigouVoiceTip;
	}

	public List<CsPointVO> getDeliverTimeList() {
		return deliverTimeList;
	}

	public void setDeliverTimeList(List<CsPointVO> deliverTimeList) {
		this.deliverTimeList = deliverTimeList;
	}

	public Double getDeliverTimeFee() {
		return deliverTimeFee;
	}

	public void setDeliverTimeFee(Double deliverTimeFee) {
		this.deliverTimeFee = deliverTimeFee;
	}

	public String getDeliverInsuranceProtocol() {
		return deliverInsuranceProtocol;
	}

	public void setDeliverInsuranceProtocol(String deliverInsuranceProtocol) {
		this.deliverInsuranceProtocol = deliverInsuranceProtocol;
	}

	/**
	 * May return null if setDelayPaymentEnable was given null, even though the field starts false.
	 */
	public Boolean getDelayPaymentEnable() {
		return delayPaymentEnable;
	}

	public void setDelayPaymentEnable(Boolean delayPaymentEnable) {
		this.delayPaymentEnable = delayPaymentEnable;
	}

	public String getDelayPaymentTip() {
		return delayPaymentTip;
	}

	public void setDelayPaymentTip(String delayPaymentTip) {
		this.delayPaymentTip = delayPaymentTip;
	}

	/**
	 * Declared after its accessors and defaults to null. Nothing ties it to delayPaymentEnable, so
	 * the tip can be set while the flag is false, or the other way round.
	 */
	public String delayPaymentTip;      // 先用后付的文案提示
	
	public List<CsSuiyigouTag> getSuiyigouSubtags() {
		return suiyigouSubtags;
	}
	
	public void setSuiyigouSubtags(List<CsSuiyigouTag> suiyigouSubtags) {
		this.suiyigouSubtags = suiyigouSubtags;
	}
	
	public CsOrder getWatingPayProductMoneyOrder() {
		return watingPayProductMoneyOrder;
	}
	
	public void setWatingPayProductMoneyOrder(CsOrder watingPayProductMoneyOrder) {
		this.watingPayProductMoneyOrder = watingPayProductMoneyOrder;
	}
	
	public String getPaotuiBtnTip() {
		return paotuiBtnTip;
	}

	public void setPaotuiBtnTip(String paotuiBtnTip) {
		this.paotuiBtnTip = paotuiBtnTip;
	}

	public List<CsServiceTag> getServiceTags() {
		return serviceTags;
	}

	public void setServiceTags(List<CsServiceTag> serviceTags) {
		this.serviceTags = serviceTags;
	}

	/**
	 * Returns the same nested list and maps. Edits to any inner map change this response.
	 */
	public List<Map<String, Double>> getPriceList() {
		return priceList;
	}

	public void setPriceList(List<Map<String, Double>> priceList) {
		this.priceList = priceList;
	}

	public Double getDeliverFeeRate() {
		return deliverFeeRate;
	}

	public void setDeliverFeeRate(Double deliverFeeRate) {
		this.deliverFeeRate = deliverFeeRate;
	}

	public String getDeliverFeeRateNote() {
		return deliverFeeRateNote;
	}

	public void setDeliverFeeRateNote(String deliverFeeRateNote) {
		this.deliverFeeRateNote = deliverFeeRateNote;
	}

	public Double getMerchantLatitude() {
		return merchantLatitude;
	}

	public void setMerchantLatitude(Double merchantLatitude) {
		this.merchantLatitude = merchantLatitude;
	}

	public Double getMerchantLongitude() {
		return merchantLongitude;
	}

	public void setMerchantLongitude(Double merchantLongitude) {
		this.merchantLongitude = merchantLongitude;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setPremium(Double premium){
		this.premium = premium;
	}
	
	/**
	 * Returns the field unchanged, including null when no premium was set.
	 */
	public Double getPremium(){
		return this.premium;
	}
	
	public CsMerchant getMerchant() {
		return merchant;
	}

	public void setMerchant(CsMerchant merchant) {
		this.merchant = merchant;
	}

	public Map<Long, CsProduct> getActivityProducts() {
		return activityProducts;
	}

	public void setActivityProducts(Map<Long, CsProduct> activityProducts) {
		this.activityProducts = activityProducts;
	}

	/**
	 * Hands out the stored map itself, which may be null. Callers iterating it must check for null
	 * first.
	 */
	public Map<Long, Float> getActivityMoneys() {
		return activityMoneys;
	}

	public void setActivityMoneys(Map<Long, Float> activityMoneys) {
		this.activityMoneys = activityMoneys;
	}

	public List<String> getDaisongTags() {
		return daisongTags;
	}

	public void setDaisongTags(List<String> daisongTags) {
		this.daisongTags = daisongTags;
	}

	public String getDaisongHintText() {
		return daisongHintText;
	}

	public void setDaisongHintText(String daisongHintText) {
		this.daisongHintText = daisongHintText;
	}

	public String getDiscussPriceTitle() {
		return discussPriceTitle;
	}

	public void setDiscussPriceTitle(String discussPriceTitle) {
		this.discussPriceTitle = discussPriceTitle;
	}

	public String getDiscussPriceTip() {
		return discussPriceTip;
	}

	public void setDiscussPriceTip(String discussPriceTip) {
		this.discussPriceTip = discussPriceTip;
	}

	public List<String> getCommentOptions() {
		return commentOptions;
	}

	public void setCommentOptions(List<String> commentOptions) {
		this.commentOptions = commentOptions;
	}

	public String getSuiyigouPurchaseAddressHint() {
		return suiyigouPurchaseAddressHint;
	}

	public void setSuiyigouPurchaseAddressHint(String suiyigouPurchaseAddressHint) {
		this.suiyigouPurchaseAddressHint = suiyigouPurchaseAddressHint;
	}

	public String getSuiyigouProtocolUrl() {
		return suiyigouProtocolUrl;
	}

	public void setSuiyigouProtocolUrl(String suiyigouProtocolUrl) {
		this.suiyigouProtocolUrl = suiyigouProtocolUrl;
	}

	public String getSuiyigouProductNameHint() {
		return suiyigouProductNameHint;
	}

	public void setSuiyigouProductNameHint(String suiyigouProductNameHint) {
		this.suiyigouProductNameHint = suiyigouProductNameHint;
	}

	public String getSuiyigouDeliverFeeDes() {
		return suiyigouDeliverFeeDes;
	}

	public void setSuiyigouDeliverFeeDes(String suiyigouDeliverFeeDes) {
		this.suiyigouDeliverFeeDes = suiyigouDeliverFeeDes;
	}

	public List<CsExtraDeliverTime> getSuiyigouExtraDeliverTime() {
		return suiyigouExtraDeliverTime;
	}

	public void setSuiyigouExtraDeliverTime(List<CsExtraDeliverTime> suiyigouExtraDeliverTime) {
		this.suiyigouExtraDeliverTime = suiyigouExtraDeliverTime;
	}

	public String getSuiyigouJiajiFeeDesc() {
		return suiyigouJiajiFeeDesc;
	}

	public void setSuiyigouJiajiFeeDesc(String suiyigouJiajiFeeDesc) {
		this.suiyigouJiajiFeeDesc = suiyigouJiajiFeeDesc;
	}
	
	/**
	 * Never returns null, only 0.0 when nothing was set.
	 */
	public double getSuiyigouJiajiFee() {
		return suiyigouJiajiFee;
	}

	public void setSuiyigouJiajiFee(double suiyigouJiajiFee) {
		this.suiyigouJiajiFee = suiyigouJiajiFee;
	}

	/**
	 * Returns a Boolean that may be null if the setter was passed null. An if on it unboxes the
	 * value and throws in that case.
	 */
	public Boolean getIsDiscussPrice() {
		return isDiscussPrice;
	}

	public void setIsDiscussPrice(Boolean isDiscussPrice) {
		this.isDiscussPrice = isDiscussPrice;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public Integer getCredit() {
		return credit;
	}
	public void setCredit(Integer credit) {
		this.credit = credit;
	}
	public Double getDestLatitude() {
		return destLatitude;
	}

	public void setDestLatitude(Double destLatitude) {
		this.destLatitude = destLatitude;
	}

	public Double getDestLongitude() {
		return destLongitude;
	}

	public void setDestLongitude(Double destLongitude) {
		this.destLongitude = destLongitude;
	}

	public String getPayWays() {
		return payWays;
	}
	public void setPayWays(String payWays) {
		this.payWays = payWays;
	}
	/**
	 * Returns the array itself, or null if none was set.
	 */
	public String[] getDatePeriods() {
		return datePeriods;
	}
	public void setDatePeriods(String[] datePeriods) {
		this.datePeriods = datePeriods;
	}
	public String[] getTimePeriods() {
		return timePeriods;
	}
	public void setTimePeriods(String[] timePeriods) {
		this.timePeriods = timePeriods;
	}	
	public String getDeliverDate() {
		return deliverDate;
	}
	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}
	public String getDeliverTimes() {
		return deliverTimes;
	}
	public void setDeliverTimes(String deliverTimes) {
		this.deliverTimes = deliverTimes;
	}

	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public String getDeliverNote() {
		return deliverNote;
	}
	public void setDeliverNote(String deliverNote) {
		this.deliverNote = deliverNote;
	}
	public Integer getDeliverDistance() {
		return deliverDistance;
	}
	public void setDeliverDistance(Integer deliverDistance) {
		this.deliverDistance = deliverDistance;
	}
	public Double getDeliverMoney() {
		return deliverMoney;
	}
	public void setDeliverMoney(Double deliverMoney) {
		this.deliverMoney = deliverMoney;
	}
	/**
	 * Returns null when coupons were never set, and the stored list itself otherwise.
	 */
	public List<CsCoupon> getCoupons() {
		return coupons;
	}
	public void setCoupons(List<CsCoupon> coupons) {
		this.coupons = coupons;
	}	
	
	public String getTipMessage() {
		return tipMessage;
	}

	public void setTipMessage(String tipMessage) {
		this.tipMessage = tipMessage;
	}

	/**
	 * Declared last and defaults to null. It is separate from suiyigouTipMessage and
	 * dialogTipTipMessage, and setting one does not change the others.
	 */
	public String tipMessage;

}
