/*
 * Gives callers one static entry point for each server action or task, so code that needs one can
 * ask this class instead of knowing which accessor the concrete class exposes. The class holds no
 * state of its own, and every method is one delegating call. Whether the returned object is shared
 * or fresh depends on the accessor it calls; for the action classes shown alongside this one, it
 * is a lazily created single instance.
 */
package app.action;

public class ActionRegistry {

	public static ProtocolAction getAddressSearchAction() {
		return AddressSearchAction.getInstance();
	}

	public static ProtocolAction getBannerAction() {
		return BannerAction.getInstance();
	}

	/**
	 * GetFavoriteDeliverAction.getInstance builds its object on the first call and returns that
	 * same object afterwards, so every caller of this method shares one action.
	 */
	public static ProtocolAction getFavoriteDeliverAction() {
		return GetFavoriteDeliverAction.getInstance();
	}

	public static ProtocolAction getFavoriteMerchantAction() {
		return GetFavoriteMerchantAction.getInstance();
	}

	public static ProtocolAction getFavoriteProductAction() {
		return GetFavoriteProductAction.getInstance();
	}

	public static ProtocolAction getCityAction() {
		return GetCityAction.getInstance();
	}

	public static ProtocolAction getMyDeliverProfileAction() {
		return GetMyDeliverProfileAction.getInstance();
	}

	/**
	 * Task classes are reached through getLongitude rather than getInstance; the name is used as
	 * the class declares it.
	 */
	public static ProtocolAction getUserAddressTask() {
		return UserAddressTask.getLongitude();
	}

	public static ProtocolAction getHotSearchWordTask() {
		return HotSearchWordTask.getLongitude();
	}

	public static ProtocolAction getUserAddressAction() {
		return UserAddressAction.getInstance();
	}

	/**
	 * Returns a different class from getFavoriteDeliverAction above, so the two methods are not
	 * interchangeable.
	 */
	public static ProtocolAction getFavoriteDeliverActionInstance() {
		return FavoriteDeliverAction.getInstance();
	}

	public static ProtocolAction getMerchantSearchAction() {
		return MerchantSearchAction.getInstance();
	}

	/**
	 * This task is obtained through getApiVersion, the only accessor of that name in this
	 * registry.
	 */
	public static ProtocolAction getNearbyDeliversTask() {
		return NearbyDeliversTask.getApiVersion();
	}

	public static ProtocolAction getOrderCommentSearchAction() {
		return OrderCommentSearchAction.getInstance();
	}

	/**
	 * Declared with the concrete OrderMessagesTask return type, so callers can use its own members
	 * without a cast.
	 */
	public static OrderMessagesTask getOrderMessagesTask() {
		return OrderMessagesTask.getLongitude();
	}

	public static ProtocolAction getOrderStatusFeedbackAction() {
		return OrderStatusFeedbackAction.getInstance();
	}

	public static ProtocolAction getPaotuiCategoryAction() {
		return PaotuiCategoryAction.getInstance();
	}

	public static ProtocolAction getPrePurchaseAction() {
		return PrePurchaseAction.getInstance();
	}

	public static ProtocolAction getProductDetailAction() {
		return GetProductDetailAction.getInstance();
	}

	public static ProtocolAction getProductSearchAction() {
		return ProductSearchAction.getInstance();
	}

	public static ProtocolAction getRepeatOrderAction() {
		return RepeatOrderAction.getInstance();
	}

	public static ProtocolAction getShareInfoTask() {
		return ShareInfoTask.getLongitude();
	}

	public static ProtocolAction getStartupAction() {
		return StartupAction.getInstance();
	}

	public static ProtocolAction getTopicAction() {
		return TopicAction.getInstance();
	}

	public static ProtocolAction getUserProfileTask() {
		return UserProfileTask.getLongitude();
	}

	public static ProtocolAction getWxPayResultTask() {
		return WxPayResultTask.getLongitude();
	}

	public static ProtocolAction getRechargeItemAction() {
		return GetRechargeItemAction.getInstance();
	}

	public static ProtocolAction getRechargeOrderAction() {
		return RechargeOrderAction.getInstance();
	}

	public static ProtocolAction getConvertCouponAction() {
		return ConvertCouponAction.getInstance();
	}
}
