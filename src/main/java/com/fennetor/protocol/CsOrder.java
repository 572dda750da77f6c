/*
 * Holds one order as a flat, mutable record, with public fields and matching getters and setters,
 * so the same state can be read or written directly or through the accessors. No method here
 * validates, derives or synchronizes anything. Each setter stores its argument as given, and each
 * getter returns the stored reference; the one exception is isMTPTOrder, which turns the nullable
 * mtptOrderType into a plain boolean. Most fields start null and a few start with fixed defaults.
 * The three item lists and the offer-item list start as new empty lists. Field declarations are
 * scattered among the accessors, and Java resolves fields regardless of their position, so their
 * order does not matter.
 */
package com.fennetor.protocol;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单 Protocol
 */
public class CsOrder {
	/**
	 * Identifier fields are boxed Long or Integer and start null. Code that unboxes them before
	 * the order is filled in throws NullPointerException, so null has to be handled as "not yet
	 * known".
	 */
	public Long id = null;
	public Long customerId = null;
	public Integer customerAccountId = null;
	/**
	 * A plain String like the other customer fields. It is stored and returned unchanged, with no
	 * format check, so an empty string and null are both possible values.
	 */
	public String customerHxId = null;
	public String customerName = null;
	public String customerAddress = null;
	public String customerPhone = null;
	public Long deliverId = null;
	public String deliverName = null;
	public String deliverPhone = null;
	/**
	 * Holds a separate CsDeliverUser reference alongside the flat deliverId, deliverName and
	 * deliverPhone fields. Nothing here keeps the two in step, so each has to be set on its own.
	 */
	public CsDeliverUser deliverUser = null;
	/**
	 * The timestamp fields are boxed Long and start null, so null means the event was never
	 * recorded. Their unit and clock come from whoever fills them; this class does not convert
	 * them.
	 */
	public Long submitTime = null; // 订单提交时间
	public Long createTime = null; // 订单创建时间
	public Long acceptTime = null; // 订单被抢时间
	public Long cancelTime = null; // 订单被抛弃时间
	public Long pickupTime = null; // 订单取货时间
	public Long endTime = null; // 订单结束时间
	/**
	 * Unlike most fields, status starts at byte zero rather than null. A freshly built order
	 * therefore reports status 0 until someone assigns a value.
	 */
	public Byte status = (byte) 0; // 订单状态
	/**
	 * deliverType has no default, so a new order reports neither of the two listed values until it
	 * is set. Any other byte is also stored without a check.
	 */
	public Byte deliverType = null; // 配送类型：配送（0），到店自取（1）
	/**
	 * Starts at 0.0 instead of null, so reading an unset fee gives zero. The other fee and reward
	 * amounts are mostly nullable Double, so callers cannot assume the same default for them.
	 */
	public Double deliverFee = 0.0; // 配送费
	public String comment = null;
	/**
	 * The three item lists start as empty ArrayLists, so iterating over a new order visits nothing
	 * instead of throwing. Calling a setter with null replaces that default and brings back the
	 * null case.
	 */
	public List<CsOrderItem> orderItems = new ArrayList<CsOrderItem>();
	public List<CsDaisongOrderItem> daisongOrderItems = new ArrayList<CsDaisongOrderItem>();
	public List<CsSuiyigouOrderItem> suiyigouOrderItems = new ArrayList<CsSuiyigouOrderItem>();
	public Double latitude = null;
	public Double longitude = null;
	public String code = null;
	public String cancelCode = null;
	public Byte payWay = null;
	public String payWayDesc = null;
	public String orderNumber = null; // 订单号
	/**
	 * hasPaid is a primitive boolean, so it can never be null and defaults to false. The boxed
	 * Boolean flags further down use null as their unset value.
	 */
	public boolean hasPaid = false; // 是否已付款
	public String deliverTime = null; // 送达时间
	/**
	 * quality is a nullable Byte, so an order can be in three states: rated low, rated high, or
	 * null for not yet rated. No range check keeps out other byte values.
	 */
	public Byte quality = null; // 点评：差评（0），好评（1）
	public String qualityComment = null; // 点评：点评
	public Long qualityCommentTime = null; // 点评：点评时间
	public Double deliverFeeOffset = null; // 减免
	public Double deliverFeeAllowance = null; // 津贴
	public Double deliverDistance = null; // 配送距离
	public Double offsetMoney = null; // 减免订单金额
	/**
	 * reward is a Float, while most money fields are Double and needPayMoney is BigDecimal.
	 * Converting between them can change the value: 0.1f widened to double becomes
	 * 0.10000000149011612.
	 */
	public Float reward = null; // 应得赏金
	public String description = null;   // 重要说明
	public Double deliverMoney = null;  // 送货费，使用情况：配送订单：配送费；点菜订单：额外赏金
	public Byte type = null;
	public Byte destPayway = null; // 更改支付方式
	public Integer accountCouponId = null; // 订单使用的优惠码ID
	public Double couponMoney = null; // 优惠券减免费用
	public Double tipFee = null; // 支付给快递员的小费
	public String extraMoneyDesc = null; // 附加赏金描述
	public Double extraDeliverMoney = null; // 快递员额外赏金
	public String photoUrl = null; // 照片地址
	/**
	 * linmi is a nullable Integer count. Zero and null are different states, so a caller that
	 * shows a count needs its own rule for null.
	 */
	public Integer linmi = null; // 可领取的邻币数量
	public String rewardTime = null; // 赏金时间说明
	public String customerPhoto = null; // 用户头像
	public String deliverPhoto = null; // 快递员头像
	public String tag = null; // 订单标签
	public String tagTextColor = null; // 标签文字颜色
	public String tagBgColor = null; // 标签背景颜色
	public Double timeReward = null; // 准时赏金
	public Double photoReward = null; // 拍照赏金
	public Double haopingReward = null; // 好评赏金
	public Double miscReward = null; // 其他赏金
	public Double expectTimeReward = null; // 预期准时赏金
	public Double expectPhotoReward = null; // 预期拍照赏金
	public Double expectHaopingReward = null; // 预期好评赏金
	/**
	 * activityMoney is also a Float, so the widening note for reward applies to it when it is
	 * combined with Double amounts.
	 */
	public Float activityMoney = null;
	public Double limitErtraMoney = null;
	public String limitErtraDesc = null;
	/**
	 * A primitive flag read through isNeedSendCode and written through setNeedSendCode. The setter
	 * drops the field's is prefix, so the field name and the accessor pair differ. The flag
	 * defaults to false.
	 */
	public boolean isNeedSendCode = false; // 是否需要验证码确认送达
	/**
	 * Another primitive flag, defaulting to false. Its accessors are isEnableBaskOrder and
	 * setEnableBaskOrder, which fit the usual pattern for a primitive boolean.
	 */
	public boolean enableBaskOrder = false; // 是否可以晒单
	public Integer baskOrderId = null; //晒单信息
	public String orderLink = null; // 准备发送给微信朋友的链接
	/**
	 * banners starts null rather than empty, unlike the item lists above, so callers must check
	 * for null before iterating.
	 */
	public List<CsBanner> banners = null; // 订单页广告
	public String shareImageUrl = null;
	public String defaultPhotoUrl = null;
	public String recordUrl = null; // 语音
	public Integer recordSeconds = null; // 语音时间
	public String extraData = null; // 后期数据
	/**
	 * The anonymous-call flags are boxed Boolean and start null, giving three states: true, false,
	 * or not provided. Unboxing null into a boolean throws NullPointerException.
	 */
	public Boolean isUseAnonymousCall = null; // 是否使用匿名拨号
	public Boolean isAnonymousCall = null; // 是否为匿名电话
	public Byte source = null; // 订单来源
	public String pickupNotice = null; // 取件通知
	public Boolean isNeedPickupCode = null; // 到达取货点的时候是否需要取货码
	public Boolean isPickUpNeedQrCode = null; // 取件是否需要扫码
	/**
	 * Starts at false, while its counterpart isNotNeedTakePhoto starts null. The class does not
	 * tie the two together, so they can agree or contradict each other.
	 */
	public Boolean isTakePhotoRequired = false;
	public Boolean isNotNeedTakePhoto = null;
	public String pickupBtnText =null;
	public String cancelOrderTipText = null;
	public String cancelOrderHintTipText = null;
	public String dialDeliverBtnText = null;
	public String doneOrderTipText = null;
	public String extraText = null;
	public Integer consultNum = null ;// 订餐通知中 异常单提示
	/**
	 * isDaojia, isStartedPaidui and userDoneEnable start at Boolean false. A freshly built order
	 * can unbox them without a null check, but their setters still accept null.
	 */
	public Boolean  isDaojia = false;
	public Boolean  isStartedPaidui = false;
	public Boolean userDoneEnable = false;
	/**
	 * Starts null, so a reader has to choose how to treat the unset case rather than assume true
	 * or false.
	 */
	public Boolean courierConfirmCancel = null; // 取消订单是否需要快递员确认
	public Boolean listBtnEnable = null; // 是否显示列表按钮

	public CsEmployee employee = null;
	/**
	 * trackOrderEnable starts at true. It is one of the few flags switched on by default;
	 * callCustomerPhoneEnable and isShowArrivedMerchant also start true.
	 */
	public Boolean trackOrderEnable = true;

	/**
	 * A nullable Long, like the other timestamps. Null means no acceptance time was given, which
	 * callers must not confuse with zero.
	 */
	public Long enableAcceptOrderTime = null; // 可抢单时间

	public Boolean zhuanXiangAccepted = null; // 判断是否为专享单

	public Double productPrice = null; // 商品原价

	/**
	 * needReminder starts at Boolean false, so a new order does not request a reminder unless a
	 * value is set.
	 */
	public Boolean needReminder = false;

	public String extraMoneyLink = null;

	public String deliveryTag = null;  //订单标签
	/**
	 * The gap is an Integer number of seconds. For example, a value of 60 with a last upload at
	 * time t puts the next allowed upload at t plus one minute, but only the caller applies that
	 * rule.
	 */
	public Integer addPhotoGap = null;// 配送中，追加拍照间隔秒数

	/**
	 * needPayMoney is the only BigDecimal amount. BigDecimal.equals also compares scale, so 1.0
	 * and 1.00 are not equal, while compareTo treats them as equal.
	 */
	public BigDecimal needPayMoney = null;
	public String acceptNotice = null;

	// 支付记录
	public  List<CsOrderBill> orderBills = null;

	public Boolean isCustomerDeliverOrder = null; // 用户是否为配送单
	/**
	 * Only stored here. Any limit based on this time and addPhotoGap is enforced by the code that
	 * reads both.
	 */
	public Long lastPhotoUploadTime = null; // 上次上传图片时间。用于限制上次时间。

	/**
	 * lordDispachEnable starts at Boolean false, like several other feature switches here.
	 */
	public Boolean lordDispachEnable = false;

	public String shareBtnText = null;  // 分享按钮文案
	public String payExtraMoneyBtnText = null; // 加小费按钮文案
	public String merchantSnatchTag = null; // 商家免配送费标签
	public String customerVipLevelImageUrl = null; // 用户vip等级标签
	public String timeRewardInfo = null; // 当前赏金文案
	public String voiceTip = null; // 当前语音播报

	/**
	 * Fields with no initializer get Java's default for reference types, which is null. The result
	 * is the same as the explicit null initializers elsewhere.
	 */
	public Double extraMoney;   //订单详情右侧悬浮提示
	public  Long  arrivedTime;  //送达时间
	public  String  displayOrderId; //暴露的提供给用户的单号

	public String customerPhotoUrl;

	/**
	 * isShowArrivedMerchant starts at true, while the tip title, tip and button text it goes with
	 * start null. A reader that shows the block by this flag alone may find no text to show.
	 */
	public Boolean isShowArrivedMerchant = true;
	public String arrivedMerchantTipTitle = null;
	public String arrivedMerchantTip = null;
	public String arrivedMerchantBtnText = null;
	public String shareCoverImageUrl = null;

	public Boolean hasPaidExtraMoney = null;

	/**
	 * Starts at Boolean false. Its setter and getter sit far apart in the class but reach this
	 * same field.
	 */
	public Boolean isMerchantPhotoDaisong = false;  //是否是部分代送单
	public String  merchantPhoneNumber;
	public CsActionButton payRemindBtn;  //用于描述支付操作按钮

	public String flagOrderImgUrl = null;

	public Boolean isGuanFang = null;

	public Boolean doneOrderWithoutCodeEnable = false;

	public String mtptShopUrl;
	public String mtptReceiptUrl;
	/**美团配送订单*/
	public boolean isMTPTOrder(){
		return mtptOrderType != null && mtptOrderType;
	}
	/**
	 * Returns the raw Boolean, which may be null. Use isMTPTOrder when a plain boolean is needed.
	 */
	public Boolean getMtptOrderType() {
		return mtptOrderType;
	}

	public void setMtptOrderType(Boolean mtptOrderType) {
		this.mtptOrderType = mtptOrderType;
	}

	/**
	 * Declared after the methods that read it, which Java allows for fields. Its null state is
	 * treated as false only by isMTPTOrder.
	 */
	public Boolean mtptOrderType;

	public String getMtptShopUrl() {
		return mtptShopUrl;
	}

	public void setMtptShopUrl(String mtptShopUrl) {
		this.mtptShopUrl = mtptShopUrl;
	}

	public String getMtptReceiptUrl() {
		return mtptReceiptUrl;
	}

	public void setMtptReceiptUrl(String mtptReceiptUrl) {
		this.mtptReceiptUrl = mtptReceiptUrl;
	}


	/**
	 * 通用配送费模板
	 * 	快递员配送费+保险费+服务费=总收入
	 */
	public Double deliverInsuranceFee;
	/**
	 * serviceFee and serviceMoney are separate fields, each with its own description string.
	 * Setting one does not touch the other.
	 */
	public Double serviceFee;
	public Double serviceMoney;
	/**
	 * totalFee is stored as given; nothing here adds the three parts. A caller that changes one
	 * part has to update the total too. For example, parts 5.0, 1.0 and 0.5 need totalFee set to
	 * 6.5.
	 */
	public Double totalFee;// 总收入=快递员配送费+保险费+服务费
	public String serviceMoneyDesc;
	public String serviceFeeDesc;
	/**
	 * bizSource is an Integer, while source is a Byte and orderSource is a String. The class
	 * relates none of the three to each other.
	 */
	public Integer bizSource;

	/**
	 * An action-button reference that starts null. The getter and setter just below only pass the
	 * reference through.
	 */
	public CsActionButton receiveMoneyBtn;
	public CsActionButton getReceiveMoneyBtn() {
		return receiveMoneyBtn;
	}

	public void setReceiveMoneyBtn(CsActionButton receiveMoneyBtn) {
		this.receiveMoneyBtn = receiveMoneyBtn;
	}

	public Integer getBizSource() {
		return bizSource;
	}

	public void setBizSource(Integer bizSource) {
		this.bizSource = bizSource;
	}

	public Double getDeliverInsuranceFee() {
		return deliverInsuranceFee;
	}

	public void setDeliverInsuranceFee(Double deliverInsuranceFee) {
		this.deliverInsuranceFee = deliverInsuranceFee;
	}



	public String getPreDoneOrderTips() {
		return preDoneOrderTips;
	}

	public void setPreDoneOrderTips(String preDoneOrderTips) {
		this.preDoneOrderTips = preDoneOrderTips;
	}

	/**
	 * Starts as a non-null string, unlike most String fields here. String methods on it do not
	 * throw until null is set explicitly through the setter.
	 */
	public String preDoneOrderTips = ""; //提前点送达的提示文字

	/**
	 * Starts null. The accessor pair just below drops the is prefix, so the name seen through the
	 * accessors differs from the field name, though both reach this same Boolean.
	 */
	public Boolean isSupportOneKeyChangeOrderToDs;

	public Boolean getSupportOneKeyChangeOrderToDs() {
		return isSupportOneKeyChangeOrderToDs;
	}

	public void setSupportOneKeyChangeOrderToDs(Boolean supportOneKeyChangeOrderToDs) {
		isSupportOneKeyChangeOrderToDs = supportOneKeyChangeOrderToDs;
	}

	/**
	 * A plain String; the values listed in its comment are not checked here. Any string, or null,
	 * is stored as given.
	 */
	public String dianfuTag; //帮他购界面商品名称前面的店铺名称（normal为普通单，normal_clickable为普通单，里面有地址需要格外点击，direct为直达单）

	public String getDianfuTag() {
		return dianfuTag;
	}

	public void setDianfuTag(String dianfuTag) {
		this.dianfuTag = dianfuTag;
	}

	public void setPayRemindBtn(CsActionButton payRemindBtn) {
		this.payRemindBtn = payRemindBtn;
	}

	public CsActionButton getPayRemindBtn() {
		return payRemindBtn;
	}

	/**
	 * discussPriceEnable and reviewDiscussPriceMessageEnable both start at Boolean false. Each has
	 * its own accessor pair, and setting one does not change the other.
	 */
	public Boolean discussPriceEnable = false;  //确认执行议价功能，第三版接入真实议价接口时的开关

	public Boolean reviewDiscussPriceMessageEnable = false;  //确认执行议价重新修改议价商品项，第四版接入真实议价接口时的开关



	/**
	 * A nullable Integer. It is not checked against the ids in orderOfferItems, so it may point to
	 * an item that is not in the list.
	 */
	public Integer orderOfferItemId;  //当前快递员创建的议价单项目id
	public String customerDiscussPriceBtnText;     //用户版，查看议价的文案
	public String deliverDiscussPriceBtnText;    //快递员版，查看议价的文案
	/**
	 * Starts as an empty list, created with the diamond form. Its setter can replace it with null
	 * or with a list the caller still holds.
	 */
	public List<CsOrderOfferItem> orderOfferItems = new ArrayList<>();        //议价单项目容器数组
	public Integer maxPrice; // addOfferDialog下的price

	public Integer maxArrivalPickUpLocationDistance;  //最大提前到达商家范围

	public Integer getMaxArrivalPickUpLocationDistance() {
		return maxArrivalPickUpLocationDistance;
	}

	/**
	 * Returns this so calls can be chained, for example
	 * order.setMaxArrivalPickUpLocationDistance(a).setMaxPickUpDistance(b). Only this setter and
	 * setMaxPickUpDistance return the order; the rest return void.
	 */
	public CsOrder setMaxArrivalPickUpLocationDistance(Integer maxArrivalPickUpLocationDistance) {
		this.maxArrivalPickUpLocationDistance = maxArrivalPickUpLocationDistance;
		return this;
	}

	public Integer maxPickUpDistance;  //最大取货距离

	public Integer getMaxPickUpDistance() {
		return maxPickUpDistance;
	}

	/**
	 * Chains in the same way as setMaxArrivalPickUpLocationDistance. The distance unit is not
	 * fixed by this class.
	 */
	public CsOrder setMaxPickUpDistance(Integer maxPickUpDistance) {
		this.maxPickUpDistance = maxPickUpDistance;
		return this;
	}



	public List<CsOrderOfferItem> getOrderOfferItems() {
		return orderOfferItems;
	}

	/**
	 * Stores the caller's list itself, so later changes through either reference are seen by both.
	 * Passing null replaces the empty default list.
	 */
	public void setOrderOfferItems(List<CsOrderOfferItem> orderOfferItems) {
		this.orderOfferItems = orderOfferItems;
	}


	public Integer getOrderOfferItemId() {
		return orderOfferItemId;
	}

	public void setOrderOfferItemId(Integer orderOfferItemId) {
		this.orderOfferItemId = orderOfferItemId;
	}







	public String defaultAddOfferItemMessage;      //点击+号后，提示商家的默认文案

	public String getDefaultAddOfferItemMessage() {
		return defaultAddOfferItemMessage;
	}

	public void setDefaultAddOfferItemMessage(String defaultAddOfferItemMessage) {
		this.defaultAddOfferItemMessage = defaultAddOfferItemMessage;
	}







	public Boolean getReviewDiscussPriceMessageEnable() {
		return reviewDiscussPriceMessageEnable;
	}

	public void setReviewDiscussPriceMessageEnable(Boolean reviewDiscussPriceMessageEnable) {
		this.reviewDiscussPriceMessageEnable = reviewDiscussPriceMessageEnable;
	}

	public String getCustomerDiscussPriceBtnText() {
		return customerDiscussPriceBtnText;
	}

	public void setCustomerDiscussPriceBtnText(String customerDiscussPriceBtnText) {
		this.customerDiscussPriceBtnText = customerDiscussPriceBtnText;
	}

	public String getDeliverDiscussPriceBtnText() {
		return deliverDiscussPriceBtnText;
	}

	public void setDeliverDiscussPriceBtnText(String deliverDiscussPriceBtnText) {
		this.deliverDiscussPriceBtnText = deliverDiscussPriceBtnText;
	}

	public Boolean getDiscussPriceEnable() {
		return discussPriceEnable;
	}

	public void setDiscussPriceEnable(Boolean discussPriceEnable) {
		this.discussPriceEnable = discussPriceEnable;
	}


	public Boolean getDoneOrderWithoutCodeEnable() {
		return doneOrderWithoutCodeEnable;
	}

	public void setDoneOrderWithoutCodeEnable(Boolean doneOrderWithoutCodeEnable) {
		this.doneOrderWithoutCodeEnable = doneOrderWithoutCodeEnable;
	}

    public Boolean getHasQrPay() {
        return hasQrPay;
    }

    public void setHasQrPay(Boolean hasQrPay) {
        this.hasQrPay = hasQrPay;
    }

    /**
     * Declared after its accessors and starts null, so getHasQrPay returns null until a value is
     * set.
     */
    public Boolean hasQrPay;

	public Boolean getIsGuanFang() {
		return isGuanFang;
	}

	public void setIsGuanFang(Boolean isGuanFang) {
		this.isGuanFang = isGuanFang;
	}

	public String getFlagOrderImgUrl() {
		return flagOrderImgUrl;
	}

	public void setFlagOrderImgUrl(String flagOrderImgUrl) {
		this.flagOrderImgUrl = flagOrderImgUrl;
	}

	public String getShareCoverImageUrl() {
		return shareCoverImageUrl;
	}

	public void setShareCoverImageUrl(String shareCoverImageUrl) {
		this.shareCoverImageUrl = shareCoverImageUrl;
	}

	public String getArrivedMerchantTipTitle() {
		return arrivedMerchantTipTitle;
	}

	/**
	 * Its parameter is named arrivedMerchantTip, but it writes only arrivedMerchantTipTitle. The
	 * field of that other name is set by setArrivedMerchantTip.
	 */
	public void setArrivedMerchantTipTitle(String arrivedMerchantTip) {
		this.arrivedMerchantTipTitle = arrivedMerchantTip;
	}

	public String getArrivedMerchantTip() {
		return arrivedMerchantTip;
	}

	public void setArrivedMerchantTip(String arrivedMerchantTip) {
		this.arrivedMerchantTip = arrivedMerchantTip;
	}

	public String getArrivedMerchantBtnText() {
		return arrivedMerchantBtnText;
	}

	public void setArrivedMerchantBtnText(String arrivedMerchantBtnText) {
		this.arrivedMerchantBtnText = arrivedMerchantBtnText;
	}

	public Boolean getIsShowArrivedMerchant() {
		return isShowArrivedMerchant;
	}

	public void setIsShowArrivedMerchant(Boolean isShowArrivedMerchant) {
		this.isShowArrivedMerchant = isShowArrivedMerchant;
	}

	/**
	 * Reads contactDeliverEnable, which is declared near the end of the class and starts null.
	 */
	public Boolean getContactDeliverEnable() {
		return contactDeliverEnable;
	}

	public void setContactDeliverEnable(Boolean contactDeliverEnable) {
		this.contactDeliverEnable = contactDeliverEnable;
	}

	public Boolean getLordDispachEnable() {
		return lordDispachEnable;
	}

	public void setLordDispachEnable(Boolean lordDispachEnable) {
		this.lordDispachEnable = lordDispachEnable;
	}



	public Boolean getNeedReminder() {
		return needReminder;
	}

	public void setNeedReminder(Boolean needReminder) {
		this.needReminder = needReminder;
	}

	public String getDeliveryTag() {
		return deliveryTag;
	}

	public void setDeliveryTag(String deliveryTag) {
		this.deliveryTag = deliveryTag;
	}

	public String getMerchantSnatchTag() {
		return merchantSnatchTag;
	}

	public void setMerchantSnatchTag(String merchantSnatchTag) {
		this.merchantSnatchTag = merchantSnatchTag;
	}

	public String getCustomerVipLevelImageUrl() {
		return customerVipLevelImageUrl;
	}

	public void setCustomerVipLevelImageUrl(String customerVipLevelImageUrl) {
		this.customerVipLevelImageUrl = customerVipLevelImageUrl;
	}

	public String getTimeRewardInfo() {
		return timeRewardInfo;
	}

	public void setTimeRewardInfo(String timeRewardInfo) {
		this.timeRewardInfo = timeRewardInfo;
	}

	public String getPayExtraMoneyBtnText() {
		return payExtraMoneyBtnText;
	}

	public void setPayExtraMoneyBtnText(String payExtraMoneyBtnText) {
		this.payExtraMoneyBtnText = payExtraMoneyBtnText;
	}

	public String getShareBtnText() {
		return shareBtnText;
	}

	public void setShareBtnText(String shareBtnText) {
		this.shareBtnText = shareBtnText;
	}

	public String getExtraMoneyLink() {
		return extraMoneyLink;
	}

	public void setExtraMoneyLink(String extraMoneyLink) {
		this.extraMoneyLink = extraMoneyLink;
	}

	public Boolean getZhuanXiangAccepted() {
		return zhuanXiangAccepted;
	}

	public void setZhuanXiangAccepted(Boolean zhuanXiangAccepted) {
		this.zhuanXiangAccepted = zhuanXiangAccepted;
	}

	public Double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(Double productPrice) {
		this.productPrice = productPrice;
	}

	public Boolean getTrackOrderEnable() {
		return trackOrderEnable;
	}

	public void setTrackOrderEnable(Boolean trackOrderEnable) {
		this.trackOrderEnable = trackOrderEnable;
	}

	/**
	 * Returns the primitive enableBaskOrder, so it never returns null. baskOrderId, by contrast,
	 * stays null until set.
	 */
	public boolean isEnableBaskOrder() {
		return enableBaskOrder;
	}

	public void setEnableBaskOrder(boolean enableBaskOrder) {
		this.enableBaskOrder = enableBaskOrder;
	}

	public Integer getBaskOrderId() {
		return baskOrderId;
	}

	public void setBaskOrderId(Integer baskOrderId) {
		this.baskOrderId = baskOrderId;
	}

	/**
	 * Has an empty body. Java runs the field initializers before it, so every default shown on the
	 * fields is in place once it returns.
	 */
	public CsOrder() {

	}

	/**
	 * Reads curStatusDes, which is declared further down and starts null. It is a text field
	 * unrelated to the numeric status.
	 */
	public String getCurStatusDes() {
		return curStatusDes;
	}

	public void setCurStatusDes(String curStatusDes) {
		this.curStatusDes = curStatusDes;
	}

	public Boolean getUserDoneEnable() {
		return userDoneEnable;
	}

	public void setUserDoneEnable(Boolean userDoneEnable) {
		this.userDoneEnable = userDoneEnable;
	}

	public Boolean getIsStartedPaidui() {
		return isStartedPaidui;
	}

	public void setIsStartedPaidui(Boolean isStartedPaidui) {
		this.isStartedPaidui = isStartedPaidui;
	}

	public Boolean getIsDaojia() {
		return isDaojia;
	}

	public void setIsDaojia(Boolean isDaojia) {
		this.isDaojia = isDaojia;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public Integer getCustomerAccountId() {
		return customerAccountId;
	}
	public void setCustomerAccountId(Integer customerAccountId) {
		this.customerAccountId = customerAccountId;
	}

	public String getCustomerHxId() {
		return customerHxId;
	}

	public void setCustomerHxId(String customerHxId) {
		this.customerHxId = customerHxId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public Long getDeliverId() {
		return deliverId;
	}

	public void setDeliverId(Long deliverId) {
		this.deliverId = deliverId;
	}

	public String getDeliverName() {
		return deliverName;
	}

	public void setDeliverName(String deliverName) {
		this.deliverName = deliverName;
	}

	public String getDeliverPhone() {
		return deliverPhone;
	}

	public void setDeliverPhone(String deliverPhone) {
		this.deliverPhone = deliverPhone;
	}

	public CsDeliverUser getDeliverUser() {
		return deliverUser;
	}

	public void setDeliverUser(CsDeliverUser deliverUser) {
		this.deliverUser = deliverUser;
	}
	public Long getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(Long submitTime) {
		this.submitTime = submitTime;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(Long acceptTime) {
		this.acceptTime = acceptTime;
	}

	public Long getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(Long cancelTime) {
		this.cancelTime = cancelTime;
	}

	public Long getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(Long pickupTime) {
		this.pickupTime = pickupTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the boxed status, which starts at 0. Calling byteValue on it throws
	 * NullPointerException if null was set through setStatus.
	 */
	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public Byte getDeliverType() {
		return deliverType;
	}

	public void setDeliverType(Byte deliverType) {
		this.deliverType = deliverType;
	}

	public Double getDeliverFee() {
		return deliverFee;
	}

	public void setDeliverFee(Double deliverFee) {
		this.deliverFee = deliverFee;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCancelCodeTitle() {
		return cancelCodeTitle;
	}

	public void setCancelCodeTitle(String cancelCodeTitle) {
		this.cancelCodeTitle = cancelCodeTitle;
	}

	public String getCancelCodeDesc() {
		return cancelCodeDesc;
	}

	public void setCancelCodeDesc(String cancelCodeDesc) {
		this.cancelCodeDesc = cancelCodeDesc;
	}

	public List<CsOrderItem> getOrderItems() {
		return orderItems;
	}

	/**
	 * Like the other list setters, it keeps the given reference. Adding items through
	 * getOrderItems afterwards changes the same list the caller passed in.
	 */
	public void setOrderItems(List<CsOrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public List<CsDaisongOrderItem> getDaisongOrderItems() {
		return daisongOrderItems;
	}

	public void setDaisongOrderItems(List<CsDaisongOrderItem> daisongOrderItems) {
		this.daisongOrderItems = daisongOrderItems;
	}

	public List<CsSuiyigouOrderItem> getSuiyigouOrderItems() {
		return suiyigouOrderItems;
	}

	public void setSuiyigouOrderItems(List<CsSuiyigouOrderItem> suiyigouOrderItems) {
		this.suiyigouOrderItems = suiyigouOrderItems;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCancelCode() {
		return cancelCode;
	}

	public void setCancelCode(String cancelCode) {
		this.cancelCode = cancelCode;
	}

	public Byte getPayWay() {
		return payWay;
	}

	public void setPayWay(Byte payWay) {
		this.payWay = payWay;
	}

	public String getPayWayDesc() {
		return payWayDesc;
	}

	public void setPayWayDesc(String payWayDesc) {
		this.payWayDesc = payWayDesc;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	/**
	 * Reads the primitive hasPaid. It is unrelated to hasPaidExtraMoney, which is a nullable
	 * Boolean with its own accessors.
	 */
	public boolean isHasPaid() {
		return hasPaid;
	}

	public void setHasPaid(boolean hasPaid) {
		this.hasPaid = hasPaid;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public Byte getQuality() {
		return quality;
	}

	public void setQuality(Byte quality) {
		this.quality = quality;
	}

	public String getQualityComment() {
		return qualityComment;
	}

	public void setQualityComment(String qualityComment) {
		this.qualityComment = qualityComment;
	}

	public Long getQualityCommentTime() {
		return qualityCommentTime;
	}

	public void setQualityCommentTime(Long qualityCommentTime) {
		this.qualityCommentTime = qualityCommentTime;
	}

	public Double getDeliverFeeOffset() {
		return deliverFeeOffset;
	}

	public void setDeliverFeeOffset(Double deliverFeeOffset) {
		this.deliverFeeOffset = deliverFeeOffset;
	}

	public Double getDeliverFeeAllowance() {
		return deliverFeeAllowance;
	}

	public void setDeliverFeeAllowance(Double deliverFeeAllowance) {
		this.deliverFeeAllowance = deliverFeeAllowance;
	}

	public Double getDeliverDistance() {
		return deliverDistance;
	}

	public void setDeliverDistance(Double deliverDistance) {
		this.deliverDistance = deliverDistance;
	}

	public Double getOffsetMoney() {
		return offsetMoney;
	}

	public void setOffsetMoney(Double offsetMoney) {
		this.offsetMoney = offsetMoney;
	}

	public Float getReward() {
		return reward;
	}

	public void setReward(Float reward) {
		this.reward = reward;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Double getDeliverMoney() {
		return deliverMoney;
	}

	public void setDeliverMoney(Double deliverMoney) {
		this.deliverMoney = deliverMoney;
	}

	public Byte getType() {
		return type;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public Byte getDestPayway() {
		return destPayway;
	}

	public void setDestPayway(Byte destPayway) {
		this.destPayway = destPayway;
	}

	public Integer getAccountCouponId() {
		return accountCouponId;
	}

	public void setAccountCouponId(Integer accountCouponId) {
		this.accountCouponId = accountCouponId;
	}

	public Double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(Double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public Double getTipFee() {
		return tipFee;
	}

	public void setTipFee(Double tipFee) {
		this.tipFee = tipFee;
	}

	public String getExtraMoneyDesc() {
		return extraMoneyDesc;
	}

	public void setExtraMoneyDesc(String extraMoneyDesc) {
		this.extraMoneyDesc = extraMoneyDesc;
	}

	public Double getExtraDeliverMoney() {
		return extraDeliverMoney;
	}

	public void setExtraDeliverMoney(Double extraDeliverMoney) {
		this.extraDeliverMoney = extraDeliverMoney;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public Integer getLinmi() {
		return linmi;
	}

	public void setLinmi(Integer linmi) {
		this.linmi = linmi;
	}

	public String getRewardTime() {
		return rewardTime;
	}

	public void setRewardTime(String rewardTime) {
		this.rewardTime = rewardTime;
	}

	public String getCustomerPhoto() {
		return customerPhoto;
	}

	public void setCustomerPhoto(String customerPhoto) {
		this.customerPhoto = customerPhoto;
	}

	public String getDeliverPhoto() {
		return deliverPhoto;
	}

	public void setDeliverPhoto(String deliverPhoto) {
		this.deliverPhoto = deliverPhoto;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTagTextColor() {
		return tagTextColor;
	}

	public void setTagTextColor(String tagTextColor) {
		this.tagTextColor = tagTextColor;
	}

	public String getTagBgColor() {
		return tagBgColor;
	}

	public void setTagBgColor(String tagBgColor) {
		this.tagBgColor = tagBgColor;
	}

	public Double getTimeReward() {
		return timeReward;
	}

	public void setTimeReward(Double timeReward) {
		this.timeReward = timeReward;
	}

	public Double getPhotoReward() {
		return photoReward;
	}

	public void setPhotoReward(Double photoReward) {
		this.photoReward = photoReward;
	}

	public Double getHaopingReward() {
		return haopingReward;
	}

	public void setHaopingReward(Double haopingReward) {
		this.haopingReward = haopingReward;
	}

	public Double getMiscReward() {
		return miscReward;
	}

	public void setMiscReward(Double miscReward) {
		this.miscReward = miscReward;
	}

	public Double getExpectTimeReward() {
		return expectTimeReward;
	}

	public void setExpectTimeReward(Double expectTimeReward) {
		this.expectTimeReward = expectTimeReward;
	}

	public Double getExpectPhotoReward() {
		return expectPhotoReward;
	}

	public void setExpectPhotoReward(Double expectPhotoReward) {
		this.expectPhotoReward = expectPhotoReward;
	}

	public Double getExpectHaopingReward() {
		return expectHaopingReward;
	}

	public void setExpectHaopingReward(Double expectHaopingReward) {
		this.expectHaopingReward = expectHaopingReward;
	}

	public Float getActivityMoney() {
		return activityMoney;
	}

	public void setActivityMoney(Float activityMoney) {
		this.activityMoney = activityMoney;
	}

	public Double getLimitErtraMoney() {
		return limitErtraMoney;
	}

	public void setLimitErtraMoney(Double limitErtraMoney) {
		this.limitErtraMoney = limitErtraMoney;
	}

	public String getLimitErtraDesc() {
		return limitErtraDesc;
	}

	public void setLimitErtraDesc(String limitErtraDesc) {
		this.limitErtraDesc = limitErtraDesc;
	}

	/**
	 * Returns the primitive isNeedSendCode. Its name matches the field, while the setter below is
	 * setNeedSendCode.
	 */
	public boolean isNeedSendCode() {
		return isNeedSendCode;
	}

	public void setNeedSendCode(boolean isNeedSendCode) {
		this.isNeedSendCode = isNeedSendCode;
	}

	public String getOrderLink() {
		return orderLink;
	}

	public void setOrderLink(String orderLink) {
		this.orderLink = orderLink;
	}

	/**
	 * May return null, since banners has no default list.
	 */
	public List<CsBanner> getBanners() {
		return banners;
	}

	public void setBanners(List<CsBanner> banners) {
		this.banners = banners;
	}

	public String getShareImageUrl() {
		return shareImageUrl;
	}

	public void setShareImageUrl(String shareImageUrl) {
		this.shareImageUrl = shareImageUrl;
	}

	public String getDefaultPhotoUrl() {
		return defaultPhotoUrl;
	}

	public void setDefaultPhotoUrl(String defaultPhotoUrl) {
		this.defaultPhotoUrl = defaultPhotoUrl;
	}

	public String getRecordUrl() {
		return recordUrl;
	}

	public void setRecordUrl(String recordUrl) {
		this.recordUrl = recordUrl;
	}

	public Integer getRecordSeconds() {
		return recordSeconds;
	}

	public void setRecordSeconds(Integer recordSeconds) {
		this.recordSeconds = recordSeconds;
	}

	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public Boolean getIsUseAnonymousCall() {
		return isUseAnonymousCall;
	}

	public void setIsUseAnonymousCall(Boolean isUseAnonymousCall) {
		this.isUseAnonymousCall = isUseAnonymousCall;
	}

	public Boolean getIsAnonymousCall() {
		return isAnonymousCall;
	}

	public void setIsAnonymousCall(Boolean isAnonymousCall) {
		this.isAnonymousCall = isAnonymousCall;
	}

	/**
	 * Reads isNeedFinishPaidui, which is declared later and starts null.
	 */
	public Boolean getIsNeedFinishPaidui() {
		return isNeedFinishPaidui;
	}

	public void setIsNeedFinishPaidui(Boolean isNeedFinishPaidui) {
		this.isNeedFinishPaidui = isNeedFinishPaidui;
	}

	public String getPaiduiUrl() {
		return paiduiUrl;
	}

	public void setPaiduiUrl(String paiduiUrl) {
		this.paiduiUrl = paiduiUrl;
	}

	public Double getPaiduiFee() {
		return paiduiFee;
	}

	public void setPaiduiFee(Double paiduiFee) {
		this.paiduiFee = paiduiFee;
	}

	/**
	 * Returns the queue length in seconds as stored. For example, 90 stands for one minute thirty;
	 * any conversion is up to the caller.
	 */
	public Integer getPaiduiTimeLength() {
		return paiduiTimeLength;
	}

	public void setPaiduiTimeLength(Integer paiduiTimeLength) {
		this.paiduiTimeLength = paiduiTimeLength;
	}

	public Double getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(Double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public Boolean getIsVVIP() {
		return isVVIP;
	}

	public void setIsVVIP(Boolean isVVIP) {
		this.isVVIP = isVVIP;
	}

	/**
	 * maxPrice is an Integer, while the other amounts are Double, Float or BigDecimal. Mixing them
	 * needs an explicit conversion.
	 */
	public Integer getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Integer maxPrice) {
		this.maxPrice = maxPrice;
	}

	public String getPickupNotice() {
		return pickupNotice;
	}

	public void setPickupNotice(String pickupNotice) {
		this.pickupNotice = pickupNotice;
	}

	public Boolean getIsNeedPickupCode() {
		return isNeedPickupCode;
	}

	public void setIsNeedPickupCode(Boolean isNeedPickupCode) {
		this.isNeedPickupCode = isNeedPickupCode;
	}

	/**
	 * Returns the Boolean that starts false. It is read separately from getIsNotNeedTakePhoto,
	 * whose value starts null.
	 */
	public Boolean getIsTakePhotoRequired() {
		return isTakePhotoRequired;
	}

	public void setIsTakePhotoRequired(Boolean isTakePhotoRequired) {
		this.isTakePhotoRequired = isTakePhotoRequired;
	}

	public Boolean getIsNotNeedTakePhoto() {
		return isNotNeedTakePhoto;
	}

	public void setIsNotNeedTakePhoto(Boolean isNotNeedTakePhoto) {
		this.isNotNeedTakePhoto = isNotNeedTakePhoto;
	}

	public Integer getAcceptOrderScore() {
		return acceptOrderScore;
	}

	public void setAcceptOrderScore(Integer acceptOrderScore) {
		this.acceptOrderScore = acceptOrderScore;
	}

	public Boolean getHasPaidExtraMoney() {
		return hasPaidExtraMoney;
	}

	public void setHasPaidExtraMoney(Boolean hasPaidExtraMoney) {
		this.hasPaidExtraMoney = hasPaidExtraMoney;
	}

	/**
	 * Returns null for a new order, because orderBills has no default list.
	 */
	public List<CsOrderBill> getOrderBills() {
		return orderBills;
	}

	public void setOrderBills(List<CsOrderBill> orderBills) {
		this.orderBills = orderBills;
	}

	/**
	 * Returns the stored BigDecimal itself. BigDecimal is immutable, so callers cannot change it
	 * through this reference.
	 */
	public BigDecimal getNeedPayMoney() {
		return needPayMoney;
	}

	public void setNeedPayMoney(BigDecimal needPayMoney) {
		this.needPayMoney = needPayMoney;
	}

	public Boolean getIsPickUpNeedQrCode() {
		return isPickUpNeedQrCode;
	}

	public void setIsPickUpNeedQrCode(Boolean isPickUpNeedQrCode) {
		this.isPickUpNeedQrCode = isPickUpNeedQrCode;
	}

    public String getCancelOrderTipText() {
        return cancelOrderTipText;
    }

    public void setCancelOrderTipText(String cancelOrderTipText) {
        this.cancelOrderTipText = cancelOrderTipText;
    }

    public String getCancelOrderHintTipText() {
        return cancelOrderHintTipText;
    }

    public void setCancelOrderHintTipText(String cancelOrderHintTipText) {
        this.cancelOrderHintTipText = cancelOrderHintTipText;
    }

    /**
     * rewardTimeStamp and the text field rewardTime are set separately. Nothing keeps the
     * timestamp and its description in agreement.
     */
    public Long getRewardTimeStamp() {
        return rewardTimeStamp;
    }

    public void setRewardTimeStamp(Long rewardTimeStamp) {
        this.rewardTimeStamp = rewardTimeStamp;
    }

    public String getRewardTimeTip() {
        return rewardTimeTip;
    }

    public void setRewardTimeTip(String rewardTimeTip) {
        this.rewardTimeTip = rewardTimeTip;
    }


    public String getDialDeliverBtnText() {
        return dialDeliverBtnText;
    }

    public void setDialDeliverBtnText(String dialDeliverBtnText) {
        this.dialDeliverBtnText = dialDeliverBtnText;
    }


    public Double getPrivilegeCardDeductionFee() {
        return privilegeCardDeductionFee;
    }

    public void setPrivilegeCardDeductionFee(Double privilegeCardDeductionFee) {
        this.privilegeCardDeductionFee = privilegeCardDeductionFee;
    }

    public Boolean getListBtnEnable() {
        return listBtnEnable;
    }

    public void setListBtnEnable(Boolean listBtnEnable) {
        this.listBtnEnable = listBtnEnable;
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

    public String getPrivilegeCardDeductionTip() {
        return privilegeCardDeductionTip;
    }

    public void setPrivilegeCardDeductionTip(String privilegeCardDeductionTip) {
        this.privilegeCardDeductionTip = privilegeCardDeductionTip;
    }

	public String getDoneOrderTipText() {
        return doneOrderTipText;
    }

    public void setDoneOrderTipText(String doneOrderTipText) {
        this.doneOrderTipText = doneOrderTipText;
    }



    public Boolean getCallCustomerPhoneEnable() {
        return callCustomerPhoneEnable;
    }

    public void setCallCustomerPhoneEnable(Boolean callCustomerPhoneEnable) {
        this.callCustomerPhoneEnable = callCustomerPhoneEnable;
    }

    /**
     * These fields are declared after the accessors that use them. callCustomerPhoneEnable starts
     * at true; the others start null.
     */
    public String cancelCodeTitle = null;
	public String cancelCodeDesc = null;
	public String curStatusDes = null;       //新版后台定义的当前配送状态
    public Double privilegeCardDeductionFee = null;   //特权卡抵扣金额
    public String privilegeCardDeductionTip = null;   //特权卡抵扣文案
    public Double bonusDeductionFee = null;   //奖金抵扣金额
    public String bonusDeductionTip = null;   //奖金抵扣文案
    /**
     * Starts at true, so a new order allows the call unless the flag is set to false or null.
     * Unboxing null throws.
     */
    public Boolean callCustomerPhoneEnable = true;   //是否可拨打顾客电话，针对快递员
    public Integer acceptOrderScore = null;         //抢单成功后取货的积分奖励
	public Boolean isNeedFinishPaidui = null; // 是否要结束排队
	public String paiduiUrl = null; // h5给的录音的url,用来上传s3
	public Double paiduiFee = null; // 排队赏金
	/**
	 * The length is whole seconds in an Integer. Null means no length was given, which is not the
	 * same as zero.
	 */
	public Integer paiduiTimeLength = null; // 排队时间长度，单位秒
	public Double vipPrice = null; // VVIP配送费
	public Boolean isVVIP = null; // 是否显示VVIP折扣说明
    public String merchantName = null; //商家名称

    public Long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(Long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public CsEmployee getEmployee() {
		return employee;
	}

	public void setEmployee(CsEmployee employee) {
		this.employee = employee;
	}

	public String getDisplayOrderId() {
        return displayOrderId;
    }

    public void setDisplayOrderId(String displayOrderId) {
        this.displayOrderId = displayOrderId;
    }

	public Double getExtraMoney() {
		return extraMoney;
	}

	public void setExtraMoney(Double extraMoney) {
		this.extraMoney = extraMoney;
	}

	public String getCustomerPhotoUrl() {
		return customerPhotoUrl;
	}

	public void setCustomerPhotoUrl(String customerPhotoUrl) {
		this.customerPhotoUrl = customerPhotoUrl;
	}


	/**
	 * Writes isMerchantPhotoDaisong, which starts false. Its getter, getIsMerchantPhotoDaisong, is
	 * declared near the end of the class.
	 */
	public void setIsMerchantPhotoDaisong(Boolean isMerchantPhotoDaisong) {
		this.isMerchantPhotoDaisong = isMerchantPhotoDaisong;
	}

	public String getMerchantPhoneNumber() {
		return merchantPhoneNumber;
	}

	public void setMerchantPhoneNumber(String merchantPhoneNumber) {
		this.merchantPhoneNumber = merchantPhoneNumber;
	}

	public Long getEnableAcceptOrderTime() {
		return enableAcceptOrderTime;
	}

	public void setEnableAcceptOrderTime(Long enableAcceptOrderTime) {
		this.enableAcceptOrderTime = enableAcceptOrderTime;
	}

	public Long getEnableHandlePaotuiOrderTime() {
		return enableHandlePaotuiOrderTime;
	}

	public void setEnableHandlePaotuiOrderTime(Long enableHandlePaotuiOrderTime) {
		this.enableHandlePaotuiOrderTime = enableHandlePaotuiOrderTime;
	}

	/**
	 * Declared after its accessors and starts null, like enableAcceptOrderTime.
	 */
	public Long enableHandlePaotuiOrderTime = null; // 计时单已付款时间

	public Integer getAddPhotoGap() {
		return addPhotoGap;
	}

	public void setAddPhotoGap(Integer addPhotoGap) {
		this.addPhotoGap = addPhotoGap;
	}



	public String getVoiceTip() {
		return voiceTip;
	}

	public void setVoiceTip(String voiceTip) {
		this.voiceTip = voiceTip;
	}

	public CsProductAddress getProductAddress() {
		return productAddress;
	}

	public void setProductAddress(CsProductAddress productAddress) {
		this.productAddress = productAddress;
	}

	public String getProductAddressTip() {
		return productAddressTip;
	}

	public void setProductAddressTip(String productAddressTip) {
		this.productAddressTip = productAddressTip;
	}

	//拿货地
	public CsProductAddress productAddress;
	//拿货地备注
	public String productAddressTip;

	public Byte getSource() {
		return source;
	}

	public void setSource(Byte source) {
		this.source = source;
	}



	public Boolean getIsPaidForProduct() {
		return isPaidForProduct;
	}

	public void setIsPaidForProduct(Boolean isPaidForProduct) {
		this.isPaidForProduct = isPaidForProduct;
	}

	public Boolean getIsCustomerDeliverOrder() {
		return isCustomerDeliverOrder;
	}

	public void setIsCustomerDeliverOrder(Boolean isCustomerDeliverOrder) {
		this.isCustomerDeliverOrder = isCustomerDeliverOrder;
	}

	public Long getLastPhotoUploadTime() {
		return lastPhotoUploadTime;
	}

	public void setLastPhotoUploadTime(Long lastPhotoUploadTime) {
		this.lastPhotoUploadTime = lastPhotoUploadTime;
	}

	public Double getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public Double getServiceMoney() {
		return serviceMoney;
	}

	public void setServiceMoney(Double serviceMoney) {
		this.serviceMoney = serviceMoney;
	}

	public Double getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(Double totalFee) {
		this.totalFee = totalFee;
	}

	public String getServiceMoneyDesc() {
		return serviceMoneyDesc;
	}

	public void setServiceMoneyDesc(String serviceMoneyDesc) {
		this.serviceMoneyDesc = serviceMoneyDesc;
	}

	public String getServiceFeeDesc() {
		return serviceFeeDesc;
	}

	public void setServiceFeeDesc(String serviceFeeDesc) {
		this.serviceFeeDesc = serviceFeeDesc;
	}

	/**
	 * rewardTimeStamp and rewardTimeTip are declared after their accessors. Both start null and
	 * are set independently of rewardTime.
	 */
	public Long rewardTimeStamp = null; // 赏金时间说明时间戳
	public String rewardTimeTip = null; // 赏金时间说明文案
    /**
     * orderSource is a String separate from the Byte source field. Each has its own accessors, and
     * neither is derived from the other.
     */
    public String orderSource;   //订单来源
	public String extraTipMessage; // 订单额外的提示信息

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public Boolean getCourierConfirmCancel() {
		return courierConfirmCancel;
	}

	public void setCourierConfirmCancel(Boolean courierConfirmCancel) {
		this.courierConfirmCancel = courierConfirmCancel;
	}

	public String getExtraTipMessage() {
		return extraTipMessage;
	}

	public void setExtraTipMessage(String extraTipMessage) {
		this.extraTipMessage = extraTipMessage;
	}



	public Boolean contactDeliverEnable = null; //开关，打开之后，用户版会提供 取消订单黄色条上面的半透明框，快递员版会提供 黄色框里面的无快递员显示「跟快递员联系」按钮

	/**
	 * Uses the type's full package name, which in this package names the same CsBargainOrder as
	 * the simple name would. It starts null.
	 */
	public com.fennetor.protocol.CsBargainOrder csBargainOrder = null;

	public com.fennetor.protocol.CsBargainOrder getCsBargainOrder() {
		return csBargainOrder;
	}

	public void setCsBargainOrder(com.fennetor.protocol.CsBargainOrder csBargainOrder) {
		this.csBargainOrder = csBargainOrder;
	}

	public Boolean getIsMerchantPhotoDaisong() {
		return isMerchantPhotoDaisong;
	}

	public String getAcceptNotice() {
		return acceptNotice;
	}

	public void setAcceptNotice(String acceptNotice) {
		this.acceptNotice = acceptNotice;
	}

	/**
	 * These fields have no accessors above them, only the ones that follow. isPaidForProduct, read
	 * by getIsPaidForProduct further up, is declared here.
	 */
	public String attrTag;
	public Boolean arrivedMerchantEnable;
	public String linkUrl;
	public String merchantCode;
	public String orderWallBtnText;
	public Boolean isPaidForProduct = null;
	public Boolean isPartner = null;
	public String city = null;
	public String county = null;
	public String payOrderTip = null;
	/**
	 * residentDispachOrderEnable starts at Boolean false, while the other fields in this group
	 * start null.
	 */
	public Boolean residentDispachOrderEnable = false;

	public String getAttrTag() {
		return attrTag;
	}

	public void setAttrTag(String attrTag) {
		this.attrTag = attrTag;
	}

	public Boolean getArrivedMerchantEnable() {
		return arrivedMerchantEnable;
	}

	public void setArrivedMerchantEnable(Boolean arrivedMerchantEnable) {
		this.arrivedMerchantEnable = arrivedMerchantEnable;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getOrderWallBtnText() {
		return orderWallBtnText;
	}

	public void setOrderWallBtnText(String orderWallBtnText) {
		this.orderWallBtnText = orderWallBtnText;
	}

	public Boolean getIsPartner() {
		return isPartner;
	}

	public void setIsPartner(Boolean isPartner) {
		this.isPartner = isPartner;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getPayOrderTip() {
		return payOrderTip;
	}

	public void setPayOrderTip(String payOrderTip) {
		this.payOrderTip = payOrderTip;
	}

	/**
	 * Returns false for a new order, because of its initializer, unless a caller sets null or
	 * true.
	 */
	public Boolean getResidentDispachOrderEnable() {
		return residentDispachOrderEnable;
	}

	public void setResidentDispachOrderEnable(Boolean residentDispachOrderEnable) {
		this.residentDispachOrderEnable = residentDispachOrderEnable;
	}

	public String getPickupBtnText() {
		return pickupBtnText;
	}

	public void setPickupBtnText(String pickupBtnText) {
		this.pickupBtnText = pickupBtnText;
	}

	public String getExtraText() {
		return extraText;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	/**
	 * Returns the stored Integer, which starts null. A count of zero and an absent count are
	 * therefore different values.
	 */
	public Integer getConsultNum() {
		return consultNum;
	}

	public void setConsultNum(Integer consultNum) {
		this.consultNum = consultNum;
	}

}
