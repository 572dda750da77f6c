/*
 * Envelope for one client call: a raw request string, a CsMandatoryRequest part and an ActionType
 * that names the operation, plus protocol version constants. The nested ActionType enum lists
 * every operation the action field can hold. All three fields are public, start null and also have
 * bean accessors.
 */
package com.fennetor.protocol;

public class CsRequest {

	/**
	 * Protocol version numbers are plain int constants: the base value is 46, and the suffixed
	 * variants are 60, 47 and 48. Nothing in this class reads them, so their meaning lies with the
	 * code that compares against them.
	 */
	public static final int PROTOCOL_VERSION = 46;

	public static final int PROTOCOL_VERSION_FOR_C = 60;

	public static final int PROTOCOL_VERSION_FOR_M = 47;

	public static final int PROTOCOL_VERSION_FOR_D = 48;

	/**
	 * Raw request text. This class never parses it, and it does not check that the text matches
	 * the chosen action.
	 */
	public String request;

	public CsMandatoryRequest mandatoryRequest;

	/**
	 * Selects the operation; it is null until setAction is called.
	 */
	public ActionType action;

	public ActionType getAction() {
		return action;
	}

	public CsMandatoryRequest getMandatoryRequest() {
		return mandatoryRequest;
	}

	public String getRequest() {
		return request;
	}

	public void setAction(ActionType action) {
		this.action = action;
	}

	public void setMandatoryRequest(CsMandatoryRequest mandatoryRequest) {
		this.mandatoryRequest = mandatoryRequest;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	/**
	 * Constant names double as the operation identifiers. Renaming one changes its name() value.
	 * Inserting or reordering constants shifts every later ordinal(); for example, CommunitySearch
	 * has ordinal 0 and UserService has 1. Any code or stored data that relies on either would
	 * then break.
	 */
	public static enum ActionType {
		CommunitySearch,
		UserService,
		UserSearch,
		SendLocation,
		GetLocation,
		Startup,
		CommunityCreate,
		GetOrderDetail,
		CommercePurchase,
		CommerceSearch,
		CommerceOrderUpdate,
		CommerceProductSearch,
		ProductSearch,
		OrderSearch,
		MerchantSearch,
		Banner,
		Topic,
		NearbyProductSearch,
		DealSearch,
		PrePurchase,
		AddOrderTrack,
		GetOrderTrack,
		Purchase,
		AddOrderComment,
		AccountOverview,
		WithdrawMoney,
		DeliverRewardIncomeList,
		DeliverFeeIncomeList,
		DeliverOutcomeList,
		DeliverWithdrawList,
		RequestVerificationCode,
		GetUserProfile,
		GetInviteHistory,
		DeliverInviteRewardList,
		ManageFavoriteMerchant,
		GetFavoriteMerchant,
		GetMerchantProfile,
		DiscoverSearch,
		GetProductDetail, /** 获得产品的详细信息 **/
		GetNoticeList,
		ManageFavoriteProduct,
		GetFavoriteProduct,
		ManageOrderCorrect,
		GetOrderCorrectList,
		GetOrderCorrect,
		AddPreferMerchant,
		AddPreferProduct,
		GetShareInfo,
		GetHotSearchWord,
		AddFeedback,
		OrderCommentSearch,
		MyCoupon, /** 获取用户的优惠卷信息 **/
		MyCouponCollection, /** 获取用户的优惠卷ID集合 */
		ConvertCoupon,
		AddInviteCode,
		MoneyHistory,
		ManageProductCorrect,
		GetProductCorrectList,
		GetProductCorrect,
		DeliverStatus,
		ForgotPassword,
		GetRechargeItem,
		RechargeOrder,
		GetFavoriteDeliver,
		ManageFavoriteDeliver,
		GetMyDeliverProfile,
		UpdateDeliverPassword,
		GetCommentOptions,
		GetUserAddress,
		ManageUserAddress,
		AddProductComment,
		GetProductComment,
		RecommendMerchantProduct,
		WXPayResultQuery,
		AddTipFee,
		GetNearbyDelivers,
		GetOrderMessages,
		RepeatOrder,

		/**
		 * Blank lines and comments inside the constant list only group entries visually; ordinals
		 * keep counting straight through them.
		 */
		MerchantLogin,
		MerchantGet,
		MerchantDealSearch,
		ProductManage,
		ProductStockManage,
		MerchantProductGet,
		MerchantUpdate,
		MerchantProfileManage,
		MerchantBalance,
		MerchantWithdrawMoney,
		DeliverWithdrawMoney,
		MerchantWithdraw,
		MerchantVerify,
		ChangePassword,
		MerchantTags,
		CustomerDealSearch,
		MerchantReward,
		MerchantOutcome,
		MerchantPrePurchase,
		MerchantPurchase,
		MerchantMoneyUpdateLog,
		WXMerchantPayResultQuery,
		ResendOrderCode,
		GetDeliverSetting,
		UpdateDeliverSetting,
		AddExtraOutcome,
		WXDeliverPayResultQuery,
		PaotuiCategory,
		Activity,
		BaskOrder,
		BaskOrderDetail,
		BaskOrderSearch,
		RateBaskOrder,
		DeleteMyBaskOrder,
		GetMySpreadOrders,
		GetDiscoverNotice,
		FavoriteBaskOrder,
		CommentBaskOrder,
		GetBaskOrderComment,
		ReportBaskOrder,
		OperateBaskOrder,
		GetNearbyOrderLocations,
		PintuanPurchase,
		GetInviteRewardHistory,
		DeleteOrder,
		CommercePay,
		GetRejectPaidanReasons, /** 获取退单的原因 **/
		AnonymousCall, /** 匿名通话 **/
		GetBlacklistDeliver, /** 获取黑名单骑手 **/
		SuiyigouKeywordsSearch, /** 获取随意购关键字搜索 **/
		NearbyOrderSearch, /** 获取附近的跑腿单 **/
		AddOrderConsult, /** 添加询价结果 **/
		GetOrderConsult, /** 获取询价结果 **/
		GetCategory, /** 获取小区APP的种类 **/
		EmployeeManage, /**  员工管理 **/
		GetEmployeeList,
		AssignOrder,/** 分配订单 **/
		ReAssignOrder,/** 转移订单**/ 
		AddPaiduiPhoto,
		RecommendSku,
		GetCategoryPhotoList,
		H5Purchase,
		AddProductAddress,
		AddScalperMessage,
		GetCity,/** 周边的城市列表 */
		LordDispachOrder,
		GetKnightList,
		GetRechargeInfo,
		
		ProductCategorySort,
		ProductSort,
		ProductCategoryDelete,
		/**
		 * Each constant name must be unique within the enum, which the compiler enforces.
		 * Near-matches such as GetCategory and GetProductCategorys are therefore distinct actions.
		 */
		GetProductCategorys,
		
		//address
		GetProductAddressList,
		VoteProductAddress,
		AddressSearch,
		GetMyOrderStatus,
		OrderStatusFeedback,
		GetNewUserCoupons,
		GetCustomerPhone,

		UpdateDaiSongOrderItem,
		MerchantWithdrawAgain,
		AddressGeocoder,
		DeliverWithdrawAgain,
		DeliverOrderSearch,
		AddOrderOfferItem,
		AcceptOrderOfferItem,
		CancelOrderOfferItem,
		/** 注册环信 **/
		RegisterHX,
		/** 给好评骑手 **/
		AddThanksReward,
	    /** 骑手点击到店按钮   **/
		ArrivedMerchant,
		/** 退款**/		
		OrderRefund,
		GetHemaDeliverStatus,
		HemaDealSearch,
		GetHemaBatchOrderDetail,
		GetHemaWaybillDetail,
		HemaOrderUpdate,
		GetHemaWaybillStatusEnum,
		VertificationMerchantWithdraw, /** 提现验证 **/
		GetResidentDeliverList, /** 可停靠的外卖骑手列表 **/
		ResidentDispachOrder, /** 派单 **/
		
		FeiEPrinterOperate,
		FeiEPrinterSelect,
		FeiEPrint,
		CmbcAccount,
		
		/** 用户调查 **/
		GetUserSurveyQuestion,
		CommitUserSurveyQuestion,
		WmHome,
		
		GetRecomendMerchant,
		
		ActionCallback,
		
		/** 美团等配送 **/
		GetThirdOrders,
		IgnoreMtOrder,
		AddMtOrder,
		ComputeMtParams,
		MerchantAddTipFee,
		
		QuickDeliverWithdrawMoney,
		UniversalUrlParse,
		BaskOrderTag,
		BindMerchant,
		OneKeyChangeOrderToDs,
		
		PaiduiHome,
		GetPaiduiMerchantDetail,
		UnionPayResultQuery,
		DeliverWithdrawToQuick,
		MerchantBalanceThresholdSet,
		MerchantBalanceNotifySwitch,
		MerchantBalanceNotifyQuery,
		MerchantMineDelivers,
		ChangeMerchantMineDeliverStatus,
		
		GetBaskOrderCommentReply,
		
		MyFollows,
		MyFans,
		Follow,
		MerchantCooperative,
		Kfw,
		NewUserGifts,
		PickUpNewUserGifts,
		
		/** 签到 **/
		SignIn,
		
		VingooPickScan,
		
		//买vip
		GetVipOptions,
		PurchaseVip,
		GetPurchaseVipItem,
		
		SearchBaskOrderTopic,	
		UpdateBaskOrder,
		GetBaskOrderTopics,
		ToUseCoupon,
		
		/**配送员保证金充值**/
		DeliverDepositHandle,
		GetDeliverDepositHandle,
		
		QRPay, 
		MTPTOrderQueryPhone, 
		CourierConfirmCancel,
		MTModifyGoodsPrice,
		
		WNPTHome,
		WNPTOrdersWall,
		WNPTHotServices,
		
		/**秒杀**/
		SeckillPurchase,
		BargainList,
		
		/** 民生银行电子账户 **/
		CmbcGetSms, 
		CmbcCreatUser, 
		CmbcQueryPassport, 
		
		AddDeliverySiteCode,
		GetDeliverySiteMerchants,
		AddDeliverySiteOrder,
		/**
		 * Last constant in the list. New entries go after it and before the lone semicolon, which
		 * leaves every earlier ordinal unchanged.
		 */
		GetDeliverySiteOrders

		;
	}

}
