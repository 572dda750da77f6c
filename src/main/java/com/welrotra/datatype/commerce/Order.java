/*
 * Holds one delivery order as a serializable bean, with public fields, plain accessors and byte
 * code constants for status, type, pay way, deliver type, sub-type and destPayway. A few methods
 * derive values from the fields. getTotalPrice sums the order items, getRealOrderMoney starts from
 * that sum and applies fees and deductions, and getRealOrderMoneyWithVipPrice starts from that
 * result and applies further amounts. getSubject and getPayDescription pick their text by the type
 * field, and addOrderItem appends an item and also forces that type. Equality and hashing rest on
 * createTime alone, so createTime should be set before an order is put in a hash-based collection.
 */
package com.welrotra.datatype.commerce;

import com.fennetor.protocol.OrderBill;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.Employee;
import com.welrotra.datatype.ProductAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and the accessors only read or write it, so direct field access and
 * accessor calls see the same state. Nothing here synchronizes. Java serialization of an instance
 * also writes every non-null object it refers to, such as employee, deliverUser, productAddress,
 * the item lists, banners and orderBills, so each of those must itself be serializable or writing
 * fails with NotSerializableException.
 */
public class Order implements Serializable {
	/**
	 * Java serialization rejects a stream whose serialVersionUID differs from the class's with
	 * InvalidClassException, so changing this value makes orders serialized under the old value
	 * unreadable.
	 */
	public static final long serialVersionUID = 1L;
	// order status
	public static final byte STATUS_WAITING = 0;
	/**
	 * These codes are stored in status, which a new order starts at STATUS_WAITING (0). No method
	 * here compares status by size, so the numeric order of these codes carries no meaning; test
	 * them for equality only.
	 */
	public static final byte STATUS_PROCESSING = 1;
	public static final byte STATUS_DONE = 2;
	public static final byte STATUS_WAITING_PAY = 3;
	public static final byte STATUS_ACCEPTED = 4;
	public static final byte STATUS_PICKUPED = 5;
	public static final byte STATUS_CANCELED = -1;
	/**
	 * At -100 this differs from every other status code in the class, so it can never be mistaken
	 * for one of them.
	 */
	public static final byte STATUS_ALL = -100;
	// order type
	public static final byte TYPE_DAIGOU = 1;
	/**
	 * Codes for the type field. Every negative code sends getSubject to its tag branch, but
	 * isPaiDuiOrder accepts only -1, -2 and -6. A byte holds -128 to 127, so -121 still fits.
	 * Codes 5, 6 and 7 match no branch in getSubject or getPayDescription, so both methods return
	 * an empty string for them.
	 */
	public static final byte TYPE_DAISONG = 2;
	public static final byte TYPE_SUIYIGOU = 3;
	public static final byte TYPE_EXPRESS = 6;
	public static final byte TYPE_PACKAGE = 7;
	public static final byte TYPE_BENBEN_PINDAN = 5;
	public static final byte TYPE_NEW_PAOTUI = -121;
	public static final byte TYPE_YIYUAN_GUAHAO = -6;
	public static final byte TYPE_CANGUAN_ZHANZUO = -2;
	public static final byte TYPE_WANNENG_PAIDUI = -1;
	public static final byte TYPE_DANGRIDA = -19;

	// pay way
	public static final byte PAY_OFFLINE = 0;
	/**
	 * Codes for payWay, which stays null until set, so a fresh order matches none of them. The
	 * codes are not contiguous: 4, 6 and 8 have no constant, and 9 is declared after 10.
	 */
	public static final byte PAY_ALI = 1;
	public static final byte PAY_WEIXIN = 2;
	public static final byte PAY_WITHOUT_MONEY = 3;
	public static final byte PAY_CMB = 5; // 招行一卡通
	public static final byte PAY_UNION = 7;
	public static final byte PAY_ANDROID_XIAOMI = 10;
	public static final byte PAY_ANDROID_HUAWEI = 9;
	public static final byte PAY_ANDROID_SANXING = 11;
	public static final byte PAY_ANDROID_MEIZU = 12;

	// deliver type
	public static final byte DELIVER_TYPE_QIANGDAN = 1;
	/**
	 * Codes for deliverType, which starts null. Value 3 has no constant between the paidan and
	 * third-party codes.
	 */
	public static final byte DELIVER_TYPE_PAIDAN = 2;
	public static final byte DELIVER_TYPE_3RD_PARTY = 4;

	// subType
	public static final byte SUBTYPE_DAIQU = 3;
	/**
	 * Sub-type codes are declared out of numeric order. SUBTYPE_DAISONG is 4 but appears after 8,
	 * so read the values rather than the position when adding a new code.
	 */
	public static final byte SUBTYPE_TONGCHENGQUSONG = 5;
	public static final byte SUBTYPE_FLOWERQUSONG = 6;
	public static final byte SUBTYPE_PHOTO = 7;
	public static final byte SUBTYPE_QUICK_PHOTO = 8;
	public static final byte SUBTYPE_DAISONG = 4;
	public static final byte SUBTYPE_MEITUAN = 9;
	
	// destPayway
	public static final byte DEST_PAYWAY_YES = 1;
	/**
	 * Codes for destPayway, which starts as null, so a fresh order holds neither of these two
	 * values.
	 */
	public static final byte DEST_PAYWAY_NO = 2;
	
	/**
	 * Starts null until assigned. equals and hashCode ignore it and compare createTime instead, so
	 * two orders with the same id but different createTime values are not equal.
	 */
	public Long id = null;

	public Long customerId = null;

	public Integer customerAccountId = null;
	public String customerName = null;
	public String customerAddress = null;
	public String customerPhone = null;
	/**
	 * No initializer, so this reads null until setEmployee is called or the field is assigned.
	 */
	public Employee employee;

	/**
	 * Kept as a String, unlike the Long time fields below, so it is never compared or summed by
	 * the methods here.
	 */
	public String deliverTime;

	public DeliverUser deliverUser = null;
	public String deliverName = null;

	/**
	 * This is the only field equals and hashCode read. Changing it while the order sits in a
	 * HashSet or serves as a HashMap key leaves the entry under its old hash, where lookups no
	 * longer find it.
	 */
	public Long createTime = null;
	public Long submitTime = null;
	public Long acceptTime = null;
	public Long cancelTime = null;
	public Long endTime = null;
	public Long pickupTime = null;

	/**
	 * The byte constant is autoboxed to Byte. setStatus can later store null or any byte, since
	 * nothing checks the value against the STATUS codes.
	 */
	public Byte status = STATUS_WAITING;
	public Byte deliverType = null;
	/**
	 * Starts as an empty list. getTotalPrice guards against null, but getItemCount,
	 * getTotalPackageMoney and addOrderItem use the list directly, as do getSubject and
	 * getPayDescription for TYPE_DAIGOU orders. Storing null here makes those throw
	 * NullPointerException.
	 */
	public List<OrderItem> orderItems = new ArrayList<OrderItem>();
	/**
	 * Read only by getSubject, and only when type is TYPE_DAISONG, where each item's product name
	 * is joined with no separator.
	 */
	public List<DaisongOrderItem> daisongOrderItems = new ArrayList<DaisongOrderItem>();
	public List<SuiyigouOrderItem> suiyigouOrderItems = new ArrayList<SuiyigouOrderItem>();
	public Double deliverDistance = null;
	/**
	 * getRealOrderMoney unboxes this with no null check. It must therefore hold a value before
	 * that method or getRealOrderMoneyWithVipPrice is called, or both throw NullPointerException.
	 */
	public Double deliverFee = null;
	public Double deliverFeeOffset = null; // 优惠的属性
	public Double deliverFeeAllowance = null;
	/**
	 * A Float, unlike the Double money fields around it. A Float widened to double can show extra
	 * digits, for example 0.1f becomes about 0.10000000149.
	 */
	public Float reward = null;
	public String feeNote = null;
	public String comment = null;
	/**
	 * Starts as an empty string rather than null, so readers can append to it or test its length
	 * without a null check until someone stores null.
	 */
	public String priceDesc = ""; // 费用说明
	public String code = null;
	public String cancelCode = null;
	public Double latitude = null;
	public Double longitude = null;

	/**
	 * Holds one of the PAY codes or null. Nothing here checks the value, and payWayDesc is a
	 * separate field that is never derived from it.
	 */
	public Byte payWay = null;
	public String payWayDesc = null;
	public String orderNumber = null;
	/**
	 * A primitive, so it reads false on a new order and can never be null, unlike the Boolean
	 * flags further down.
	 */
	public boolean hasPaid = false;
	public Byte quality = null;
	public String qualityComment = null;
	public Long qualityCommentTime = null;
	/**
	 * Subtracted in getRealOrderMoney with no null check. It must be set, to 0.0 when nothing is
	 * taken off, before that method runs.
	 */
	public Double offsetMoney = null;
	public String description = null;
	public Double deliverMoney = null; // 配送员获得的总费用
	public Long deliverId = null;
	/**
	 * Drives getSubject, getPayDescription and isPaiDuiOrder. The first two compare it with byte
	 * constants by unboxing, so a null type throws NullPointerException there, while isPaiDuiOrder
	 * checks for null first and returns false.
	 */
	public Byte type = null;
	
	public Byte destPayway = null;
	
	public Integer accountCouponId = null;
	/**
	 * getRealOrderMoney treats a null value here as 0, so leaving it unset means no coupon is
	 * subtracted.
	 */
	public Double couponMoney = null;
	/**
	 * Added in getRealOrderMoney, where null counts as 0.
	 */
	public Double tipFee = null; // 小费
	public Double extraDeliverMoney = null; // 额外配送费
	public String photoUrl = null;
	public String customerHxId = null; // 客户环信ID
	public Integer linmi = null;
	/**
	 * Has no initializer and is used only in getRealOrderMoneyWithVipPrice, which adds it only
	 * when non-null.
	 */
	public Double serviceFee;

	public String rewardTime = null;
	public String rewardTimeTip;

	public String extraMoneyDesc = null;
	public String customerPhoto = null;
	public String deliverPhoto = null;
	public String tag = null;
	public String dianfuTag;
	public String deliverPhone = null;
	/**
	 * getRealOrderMoney widens this Float to double before subtracting it, and null counts as 0.
	 */
	public Float activityMoney = null;

	public Double timeReward = null;
	public Double photoReward = null;
	public Double haopingReward = null;
	public Double miscReward = null;
	public Double expectTimeReward = null;
	public Double expectPhotoReward = null;
	public Double expectHaopingReward = null;
	public Double limitErtraMoney = null;
	public String limitErtraDesc = null;

	/**
	 * A primitive flag whose accessor isNeedSendCode() has the same name as the field, which Java
	 * allows because fields and methods live in separate namespaces. It is written through
	 * setNeedSendCode.
	 */
	public boolean isNeedSendCode = false;
	public boolean enableBaskOrder = false;
	public Integer baskOrderId = null;

	// 晒单链接
	public String orderLink = null;
	/**
	 * Unlike the item lists, this starts null, so getBanners can return null on a fresh order.
	 */
	public List<Banner> banners = null;
	// 分享图片的url
	public String shareImageUrl = null;

	// 录音订单url
	public String recordUrl = null;
	public Integer recordSeconds = null;

	public String extraData = null;

	public Boolean isUseAnonymousCall = null;
	public Boolean isAnonymousCall = null;

	public String pickupNotice = null;

	/**
	 * Read by both getIsTakePhotoRequired and getTakePhotoRequired, and written by both
	 * setIsTakePhotoRequired and setTakePhotoRequired. All four accessors share this one field and
	 * its initial false.
	 */
	public Boolean isTakePhotoRequired = false;
	/**
	 * No initializer, so it reads null until set. It is a separate field from isTakePhotoRequired,
	 * and neither is derived from the other.
	 */
	public Boolean isNotNeedTakePhoto;

	public String pickupBtnText = null; // 取货按钮上面的文字
	public String cancelOrderTipText = null; // 取消按钮上的提示文字
	public String cancelOrderHintTipText = null;
	public String dialDeliverBtnText = null; // 呼叫配送员按钮的文字
	public String extraText = null;
	public String extraTipMessage;
	/**
	 * Starts at 0 rather than null, unlike most Integer fields here.
	 */
	public Integer consultNum = 0;
	public Boolean isStartedPaidui = false; // 订单是否开启了排队
	public Boolean userDoneEnable = false;
	public String doneOrderTipText = null;
	/**
	 * Starts true, like callCustomerPhoneEnable and isShowArrivedMerchant. A fresh order therefore
	 * reports these features on until a setter turns them off.
	 */
	public Boolean trackOrderEnable = true;
	
	public Boolean isDaojia = false;
	public Boolean zhuanXiangAccepted = null;

	public Double productPrice = null; // 客户商品金额
	public String extraMoneyLink = null; // 客户加赏url
	public String deliveryTag; // 订单标签
	public Boolean lordDispachEnable = false;

	public String shareBtnText = null;
	public String payExtraMoneyBtnText = null;

	public String merchantSnatchTag = null;
	public String customerVipLevelImageUrl = null; // vip图片url

    public String timeRewardInfo = null; // 时效说明
    public String voiceTip = null; // 录音订单语音提示
    public String flagOrderImgUrl = null; // 订单旗子url
    public Boolean isPaidForProduct = null; // 是否已经购买商品

	public Boolean callCustomerPhoneEnable = true;
	public Boolean isPartner = null;

	public Integer bizSource = null;
	public Byte source;
	public String city = null;
	public String county = null;
	
	public Boolean hasQrPay = null;
	
	public String payOrderTip = null;

	public Boolean isShowArrivedMerchant = true;
	public String arrivedMerchantTipTitle = null;
	public String arrivedMerchantTip = null;
	public String arrivedMerchantBtnText = null;
	public Double extraMoney = null;
	public Long arrivedTime = null;
	public String displayOrderId = null;
	/**
	 * Its accessors are getMerchantPhotoDaisong and setMerchantPhotoDaisong, without the "is"
	 * prefix of the field name.
	 */
	public Boolean isMerchantPhotoDaisong = false;

	// sharedorder
	public String shareCoverImageUrl = null;

	public Boolean doneOrderWithoutCodeEnable = false; // 是否能无码完成
	/**
	 * Starts as an empty string, like priceDesc, so it is non-null on a fresh order.
	 */
	public String preDoneOrderTips = ""; // 结单需要验证时的提示
	public Boolean discussPriceEnable = false; // 是否讨价还价
	public Boolean reviewDiscussPriceMessageEnable = false;
	/**
	 * Starts as an empty list. setOrderOfferItems replaces the list reference and can store null.
	 */
	public List<OrderOfferItem> orderOfferItems = new ArrayList<OrderOfferItem>();
	public Long lastPhotoUploadTime;
	public Boolean hasPaidExtraMoney;
	public Integer addPhotoGap;
	public String customerDiscussPriceBtnText;
	public String deliverDiscussPriceBtnText;	
	public Integer orderOfferItemId;
	public Double deliverInsuranceFee;
	public Boolean residentDispachOrderEnable = false;
	public Boolean needReminder = false;
	
	
	public Long enableAcceptOrderTime;
	public Long enableHandlePaotuiOrderTime;
	public Integer acceptOrderScore;
	public String cancelCodeTitle;
	public String cancelCodeDesc;
	
	/**
	 * No initializer, so it is null on a fresh order. Its accessors are
	 * getSupportOneKeyChangeOrderToDs and setSupportOneKeyChangeOrderToDs, without the "is"
	 * prefix.
	 */
	public Boolean isSupportOneKeyChangeOrderToDs;
	public String defaultAddOfferItemMessage = null;
	
	public ActionButton receiveMoneyBtn;
	public ActionButton payRemindBtn;
	
	public String acceptNotice;
	
	/**
	 * Subtracted in getRealOrderMoneyWithVipPrice only when non-null.
	 */
	public Double bonusDeductionFee;
	public String bonusDeductionTip;
	public String attrTag;
	
	public Boolean listBtnEnable;
	
    public String customerPhotoUrl = null;
    public String curStatusDes;
    
    public Double paiduiFee;
    public Integer paiduiTimeLength;
    public String paiduiUrl; 
    public Integer maxPickUpDistance;
    public Boolean isNeedPickupCode;
    public Boolean isPickUpNeedQrCode;
    public String merchantPhoneNumber;
    public Boolean isNeedFinishPaidui;
    
    public Boolean isVVIP = null;
    public Boolean contactDeliverEnable;
    public Double weight;
    public Double serviceMoney;
    public String serviceMoneyDesc;

    public Integer maxArrivalPickUpLocationDistance;

    /**
     * isMTPTOrder reads this and maps null to false, so callers that need a plain boolean should
     * use isMTPTOrder instead of the getter.
     */
    public Boolean mtptOrderType = null;
    public String mtptShopUrl = null;
    public String mtptReceiptUrl = null;
    
    /**
     * Subtracted in getRealOrderMoneyWithVipPrice only when non-null.
     */
    public Double privilegeCardDeductionFee = null; //特权金折扣
	public String privilegeCardDeductionTip = null;
	
	/**
	 * Starts null, so getOrderBills returns null until a list is set.
	 */
	public List<OrderBill> orderBills = null;
	
	public Boolean isCustomerDeliverOrder= null;

	/**
	 * Added in getRealOrderMoneyWithVipPrice only when non-null.
	 */
	public Double vipPrice = null;
    
    public Boolean isGuanFang = null;
    
	public ProductAddress productAddress = null;
	public String productAddressTip = null;

	/**
	 * No initializer, so this reads null, while isShowArrivedMerchant starts true. The two flags
	 * are stored independently.
	 */
	public Boolean arrivedMerchantEnable;
	public Integer maxPrice;
	
	public Boolean courierConfirmCancel;
	
	public String linkUrl;

	/**
	 * The null check runs first, so a null type returns false instead of failing to unbox. Only
	 * -1, -2 and -6 return true; other negative codes such as -19 and -121 give false.
	 */
	public static boolean isPaiDuiOrder(Byte type){
		return type!=null&&(type==Order.TYPE_WANNENG_PAIDUI || type==Order.TYPE_CANGUAN_ZHANZUO||type==Order.TYPE_YIYUAN_GUAHAO);
	}
	
	/**
	 * Each call overwrites type with TYPE_DAIGOU before appending, so adding an item to an order
	 * of any other type switches it, which changes what getSubject and getPayDescription return.
	 * The item is appended as given, with no null or duplicate check.
	 */
	public void addOrderItem(OrderItem item) {
		setType(Order.TYPE_DAIGOU);
		orderItems.add(item);
	}

	/**
	 * Two orders are equal when this order's createTime is non-null and equals the other's; no
	 * other field is compared. An order with a null createTime equals only itself.
	 * Any argument that is not an Order, including null, gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Order)) {
			return false;
		}
		Order other = (Order) o;
		// When other.getCreateTime() is null, Long.equals returns false, so a null createTime on
		// either side gives inequality unless both references are the same object.
		return createTime != null && createTime.equals(other.getCreateTime());
	}

	@Override
	public int hashCode() {
		// Agrees with equals. Orders equal by createTime share its hash, and every order with a
		// null createTime hashes to 0, so they land in one bucket yet still compare unequal to
		// each other.
		return createTime != null ? createTime.hashCode() : 0;
	}

	public String getAcceptNotice() {
		return acceptNotice;
	}

	public Integer getAcceptOrderScore() {
		return acceptOrderScore;
	}

	public Long getAcceptTime() {
		return acceptTime;
	}

	public Integer getAccountCouponId() {
		return accountCouponId;
	}

	public Float getActivityMoney() {
		return activityMoney;
	}

	public Integer getAddPhotoGap() {
		return addPhotoGap;
	}

	public String getArrivedMerchantBtnText() {
		return arrivedMerchantBtnText;
	}

	public Boolean getArrivedMerchantEnable() {
		return arrivedMerchantEnable;
	}

	public String getArrivedMerchantTip() {
		return arrivedMerchantTip;
	}

	public String getArrivedMerchantTipTitle() {
		return arrivedMerchantTipTitle;
	}

	public Long getArrivedTime() {
		return arrivedTime;
	}

	public String getAttrTag() {
		return attrTag;
	}

	/**
	 * May return null, because banners has no initial list.
	 */
	public List<Banner> getBanners() {
		return banners;
	}

	public Integer getBaskOrderId() {
		return baskOrderId;
	}

	public Integer getBizSource() {
		return bizSource;
	}

	public Double getBonusDeductionFee() {
		return bonusDeductionFee;
	}

	public String getBonusDeductionTip() {
		return bonusDeductionTip;
	}

	public Boolean getCallCustomerPhoneEnable() {
		return callCustomerPhoneEnable;
	}

	public String getCancelCode() {
		return cancelCode;
	}

	public String getCancelCodeDesc() {
		return cancelCodeDesc;
	}

	public String getCancelCodeTitle() {
		return cancelCodeTitle;
	}

	public String getCancelOrderHintTipText() {
		return cancelOrderHintTipText;
	}

	public String getCancelOrderTipText() {
		return cancelOrderTipText;
	}

	public Long getCancelTime() {
		return cancelTime;
	}

	public String getCity() {
		return city;
	}

	public String getCode() {
		return code;
	}

	public String getComment() {
		return comment;
	}

	public Integer getConsultNum() {
		return consultNum;
	}

	public Boolean getContactDeliverEnable() {
		return contactDeliverEnable;
	}

	public String getCounty() {
		return county;
	}

	public Double getCouponMoney() {
		return couponMoney;
	}

	public Boolean getCourierConfirmCancel() {
		return courierConfirmCancel;
	}

	/**
	 * The value that equals and hashCode depend on; null means this order equals only itself.
	 */
	public Long getCreateTime() {
		return createTime;
	}

	public String getCurStatusDes() {
		return curStatusDes;
	}

	public Integer getCustomerAccountId() {
		return customerAccountId;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getCustomerDiscussPriceBtnText() {
		return customerDiscussPriceBtnText;
	}

	public String getCustomerHxId() {
		return customerHxId;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public String getCustomerPhoto() {
		return customerPhoto;
	}

	public String getCustomerPhotoUrl() {
		return customerPhotoUrl;
	}

	public String getCustomerVipLevelImageUrl() {
		return customerVipLevelImageUrl;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this order.
	 */
	public List<DaisongOrderItem> getDaisongOrderItems() {
		return daisongOrderItems;
	}

	public String getDefaultAddOfferItemMessage() {
		return defaultAddOfferItemMessage;
	}

	public String getDeliverDiscussPriceBtnText() {
		return deliverDiscussPriceBtnText;
	}

	public Double getDeliverDistance() {
		return deliverDistance;
	}

	public Double getDeliverFee() {
		return deliverFee;
	}

	public Double getDeliverFeeAllowance() {
		return deliverFeeAllowance;
	}

	public Double getDeliverFeeOffset() {
		return deliverFeeOffset;
	}

	public Long getDeliverId() {
		return deliverId;
	}

	public Double getDeliverInsuranceFee() {
		return deliverInsuranceFee;
	}

	public Double getDeliverMoney() {
		return deliverMoney;
	}

	public String getDeliverName() {
		return deliverName;
	}

	public String getDeliverPhone() {
		return deliverPhone;
	}

	public String getDeliverPhoto() {
		return deliverPhoto;
	}

	public String getDeliverTime() {
		return deliverTime;
	}

	public Byte getDeliverType() {
		return deliverType;
	}

	public DeliverUser getDeliverUser() {
		return deliverUser;
	}

	public String getDeliveryTag() {
		return deliveryTag;
	}

	public String getDescription() {
		return description;
	}

	public Byte getDestPayway() {
		return destPayway;
	}

	public String getDialDeliverBtnText() {
		return dialDeliverBtnText;
	}

	public String getDianfuTag() {
		return dianfuTag;
	}

	public Boolean getDiscussPriceEnable() {
		return discussPriceEnable;
	}

	public String getDisplayOrderId() {
		return displayOrderId;
	}

	public String getDoneOrderTipText() {
		return doneOrderTipText;
	}

	public Boolean getDoneOrderWithoutCodeEnable() {
		return doneOrderWithoutCodeEnable;
	}

	public Employee getEmployee() {
		return employee;
	}

	public Long getEnableAcceptOrderTime() {
		return enableAcceptOrderTime;
	}

	public Long getEnableHandlePaotuiOrderTime() {
		return enableHandlePaotuiOrderTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Double getExpectHaopingReward() {
		return expectHaopingReward;
	}

	public Double getExpectPhotoReward() {
		return expectPhotoReward;
	}

	public Double getExpectTimeReward() {
		return expectTimeReward;
	}

	public String getExtraData() {
		return extraData;
	}

	public Double getExtraDeliverMoney() {
		return extraDeliverMoney;
	}

	public Double getExtraMoney() {
		return extraMoney;
	}

	public String getExtraMoneyDesc() {
		return extraMoneyDesc;
	}

	public String getExtraMoneyLink() {
		return extraMoneyLink;
	}

	public String getExtraText() {
		return extraText;
	}

	public String getExtraTipMessage() {
		return extraTipMessage;
	}

	public String getFeeNote() {
		return feeNote;
	}

	public String getFlagOrderImgUrl() {
		return flagOrderImgUrl;
	}

	public Double getHaopingReward() {
		return haopingReward;
	}

	public Boolean getHasPaidExtraMoney() {
		return hasPaidExtraMoney;
	}

	public Boolean getHasQrPay() {
		return hasQrPay;
	}

	public Long getId() {
		return id;
	}

	public Boolean getIsAnonymousCall() {
		return isAnonymousCall;
	}

	public Boolean getIsCustomerDeliverOrder() {
		return isCustomerDeliverOrder;
	}

	public Boolean getIsDaojia() {
		return isDaojia;
	}

	public Boolean getIsGuanFang() {
		return isGuanFang;
	}

	public Boolean getIsNeedFinishPaidui() {
		return isNeedFinishPaidui;
	}

	public Boolean getIsNeedPickupCode() {
		return isNeedPickupCode;
	}

	public Boolean getIsNotNeedTakePhoto() {
		return isNotNeedTakePhoto;
	}

	public Boolean getIsPaidForProduct() {
		return isPaidForProduct;
	}

	public Boolean getIsPartner() {
		return isPartner;
	}

	public Boolean getIsPickUpNeedQrCode() {
		return isPickUpNeedQrCode;
	}

	public Boolean getIsShowArrivedMerchant() {
		return isShowArrivedMerchant;
	}

	public Boolean getIsStartedPaidui() {
		return isStartedPaidui;
	}

	public Boolean getIsTakePhotoRequired() {
		return isTakePhotoRequired;
	}

	public Boolean getIsUseAnonymousCall() {
		return isUseAnonymousCall;
	}

	public Boolean getIsVVIP() {
		return isVVIP;
	}

	/**
	 * Counts only orderItems, not daisongOrderItems or suiyigouOrderItems, and throws
	 * NullPointerException if orderItems was set to null.
	 */
	public int getItemCount(){
		return orderItems.size();
	}
	
	public Long getLastPhotoUploadTime() {
		return lastPhotoUploadTime;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getLimitErtraDesc() {
		return limitErtraDesc;
	}

	public Double getLimitErtraMoney() {
		return limitErtraMoney;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public Integer getLinmi() {
		return linmi;
	}

	public Boolean getListBtnEnable() {
		return listBtnEnable;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Boolean getLordDispachEnable() {
		return lordDispachEnable;
	}

	public Integer getMaxArrivalPickUpLocationDistance() {
		return maxArrivalPickUpLocationDistance;
	}

	public Integer getMaxPickUpDistance() {
		return maxPickUpDistance;
	}

	public Integer getMaxPrice() {
		return maxPrice;
	}

	public String getMerchantPhoneNumber() {
		return merchantPhoneNumber;
	}

	/**
	 * Reads isMerchantPhotoDaisong, which starts false.
	 */
	public Boolean getMerchantPhotoDaisong() {
		return isMerchantPhotoDaisong;
	}

	public String getMerchantSnatchTag() {
		return merchantSnatchTag;
	}

	public Double getMiscReward() {
		return miscReward;
	}

	public Boolean getMtptOrderType() {
		return mtptOrderType;
	}

	public String getMtptReceiptUrl() {
		return mtptReceiptUrl;
	}

	public String getMtptShopUrl() {
		return mtptShopUrl;
	}

	public Boolean getNeedReminder() {
		return needReminder;
	}

	public Double getOffsetMoney() {
		return offsetMoney;
	}

	/**
	 * May return null, because orderBills starts null.
	 */
	public List<OrderBill> getOrderBills() {
		return orderBills;
	}

	/**
	 * Returns the live list, so adding through it bypasses addOrderItem and leaves type unchanged.
	 */
	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	public String getOrderLink() {
		return orderLink;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public Integer getOrderOfferItemId() {
		return orderOfferItemId;
	}

	public List<OrderOfferItem> getOrderOfferItems() {
		return orderOfferItems;
	}

	public Double getPaiduiFee() {
		return paiduiFee;
	}

	public Integer getPaiduiTimeLength() {
		return paiduiTimeLength;
	}

	public String getPaiduiUrl() {
		return paiduiUrl;
	}

	/**
	 * Picks text by type and returns an empty string for any type without a branch. For
	 * TYPE_DAIGOU with no item that has a product, it also returns an empty string.
	 */
	public String getPayDescription() {
		String des = "";
		// Unboxes type, so a null type throws NullPointerException before any branch is chosen.
		if (type == TYPE_DAISONG) {
			// A fixed label for this type; no item list is read.
			des = "邻趣代送";
		} else if (type == TYPE_DAIGOU) {
			// Builds one segment per item that has a product, made from its count, unit and name
			// and ending with a comma. The last comma is kept, and items with a null product add
			// nothing.
			for (OrderItem orderItem : orderItems) {
				Product p = orderItem.getProduct();
				if (p == null) {
					continue;
				}
				des += orderItem.getCount() + p.getUnit() + p.getName() + ",";
			}
		} else if (type == TYPE_SUIYIGOU) {
			// A fixed label for this type; suiyigouOrderItems is not read.
			des = "邻趣随意购";
		}

		return des;
	}

	public String getPayExtraMoneyBtnText() {
		return payExtraMoneyBtnText;
	}

	public String getPayOrderTip() {
		return payOrderTip;
	}

	public ActionButton getPayRemindBtn() {
		return payRemindBtn;
	}

	public Byte getPayWay() {
		return payWay;
	}

	public String getPayWayDesc() {
		return payWayDesc;
	}

	public Double getPhotoReward() {
		return photoReward;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getPickupBtnText() {
		return pickupBtnText;
	}

	public String getPickupNotice() {
		return pickupNotice;
	}

	public Long getPickupTime() {
		return pickupTime;
	}

	public String getPreDoneOrderTips() {
		return preDoneOrderTips;
	}

	public String getPriceDesc() {
		return priceDesc;
	}

	public Double getPrivilegeCardDeductionFee() {
		return privilegeCardDeductionFee;
	}

	public String getPrivilegeCardDeductionTip() {
		return privilegeCardDeductionTip;
	}

	public ProductAddress getProductAddress() {
		return productAddress;
	}

	public String getProductAddressTip() {
		return productAddressTip;
	}

	public Double getProductPrice() {
		return productPrice;
	}

	public Byte getQuality() {
		return quality;
	}

	public String getQualityComment() {
		return qualityComment;
	}

	public Long getQualityCommentTime() {
		return qualityCommentTime;
	}

	/**
	 * Computes total price plus deliverFee, minus offsetMoney and coupon, plus tip, minus activity
	 * money. For example, a total of 20 with deliverFee 5, offsetMoney 2, coupon 3, tip 1 and
	 * activity 0.5 gives 20 + 5 - 2 - 3 = 20, then 21, then 20.5.
	 */
	public double getRealOrderMoney() {
		// A null coupon counts as 0, so a missing coupon leaves the sum unchanged.
		double couponMoneys = (this.couponMoney != null ? this.couponMoney.doubleValue()
				: 0d);
		// deliverFee and offsetMoney are unboxed here with no null check, so either being null
		// throws NullPointerException.
		double realMoney = getTotalPrice() + deliverFee - offsetMoney  - couponMoneys;
		// A null tip adds nothing.
		realMoney = realMoney + (tipFee != null ? tipFee.doubleValue() : 0d);
		// The Float is widened to double before subtraction, so a value such as 0.1f is taken off
		// as about 0.10000000149.
		float activityMoneys = activityMoney == null ? 0.0f : activityMoney.floatValue();
		realMoney = realMoney - (double) activityMoneys;
		return realMoney;
	}

	/**
	 * Starts from getRealOrderMoney and so carries its requirement that deliverFee and offsetMoney
	 * are set. Continuing its example of 20.5, a vipPrice of 10, serviceFee 2, privilege deduction
	 * 1 and bonus deduction 0.5 give 20.5 + 10 + 2 - 1 - 0.5 = 31.0.
	 */
	public double getRealOrderMoneyWithVipPrice() {
		double realMoney = getRealOrderMoney();

		if (vipPrice != null)
			realMoney += vipPrice.doubleValue();

		if (serviceFee != null)
			realMoney += serviceFee.doubleValue();

		// Each adjustment is skipped when its field is null. Because all of them are plain
		// additions and subtractions, their order changes the result only by double rounding.
		if (privilegeCardDeductionFee != null)
			realMoney -= privilegeCardDeductionFee.doubleValue();

		if (bonusDeductionFee != null)
			realMoney -= bonusDeductionFee.doubleValue();

		return realMoney;
	}

	public ActionButton getReceiveMoneyBtn() {
		return receiveMoneyBtn;
	}

	public Integer getRecordSeconds() {
		return recordSeconds;
	}

	public String getRecordUrl() {
		return recordUrl;
	}

	public Boolean getResidentDispachOrderEnable() {
		return residentDispachOrderEnable;
	}

	public Boolean getReviewDiscussPriceMessageEnable() {
		return reviewDiscussPriceMessageEnable;
	}

	public Float getReward() {
		return reward;
	}

	public String getRewardTime() {
		return rewardTime;
	}

	public String getRewardTimeTip() {
		return rewardTimeTip;
	}

	public Double getServiceFee() {
		return serviceFee;
	}

	public Double getServiceMoney() {
		return serviceMoney;
	}

	public String getServiceMoneyDesc() {
		return serviceMoneyDesc;
	}

	public String getShareBtnText() {
		return shareBtnText;
	}

	public String getShareCoverImageUrl() {
		return shareCoverImageUrl;
	}

	public String getShareImageUrl() {
		return shareImageUrl;
	}

	public Byte getSource() {
		return source;
	}

	/**
	 * May return null after setStatus(null), even though a fresh order starts at STATUS_WAITING.
	 */
	public Byte getStatus() {
		return status;
	}

	/**
	 * Builds a short text by type. Types 5, 6 and 7 match no branch and return an empty string,
	 * and a null type throws NullPointerException at the first comparison.
	 */
	public String getSubject() {
		String subject = "";
		if (type == TYPE_DAISONG) {
			// Product names are joined with no separator: names "A" and "B" give "AB".
			for (DaisongOrderItem daisongOrderItem : daisongOrderItems) {
				subject += daisongOrderItem.getProductName();
			}
		} else if (type == TYPE_DAIGOU) {
			// Joins product names with semicolons. For products "A" then "B", the first pass makes
			// ";A", which is stripped to "A", and the second makes "A;B". Items with a null
			// product add nothing.
			for (OrderItem orderItem : orderItems) {
				Product p = orderItem.getProduct();
				if (p != null) {
					subject += ";" + p.getName();
				}
				// This check runs after every item but can only match while subject has not yet
				// gained a name, so only the leading separator is removed. replaceFirst takes a
				// regular expression, and a semicolon has no special meaning in one, so the
				// literal first semicolon is removed.
				if (subject.startsWith(";")) {
					subject = subject.replaceFirst(";", "");
				}
			}
		} else if (type == TYPE_SUIYIGOU) {
			subject = "随意购";
		} else if (type < 0) {
			String tag = this.tag;
			// A null or empty tag falls back to a fixed label, so the subject is never empty for
			// negative types.
			if (tag == null || tag.length() <= 0) {
				subject = "跑腿";
			} else {
				subject = this.tag;
			}
		}

		return subject;
	}

	public Long getSubmitTime() {
		return submitTime;
	}

	public List<SuiyigouOrderItem> getSuiyigouOrderItems() {
		return suiyigouOrderItems;
	}

	public Boolean getSupportOneKeyChangeOrderToDs() {
		return isSupportOneKeyChangeOrderToDs;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Returns the same field as getIsTakePhotoRequired.
	 */
	public Boolean getTakePhotoRequired() {
		return isTakePhotoRequired;
	}

	public Double getTimeReward() {
		return timeReward;
	}

	public String getTimeRewardInfo() {
		return timeRewardInfo;
	}

	public Double getTipFee() {
		return tipFee;
	}

	/**
	 * Sums packageFee times count over items whose product and packageFee are both non-null. For
	 * example, fee 0.5 with count 3 adds 1.5, and an item with no fee adds nothing. It does not
	 * guard against a null orderItems list.
	 */
	public double getTotalPackageMoney() {
		double totalPackageMoney = 0;
		List<OrderItem> items = this.getOrderItems();
		for (OrderItem item : items) {
			if (item.getProduct() == null) {
				continue;
			}
			if (item.getProduct() != null
					&& item.getProduct().getPackageFee() != null) {
				totalPackageMoney += item.getProduct().getPackageFee()
						* item.getCount();
			}
		}
		return totalPackageMoney;
	}

	/**
	 * Returns a boxed Double that is never null. Each item adds price times count, so 3.5 × 2 plus
	 * 1.25 × 4 gives 12.0, and an empty or null list gives 0.0.
	 */
	public Double getTotalPrice() {
		double totalPrice = 0d;
		if (orderItems!=null) {
			for (OrderItem orderItem : orderItems) {
				double price = orderItem.getPrice();
				double count = orderItem.getCount();
				totalPrice += price * count;
			}
		}
		return totalPrice;
	}

	public Boolean getTrackOrderEnable() {
		return trackOrderEnable;
	}

	public Byte getType() {
		return type;
	}

	public Boolean getUserDoneEnable() {
		return userDoneEnable;
	}

	public Double getVipPrice() {
		return vipPrice;
	}

	public String getVoiceTip() {
		return voiceTip;
	}

	public Double getWeight() {
		return weight;
	}

	public Boolean getZhuanXiangAccepted() {
		return zhuanXiangAccepted;
	}

	public boolean isEnableBaskOrder() {
		return enableBaskOrder;
	}

	/**
	 * Reads the primitive hasPaid, so the answer is false on a new order.
	 */
	public boolean isHasPaid() {
		return hasPaid;
	}

	/**
	 * Turns a null mtptOrderType into false, so callers get a plain boolean without unboxing risk.
	 */
	public boolean isMTPTOrder() {
		if (mtptOrderType != null) {
			return mtptOrderType;
		}

		return false;
	}

	/**
	 * Returns the field of the same name; setNeedSendCode is its setter.
	 */
	public boolean isNeedSendCode() {
		return isNeedSendCode;
	}

	/**
	 * Delegates to the static check with this order's type, so a null type gives false here
	 * instead of throwing.
	 */
	public boolean isPaiDuiOrder() {
		return isPaiDuiOrder(type);
	}

	public void setAcceptNotice(String acceptNotice) {
		this.acceptNotice = acceptNotice;
	}

	public void setAcceptOrderScore(Integer acceptOrderScore) {
		this.acceptOrderScore = acceptOrderScore;
	}

	public void setAcceptTime(Long acceptTime) {
		this.acceptTime = acceptTime;
	}

	public void setAccountCouponId(Integer accountCouponId) {
		this.accountCouponId = accountCouponId;
	}

	public void setActivityMoney(Float activityMoney) {
		this.activityMoney = activityMoney;
	}

	public void setAddPhotoGap(Integer addPhotoGap) {
		this.addPhotoGap = addPhotoGap;
	}

	public void setArrivedMerchantBtnText(String arrivedMerchantBtnText) {
		this.arrivedMerchantBtnText = arrivedMerchantBtnText;
	}

	public void setArrivedMerchantEnable(Boolean arrivedMerchantEnable) {
		this.arrivedMerchantEnable = arrivedMerchantEnable;
	}

	public void setArrivedMerchantTip(String arrivedMerchantTip) {
		this.arrivedMerchantTip = arrivedMerchantTip;
	}

	public void setArrivedMerchantTipTitle(String arrivedMerchantTipTitle) {
		this.arrivedMerchantTipTitle = arrivedMerchantTipTitle;
	}

	public void setArrivedTime(Long arrivedTime) {
		this.arrivedTime = arrivedTime;
	}

	public void setAttrTag(String attrTag) {
		this.attrTag = attrTag;
	}

	public void setBanners(List<Banner> banners) {
		this.banners = banners;
	}

	public void setBaskOrderId(Integer baskOrderId) {
		this.baskOrderId = baskOrderId;
	}

	public void setBizSource(Integer bizSource) {
		this.bizSource = bizSource;
	}

	public void setBonusDeductionFee(Double bonusDeductionFee) {
		this.bonusDeductionFee = bonusDeductionFee;
	}

	public void setBonusDeductionTip(String bonusDeductionTip) {
		this.bonusDeductionTip = bonusDeductionTip;
	}

	public void setCallCustomerPhoneEnable(Boolean callCustomerPhoneEnable) {
		this.callCustomerPhoneEnable = callCustomerPhoneEnable;
	}

	public void setCancelCode(String cancelCode) {
		this.cancelCode = cancelCode;
	}

	public void setCancelCodeDesc(String cancelCodeDesc) {
		this.cancelCodeDesc = cancelCodeDesc;
	}

	public void setCancelCodeTitle(String cancelCodeTitle) {
		this.cancelCodeTitle = cancelCodeTitle;
	}

	public void setCancelOrderHintTipText(String cancelOrderHintTipText) {
		this.cancelOrderHintTipText = cancelOrderHintTipText;
	}

	public void setCancelOrderTipText(String cancelOrderTipText) {
		this.cancelOrderTipText = cancelOrderTipText;
	}

	public void setCancelTime(Long cancelTime) {
		this.cancelTime = cancelTime;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setConsultNum(Integer consultNum) {
		this.consultNum = consultNum;
	}

	public void setContactDeliverEnable(Boolean contactDeliverEnable) {
		this.contactDeliverEnable = contactDeliverEnable;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	/**
	 * Null is accepted and later counted as 0 by getRealOrderMoney.
	 */
	public void setCouponMoney(Double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public void setCourierConfirmCancel(Boolean courierConfirmCancel) {
		this.courierConfirmCancel = courierConfirmCancel;
	}

	/**
	 * Changing this value changes equality and hashCode, so do it before the order is stored in a
	 * hash-based collection, or remove and re-add the order around the change.
	 */
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCurStatusDes(String curStatusDes) {
		this.curStatusDes = curStatusDes;
	}

	public void setCustomerAccountId(Integer customerAccountId) {
		this.customerAccountId = customerAccountId;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setCustomerDiscussPriceBtnText(String customerDiscussPriceBtnText) {
		this.customerDiscussPriceBtnText = customerDiscussPriceBtnText;
	}

	public void setCustomerHxId(String customerHxId) {
		this.customerHxId = customerHxId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public void setCustomerPhoto(String customerPhoto) {
		this.customerPhoto = customerPhoto;
	}

	public void setCustomerPhotoUrl(String customerPhotoUrl) {
		this.customerPhotoUrl = customerPhotoUrl;
	}

	public void setCustomerVipLevelImageUrl(String customerVipLevelImageUrl) {
		this.customerVipLevelImageUrl = customerVipLevelImageUrl;
	}

	public void setDaisongOrderItems(List<DaisongOrderItem> daisongOrderItems) {
		this.daisongOrderItems = daisongOrderItems;
	}

	public void setDefaultAddOfferItemMessage(String defaultAddOfferItemMessage) {
		this.defaultAddOfferItemMessage = defaultAddOfferItemMessage;
	}

	public void setDeliverDiscussPriceBtnText(String deliverDiscussPriceBtnText) {
		this.deliverDiscussPriceBtnText = deliverDiscussPriceBtnText;
	}

	public void setDeliverDistance(Double deliverDistance) {
		this.deliverDistance = deliverDistance;
	}

	/**
	 * Storing null makes getRealOrderMoney and getRealOrderMoneyWithVipPrice throw
	 * NullPointerException.
	 */
	public void setDeliverFee(Double deliverFee) {
		this.deliverFee = deliverFee;
	}

	public void setDeliverFeeAllowance(Double deliverFeeAllowance) {
		this.deliverFeeAllowance = deliverFeeAllowance;
	}

	public void setDeliverFeeOffset(Double deliverFeeOffset) {
		this.deliverFeeOffset = deliverFeeOffset;
	}

	public void setDeliverId(Long deliverId) {
		this.deliverId = deliverId;
	}

	public void setDeliverInsuranceFee(Double deliverInsuranceFee) {
		this.deliverInsuranceFee = deliverInsuranceFee;
	}

	public void setDeliverMoney(Double deliverMoney) {
		this.deliverMoney = deliverMoney;
	}

	public void setDeliverName(String deliverName) {
		this.deliverName = deliverName;
	}

	public void setDeliverPhone(String deliverPhone) {
		this.deliverPhone = deliverPhone;
	}

	public void setDeliverPhoto(String deliverPhoto) {
		this.deliverPhoto = deliverPhoto;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public void setDeliverType(Byte deliverType) {
		this.deliverType = deliverType;
	}

	public void setDeliverUser(DeliverUser deliverUser) {
		this.deliverUser = deliverUser;
	}

	public void setDeliveryTag(String deliveryTag) {
		this.deliveryTag = deliveryTag;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDestPayway(Byte destPayway) {
		this.destPayway = destPayway;
	}

	public void setDialDeliverBtnText(String dialDeliverBtnText) {
		this.dialDeliverBtnText = dialDeliverBtnText;
	}

	public void setDianfuTag(String dianfuTag) {
		this.dianfuTag = dianfuTag;
	}

	public void setDiscussPriceEnable(Boolean discussPriceEnable) {
		this.discussPriceEnable = discussPriceEnable;
	}

	public void setDisplayOrderId(String displayOrderId) {
		this.displayOrderId = displayOrderId;
	}

	public void setDoneOrderTipText(String doneOrderTipText) {
		this.doneOrderTipText = doneOrderTipText;
	}

	public void setDoneOrderWithoutCodeEnable(Boolean doneOrderWithoutCodeEnable) {
		this.doneOrderWithoutCodeEnable = doneOrderWithoutCodeEnable;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public void setEnableAcceptOrderTime(Long enableAcceptOrderTime) {
		this.enableAcceptOrderTime = enableAcceptOrderTime;
	}

	public void setEnableBaskOrder(boolean enableBaskOrder) {
		this.enableBaskOrder = enableBaskOrder;
	}

	public void setEnableHandlePaotuiOrderTime(Long enableHandlePaotuiOrderTime) {
		this.enableHandlePaotuiOrderTime = enableHandlePaotuiOrderTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setExpectHaopingReward(Double expectHaopingReward) {
		this.expectHaopingReward = expectHaopingReward;
	}

	public void setExpectPhotoReward(Double expectPhotoReward) {
		this.expectPhotoReward = expectPhotoReward;
	}

	public void setExpectTimeReward(Double expectTimeReward) {
		this.expectTimeReward = expectTimeReward;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	public void setExtraDeliverMoney(Double extraDeliverMoney) {
		this.extraDeliverMoney = extraDeliverMoney;
	}

	public void setExtraMoney(Double extraMoney) {
		this.extraMoney = extraMoney;
	}

	public void setExtraMoneyDesc(String extraMoneyDesc) {
		this.extraMoneyDesc = extraMoneyDesc;
	}

	public void setExtraMoneyLink(String extraMoneyLink) {
		this.extraMoneyLink = extraMoneyLink;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public void setExtraTipMessage(String extraTipMessage) {
		this.extraTipMessage = extraTipMessage;
	}

	public void setFeeNote(String feeNote) {
		this.feeNote = feeNote;
	}

	public void setFlagOrderImgUrl(String flagOrderImgUrl) {
		this.flagOrderImgUrl = flagOrderImgUrl;
	}

	public void setHaopingReward(Double haopingReward) {
		this.haopingReward = haopingReward;
	}

	public void setHasPaid(boolean hasPaid) {
		this.hasPaid = hasPaid;
	}

	public void setHasPaidExtraMoney(Boolean hasPaidExtraMoney) {
		this.hasPaidExtraMoney = hasPaidExtraMoney;
	}

	public void setHasQrPay(Boolean hasQrPay) {
		this.hasQrPay = hasQrPay;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsAnonymousCall(Boolean isAnonymousCall) {
		this.isAnonymousCall = isAnonymousCall;
	}

	public void setIsCustomerDeliverOrder(Boolean isCustomerDeliverOrder) {
		this.isCustomerDeliverOrder = isCustomerDeliverOrder;
	}

	public void setIsDaojia(Boolean isDaojia) {
		this.isDaojia = isDaojia;
	}

	public void setIsGuanFang(Boolean isGuanFang) {
		this.isGuanFang = isGuanFang;
	}

	public void setIsNeedFinishPaidui(Boolean isNeedFinishPaidui) {
		this.isNeedFinishPaidui = isNeedFinishPaidui;
	}

	public void setIsNeedPickupCode(Boolean isNeedPickupCode) {
		this.isNeedPickupCode = isNeedPickupCode;
	}

	public void setIsNotNeedTakePhoto(Boolean isNotNeedTakePhoto) {
		this.isNotNeedTakePhoto = isNotNeedTakePhoto;
	}

	public void setIsPaidForProduct(Boolean isPaidForProduct) {
		this.isPaidForProduct = isPaidForProduct;
	}

	public void setIsPartner(Boolean isPartner) {
		this.isPartner = isPartner;
	}

	public void setIsPickUpNeedQrCode(Boolean isPickUpNeedQrCode) {
		this.isPickUpNeedQrCode = isPickUpNeedQrCode;
	}

	public void setIsShowArrivedMerchant(Boolean isShowArrivedMerchant) {
		this.isShowArrivedMerchant = isShowArrivedMerchant;
	}

	public void setIsStartedPaidui(Boolean isStartedPaidui) {
		this.isStartedPaidui = isStartedPaidui;
	}

	/**
	 * Writes the same field as setTakePhotoRequired.
	 */
	public void setIsTakePhotoRequired(Boolean isTakePhotoRequired) {
		this.isTakePhotoRequired = isTakePhotoRequired;
	}

	public void setIsUseAnonymousCall(Boolean isUseAnonymousCall) {
		this.isUseAnonymousCall = isUseAnonymousCall;
	}

	public void setIsVVIP(Boolean isVVIP) {
		this.isVVIP = isVVIP;
	}

	public void setLastPhotoUploadTime(Long lastPhotoUploadTime) {
		this.lastPhotoUploadTime = lastPhotoUploadTime;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLimitErtraDesc(String limitErtraDesc) {
		this.limitErtraDesc = limitErtraDesc;
	}

	public void setLimitErtraMoney(Double limitErtraMoney) {
		this.limitErtraMoney = limitErtraMoney;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public void setLinmi(Integer linmi) {
		this.linmi = linmi;
	}

	public void setListBtnEnable(Boolean listBtnEnable) {
		this.listBtnEnable = listBtnEnable;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setLordDispachEnable(Boolean lordDispachEnable) {
		this.lordDispachEnable = lordDispachEnable;
	}

	/**
	 * Unlike most setters here, this returns this so calls can be chained, for example with
	 * setMaxPickUpDistance.
	 */
	public Order setMaxArrivalPickUpLocationDistance(Integer maxArrivalPickUpLocationDistance) {
		this.maxArrivalPickUpLocationDistance = maxArrivalPickUpLocationDistance;
		return this;
	}

	public Order setMaxPickUpDistance(Integer maxPickUpDistance) {
		this.maxPickUpDistance = maxPickUpDistance;
		return this;
	}

	public void setMaxPrice(Integer maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMerchantPhoneNumber(String merchantPhoneNumber) {
		this.merchantPhoneNumber = merchantPhoneNumber;
	}

	/**
	 * Writes isMerchantPhotoDaisong; the accessor names leave out the "is" prefix.
	 */
	public void setMerchantPhotoDaisong(Boolean isMerchantPhotoDaisong) {
		this.isMerchantPhotoDaisong = isMerchantPhotoDaisong;
	}

	public void setMerchantSnatchTag(String merchantSnatchTag) {
		this.merchantSnatchTag = merchantSnatchTag;
	}

	public void setMiscReward(Double miscReward) {
		this.miscReward = miscReward;
	}

	public void setMtptOrderType(Boolean mtptOrderType) {
		this.mtptOrderType = mtptOrderType;
	}

	public void setMtptReceiptUrl(String mtptReceiptUrl) {
		this.mtptReceiptUrl = mtptReceiptUrl;
	}

	public void setMtptShopUrl(String mtptShopUrl) {
		this.mtptShopUrl = mtptShopUrl;
	}

	public void setNeedReminder(Boolean needReminder) {
		this.needReminder = needReminder;
	}

	/**
	 * Writes the primitive isNeedSendCode, which isNeedSendCode() reads.
	 */
	public void setNeedSendCode(boolean isNeedSendCode) {
		this.isNeedSendCode = isNeedSendCode;
	}

	/**
	 * Storing null makes getRealOrderMoney throw NullPointerException, so store 0.0 when nothing
	 * is to be subtracted.
	 */
	public void setOffsetMoney(Double offsetMoney) {
		this.offsetMoney = offsetMoney;
	}

	public void setOrderBills(List<OrderBill> orderBills) {
		this.orderBills = orderBills;
	}

	/**
	 * Stores the given list itself, so later addOrderItem calls add to the caller's list. Passing
	 * null makes getItemCount, getTotalPackageMoney and addOrderItem throw NullPointerException.
	 */
	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public void setOrderLink(String orderLink) {
		this.orderLink = orderLink;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderOfferItemId(Integer orderOfferItemId) {
		this.orderOfferItemId = orderOfferItemId;
	}

	public void setOrderOfferItems(List<OrderOfferItem> orderOfferItems) {
		this.orderOfferItems = orderOfferItems;
	}

	public void setPaiduiFee(Double paiduiFee) {
		this.paiduiFee = paiduiFee;
	}

	public void setPaiduiTimeLength(Integer paiduiTimeLength) {
		this.paiduiTimeLength = paiduiTimeLength;
	}

	public void setPaiduiUrl(String paiduiUrl) {
		this.paiduiUrl = paiduiUrl;
	}

	public void setPayExtraMoneyBtnText(String payExtraMoneyBtnText) {
		this.payExtraMoneyBtnText = payExtraMoneyBtnText;
	}

	public void setPayOrderTip(String payOrderTip) {
		this.payOrderTip = payOrderTip;
	}

	public void setPayRemindBtn(ActionButton payRemindBtn) {
		this.payRemindBtn = payRemindBtn;
	}

	public void setPayWay(Byte payWay) {
		this.payWay = payWay;
	}

	public void setPayWayDesc(String payWayDesc) {
		this.payWayDesc = payWayDesc;
	}

	public void setPhotoReward(Double photoReward) {
		this.photoReward = photoReward;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setPickupBtnText(String pickupBtnText) {
		this.pickupBtnText = pickupBtnText;
	}

	public void setPickupNotice(String pickupNotice) {
		this.pickupNotice = pickupNotice;
	}

	public void setPickupTime(Long pickupTime) {
		this.pickupTime = pickupTime;
	}

	public void setPreDoneOrderTips(String preDoneOrderTips) {
		this.preDoneOrderTips = preDoneOrderTips;
	}

	public void setPriceDesc(String priceDesc) {
		this.priceDesc = priceDesc;
	}

	public void setPrivilegeCardDeductionFee(Double privilegeCardDeductionFee) {
		this.privilegeCardDeductionFee = privilegeCardDeductionFee;
	}

	public void setPrivilegeCardDeductionTip(String privilegeCardDeductionTip) {
		this.privilegeCardDeductionTip = privilegeCardDeductionTip;
	}

	public void setProductAddress(ProductAddress productAddress) {
		this.productAddress = productAddress;
	}

	public void setProductAddressTip(String productAddressTip) {
		this.productAddressTip = productAddressTip;
	}

	public void setProductPrice(Double productPrice) {
		this.productPrice = productPrice;
	}

	public void setQuality(Byte quality) {
		this.quality = quality;
	}

	public void setQualityComment(String qualityComment) {
		this.qualityComment = qualityComment;
	}

	public void setQualityCommentTime(Long qualityCommentTime) {
		this.qualityCommentTime = qualityCommentTime;
	}

	public void setReceiveMoneyBtn(ActionButton receiveMoneyBtn) {
		this.receiveMoneyBtn = receiveMoneyBtn;
	}

	public void setRecordSeconds(Integer recordSeconds) {
		this.recordSeconds = recordSeconds;
	}

	public void setRecordUrl(String recordUrl) {
		this.recordUrl = recordUrl;
	}

	public void setResidentDispachOrderEnable(Boolean residentDispachOrderEnable) {
		this.residentDispachOrderEnable = residentDispachOrderEnable;
	}

	public void setReviewDiscussPriceMessageEnable(Boolean reviewDiscussPriceMessageEnable) {
		this.reviewDiscussPriceMessageEnable = reviewDiscussPriceMessageEnable;
	}

	public void setReward(Float reward) {
		this.reward = reward;
	}

	public void setRewardTime(String rewardTime) {
		this.rewardTime = rewardTime;
	}

	public void setRewardTimeTip(String rewardTimeTip) {
		this.rewardTimeTip = rewardTimeTip;
	}

	public void setServiceFee(Double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public void setServiceMoney(Double serviceMoney) {
		this.serviceMoney = serviceMoney;
	}

	public void setServiceMoneyDesc(String serviceMoneyDesc) {
		this.serviceMoneyDesc = serviceMoneyDesc;
	}

	public void setShareBtnText(String shareBtnText) {
		this.shareBtnText = shareBtnText;
	}

	public void setShareCoverImageUrl(String shareCoverImageUrl) {
		this.shareCoverImageUrl = shareCoverImageUrl;
	}

	public void setShareImageUrl(String shareImageUrl) {
		this.shareImageUrl = shareImageUrl;
	}

	public void setSource(Byte source) {
		this.source = source;
	}

	/**
	 * Accepts any Byte, including null, without checking it against the STATUS codes.
	 */
	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setSubmitTime(Long submitTime) {
		this.submitTime = submitTime;
	}

	public void setSuiyigouOrderItems(List<SuiyigouOrderItem> suiyigouOrderItems) {
		this.suiyigouOrderItems = suiyigouOrderItems;
	}

	public void setSupportOneKeyChangeOrderToDs(Boolean isSupportOneKeyChangeOrderToDs) {
		this.isSupportOneKeyChangeOrderToDs = isSupportOneKeyChangeOrderToDs;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Writes the same field as setIsTakePhotoRequired.
	 */
	public void setTakePhotoRequired(Boolean isTakePhotoRequired) {
		this.isTakePhotoRequired = isTakePhotoRequired;
	}

	public void setTimeReward(Double timeReward) {
		this.timeReward = timeReward;
	}

	public void setTimeRewardInfo(String timeRewardInfo) {
		this.timeRewardInfo = timeRewardInfo;
	}

	public void setTipFee(Double tipFee) {
		this.tipFee = tipFee;
	}

	public void setTrackOrderEnable(Boolean trackOrderEnable) {
		this.trackOrderEnable = trackOrderEnable;
	}

	/**
	 * Changes what getSubject, getPayDescription and isPaiDuiOrder report. A later addOrderItem
	 * call overwrites the value with TYPE_DAIGOU.
	 */
	public void setType(Byte type) {
		this.type = type;
	}

	public void setUserDoneEnable(Boolean userDoneEnable) {
		this.userDoneEnable = userDoneEnable;
	}

	/**
	 * Null is allowed; getRealOrderMoneyWithVipPrice then adds nothing for it.
	 */
	public void setVipPrice(Double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public void setVoiceTip(String voiceTip) {
		this.voiceTip = voiceTip;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public void setZhuanXiangAccepted(Boolean zhuanXiangAccepted) {
		this.zhuanXiangAccepted = zhuanXiangAccepted;
	}
}
