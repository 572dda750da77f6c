/*
 * Catalogues the client's protocol calls: each constant pairs a CsRequest.ActionType with the
 * request and response classes used for it, plus a numeric code and a version. Callers pick a
 * constant and read its getters to learn which message type to build and which class to parse the
 * reply into. Codes come from declaration order, so the order of the constant list is part of its
 * behavior. The enum itself sends nothing; it only holds lookup data, and its fields are public so
 * the values can be read or reassigned directly.
 */
package com.fennetor.customer.net;

import com.fennetor.protocol.CsAddFeedbackRequest;
import com.fennetor.protocol.CsAddFeedbackResponse;
import com.fennetor.protocol.CsAddOrderCommentRequest;
import com.fennetor.protocol.CsAddOrderCommentResponse;
import com.fennetor.protocol.CsAddOrderConsultRequest;
import com.fennetor.protocol.CsAddOrderConsultResponse;
import com.fennetor.protocol.CsAddProductCommentRequest;
import com.fennetor.protocol.CsAddProductCommentResponse;
import com.fennetor.protocol.CsAddThanksRewardRequest;
import com.fennetor.protocol.CsAddThanksRewardResponse;
import com.fennetor.protocol.CsBannerRequest;
import com.fennetor.protocol.CsBannerResponse;
import com.fennetor.protocol.CsBargainListRequest;
import com.fennetor.protocol.CsBargainListResponse;
import com.fennetor.protocol.CsBaskOrderRequest;
import com.fennetor.protocol.CsBaskOrderResponse;
import com.fennetor.protocol.CsBaskOrderSearchRequest;
import com.fennetor.protocol.CsBaskOrderSearchResponse;
import com.fennetor.protocol.CsCommerceOrderUpdateRequest;
import com.fennetor.protocol.CsCommerceOrderUpdateResponse;
import com.fennetor.protocol.CsConvertCouponRequest;
import com.fennetor.protocol.CsConvertCouponResponse;
import com.fennetor.protocol.CsDeleteMyBaskOrderRequest;
import com.fennetor.protocol.CsDeleteMyBaskOrderResponse;
import com.fennetor.protocol.CsDeleteOrderRequest;
import com.fennetor.protocol.CsDeleteOrderResponse;
import com.fennetor.protocol.CsFavoriteBaskOrderRequest;
import com.fennetor.protocol.CsFavoriteBaskOrderResponse;
import com.fennetor.protocol.CsGetCommentOptionsRequest;
import com.fennetor.protocol.CsGetCommentOptionsResponse;
import com.fennetor.protocol.CsGetDiscoverNoticeRequest;
import com.fennetor.protocol.CsGetDiscoverNoticeResponse;
import com.fennetor.protocol.CsGetHotSearchWordRequest;
import com.fennetor.protocol.CsGetHotSearchWordResponse;
import com.fennetor.protocol.CsGetLocationRequest;
import com.fennetor.protocol.CsGetLocationResponse;
import com.fennetor.protocol.CsGetMyDeliverProfileRequest;
import com.fennetor.protocol.CsGetMyDeliverProfileResponse;
import com.fennetor.protocol.CsGetMyOrderStatusRequest;
import com.fennetor.protocol.CsGetMyOrderStatusResponse;
import com.fennetor.protocol.CsGetNewUserCouponsRequest;
import com.fennetor.protocol.CsGetNewUserCouponsResponse;
import com.fennetor.protocol.CsGetNoticeListRequest;
import com.fennetor.protocol.CsGetNoticeListResponse;
import com.fennetor.protocol.CsGetOrderConsultRequest;
import com.fennetor.protocol.CsGetOrderConsultResponse;
import com.fennetor.protocol.CsGetOrderDetailRequest;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.protocol.CsGetRechargeInfoRequest;
import com.fennetor.protocol.CsGetRechargeInfoResponse;
import com.fennetor.protocol.CsGetRechargeItemRequest;
import com.fennetor.protocol.CsGetRechargeItemResponse;
import com.fennetor.protocol.CsGetRecomendMerchantRequest;
import com.fennetor.protocol.CsGetRecomendMerchantResponse;
import com.fennetor.protocol.CsGetShareInfoRequest;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsGetUserAddressRequest;
import com.fennetor.protocol.CsGetUserAddressResponse;
import com.fennetor.protocol.CsGetUserProfileRequest;
import com.fennetor.protocol.CsGetUserProfileResponse;
import com.fennetor.protocol.CsH5PurchaseRequest;
import com.fennetor.protocol.CsH5PurchaseResponse;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.fennetor.protocol.CsManageFavoriteDeliverResponse;
import com.fennetor.protocol.CsMerchantCooperativeRequest;
import com.fennetor.protocol.CsMerchantCooperativeResponse;
import com.fennetor.protocol.CsMerchantSearchRequest;
import com.fennetor.protocol.CsMerchantSearchResponse;
import com.fennetor.protocol.CsMoneyHistoryRequest;
import com.fennetor.protocol.CsMoneyHistoryResponse;
import com.fennetor.protocol.CsMyCouponRequest;
import com.fennetor.protocol.CsMyCouponResponse;
import com.fennetor.protocol.CsNearbyOrderSearchRequest;
import com.fennetor.protocol.CsNearbyOrderSearchResponse;
import com.fennetor.protocol.CsOrderSearchRequest;
import com.fennetor.protocol.CsOrderSearchResponse;
import com.fennetor.protocol.CsPayRequest;
import com.fennetor.protocol.CsPayResponse;
import com.fennetor.protocol.CsPintuanPurchaseRequest;
import com.fennetor.protocol.CsPintuanPurchaseResponse;
import com.fennetor.protocol.CsPrePurchaseRequest;
import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.protocol.CsProductSearchRequest;
import com.fennetor.protocol.CsProductSearchResponse;
import com.fennetor.protocol.CsPurchaseResponse;
import com.fennetor.protocol.CsRateBaskOrderRequest;
import com.fennetor.protocol.CsRateBaskOrderResponse;
import com.fennetor.protocol.CsRechargeOrderRequest;
import com.fennetor.protocol.CsRechargeOrderResponse;
import com.fennetor.protocol.CsRepeatOrderRequest;
import com.fennetor.protocol.CsRepeatOrderResponse;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsSeckillPurchaseRequest;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchRequest;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchResponse;
import com.fennetor.protocol.CsTopicRequest;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.protocol.CsUnionPayResultQueryRequest;
import com.fennetor.protocol.CsUnionPayResultQueryResponse;
import com.fennetor.protocol.CsUniversalUrlParseRequest;
import com.fennetor.protocol.CsUniversalUrlParseResponse;
import com.fennetor.protocol.CsUserRequest;
import com.fennetor.protocol.CsUserResponse;

/**
 * Fifty-two constants with codes 10000 through 10051; two constants may share an action type and
 * classes, since the code is what tells them apart.
 */
public enum LQRequestAction {

    /**
     * Declared first, so getCode returns 10000 for it; inserting a constant above this one shifts
     * this code and every later code by one.
     */
    PRODUCT_SEARCH(CsRequest.ActionType.ProductSearch, CsProductSearchRequest.class, CsProductSearchResponse.class),
    /**
     * Same action type and request and response classes as GET_COMMENT_OPTIONS further down; only
     * their codes differ, 10001 here against 10037 there, so only code that branches on the code
     * rather than the action type can separate them.
     */
    GET_CANCEL_ORDER_REASONS(CsRequest.ActionType.GetCommentOptions, CsGetCommentOptionsRequest.class, CsGetCommentOptionsResponse.class),
    ADD_FEED_BACK(CsRequest.ActionType.AddFeedback, CsAddFeedbackRequest.class, CsAddFeedbackResponse.class),
    /**
     * Carries the general UserService action with CsUserRequest and CsUserResponse; nothing in
     * this constant narrows the action beyond UserService.
     */
    LOGOUT(CsRequest.ActionType.UserService, CsUserRequest.class, CsUserResponse.class),
    BANNER(CsRequest.ActionType.Banner, CsBannerRequest.class, CsBannerResponse.class),
    ADD_ORDER_CONSULT(CsRequest.ActionType.AddOrderConsult, CsAddOrderConsultRequest.class, CsAddOrderConsultResponse.class),
    GET_ORDER_CONSULT(CsRequest.ActionType.GetOrderConsult, CsGetOrderConsultRequest.class, CsGetOrderConsultResponse.class),
    GET_LOCATION(CsRequest.ActionType.GetLocation, CsGetLocationRequest.class, CsGetLocationResponse.class),
    GET_MY_ORDER_STATUS(CsRequest.ActionType.GetMyOrderStatus, CsGetMyOrderStatusRequest.class, CsGetMyOrderStatusResponse.class),
    GET_NEW_USER_COUPONS(CsRequest.ActionType.GetNewUserCoupons, CsGetNewUserCouponsRequest.class, CsGetNewUserCouponsResponse.class),
    MONEY_HISTORY(CsRequest.ActionType.MoneyHistory, CsMoneyHistoryRequest.class, CsMoneyHistoryResponse.class),
    RECHARGE_ORDER(CsRequest.ActionType.RechargeOrder, CsRechargeOrderRequest.class, CsRechargeOrderResponse.class),
    GET_RECHARGE_ITEM(CsRequest.ActionType.GetRechargeItem, CsGetRechargeItemRequest.class, CsGetRechargeItemResponse.class),
    GET_RECHARGE_INFO(CsRequest.ActionType.GetRechargeInfo, CsGetRechargeInfoRequest.class, CsGetRechargeInfoResponse.class),
    SUIYIGOU_KEYWORDS_SEARCH(CsRequest.ActionType.SuiyigouKeywordsSearch, CsSuiyigouKeywordsSearchRequest.class, CsSuiyigouKeywordsSearchResponse.class),
    PREPURCHASE(CsRequest.ActionType.PrePurchase, CsPrePurchaseRequest.class, CsPrePurchaseResponse.class),
    TOPIC(CsRequest.ActionType.Topic, CsTopicRequest.class, CsTopicResponse.class),
    NEARBY_ORDER_SEARCH(CsRequest.ActionType.NearbyOrderSearch, CsNearbyOrderSearchRequest.class, CsNearbyOrderSearchResponse.class),
    /**
     * Bound to the CommerceOrderUpdate action and its classes; the constant name and the action
     * name differ, so search by action type when tracing where this call is handled.
     */
    USER_DONE(CsRequest.ActionType.CommerceOrderUpdate, CsCommerceOrderUpdateRequest.class, CsCommerceOrderUpdateResponse.class),
    GET_NOTICELIST(CsRequest.ActionType.GetNoticeList, CsGetNoticeListRequest.class, CsGetNoticeListResponse.class),
    GET_HOT_SEARCH_WORD(CsRequest.ActionType.GetHotSearchWord, CsGetHotSearchWordRequest.class, CsGetHotSearchWordResponse.class),
    /**
     * Uses the CsPayRequest and CsPayResponse classes under the CommercePay action type.
     */
    COMMERCEPAY(CsRequest.ActionType.CommercePay, CsPayRequest.class, CsPayResponse.class),
    H5PURCHASE(CsRequest.ActionType.H5Purchase, CsH5PurchaseRequest.class, CsH5PurchaseResponse.class),
    PINTUAN_PURCHASE(CsRequest.ActionType.PintuanPurchase, CsPintuanPurchaseRequest.class, CsPintuanPurchaseResponse.class),
    GET_DISCOVER_NOTICE(CsRequest.ActionType.GetDiscoverNotice, CsGetDiscoverNoticeRequest.class, CsGetDiscoverNoticeResponse.class),
    FAVORITE_BASK_ORDER(CsRequest.ActionType.FavoriteBaskOrder, CsFavoriteBaskOrderRequest.class, CsFavoriteBaskOrderResponse.class),
    RATE_BASK_ORDER(CsRequest.ActionType.RateBaskOrder, CsRateBaskOrderRequest.class, CsRateBaskOrderResponse.class),
    BASK_ORDER_SEARCH(CsRequest.ActionType.BaskOrderSearch, CsBaskOrderSearchRequest.class, CsBaskOrderSearchResponse.class),
    DELETE_MYBASK_ORDER(CsRequest.ActionType.DeleteMyBaskOrder, CsDeleteMyBaskOrderRequest.class, CsDeleteMyBaskOrderResponse.class),
    BASK_ORDER(CsRequest.ActionType.BaskOrder, CsBaskOrderRequest.class, CsBaskOrderResponse.class),
    DEL_ORDER(CsRequest.ActionType.DeleteOrder, CsDeleteOrderRequest.class, CsDeleteOrderResponse.class),
    GET_USER_PROFILE(CsRequest.ActionType.GetUserProfile, CsGetUserProfileRequest.class, CsGetUserProfileResponse.class),
    CONVERT_COUPON(CsRequest.ActionType.ConvertCoupon, CsConvertCouponRequest.class, CsConvertCouponResponse.class),
    MY_COUPON(CsRequest.ActionType.MyCoupon, CsMyCouponRequest.class, CsMyCouponResponse.class),
    GET_ORDER_DETAIL(CsRequest.ActionType.GetOrderDetail, CsGetOrderDetailRequest.class, CsGetOrderDetailResponse.class),
    ADD_ORDER_COMMENT(CsRequest.ActionType.AddOrderComment, CsAddOrderCommentRequest.class, CsAddOrderCommentResponse.class),
    ADD_PRODUCT_COMMENT(CsRequest.ActionType.AddProductComment, CsAddProductCommentRequest.class, CsAddProductCommentResponse.class),
    GET_COMMENT_OPTIONS(CsRequest.ActionType.GetCommentOptions, CsGetCommentOptionsRequest.class, CsGetCommentOptionsResponse.class),
    MANAGE_FAVORITE_DELIVER(CsRequest.ActionType.ManageFavoriteDeliver, CsManageFavoriteDeliverRequest.class, CsManageFavoriteDeliverResponse.class),
    /**
     * Maps to the AddThanksReward action and its request and response classes, despite the
     * different constant name.
     */
    REWARD_DELIVER(CsRequest.ActionType.AddThanksReward, CsAddThanksRewardRequest.class, CsAddThanksRewardResponse.class),
    GET_HOME_RECOMMEND_MERCHANT(CsRequest.ActionType.GetRecomendMerchant, CsGetRecomendMerchantRequest.class, CsGetRecomendMerchantResponse.class),
    GET_USER_ADDRESS(CsRequest.ActionType.GetUserAddress, CsGetUserAddressRequest.class, CsGetUserAddressResponse.class),
    /**
     * Maps to the OrderSearch action; the constant name and the action name differ.
     */
    GET_MY_ORDERS(CsRequest.ActionType.OrderSearch, CsOrderSearchRequest.class, CsOrderSearchResponse.class),
    REPEAT_ORDER(CsRequest.ActionType.RepeatOrder, CsRepeatOrderRequest.class, CsRepeatOrderResponse.class),
    GET_SHARE_INFO(CsRequest.ActionType.GetShareInfo, CsGetShareInfoRequest.class, CsGetShareInfoResponse.class),
    UNIVERSAL_URL_PARSE(CsRequest.ActionType.UniversalUrlParse, CsUniversalUrlParseRequest.class, CsUniversalUrlParseResponse.class),
    QUERY_UNION_PAY_RESULT(CsRequest.ActionType.UnionPayResultQuery, CsUnionPayResultQueryRequest.class, CsUnionPayResultQueryResponse.class),
    MERCHANT_COOPERATIVE(CsRequest.ActionType.MerchantCooperative, CsMerchantCooperativeRequest.class, CsMerchantCooperativeResponse.class),
    MERCHANT_SEARCH(CsRequest.ActionType.MerchantSearch, CsMerchantSearchRequest.class, CsMerchantSearchResponse.class),
    GET_MY_DELIVER_PROFILE(CsRequest.ActionType.GetMyDeliverProfile, CsGetMyDeliverProfileRequest.class, CsGetMyDeliverProfileResponse.class),
    /**
     * Unlike most constants, the response class here does not share the request's prefix: replies
     * for SeckillPurchase are read as CsPurchaseResponse.
     */
    SECKILL_PURCHASE(CsRequest.ActionType.SeckillPurchase, CsSeckillPurchaseRequest.class, CsPurchaseResponse.class),
    /**
     * Last constant, so its code is 10051; constants appended after it take 10052 onward without
     * disturbing existing codes.
     */
    GET_BARGAIN_LIST(CsRequest.ActionType.BargainList,CsBargainListRequest.class, CsBargainListResponse.class);

    /**
     * Protocol action type for this constant; public and non-final, and because each enum constant
     * is a single shared instance, an assignment here changes it for every user of the constant.
     */
    public CsRequest.ActionType actionType;
    /**
     * Class of the request message for this action; typed as Class<?>, so callers get no
     * compile-time link between it and responseClass and must cast any instances they create.
     */
    public Class<?> requestClass;
    public Class<?> responseClass;
    /**
     * Not set by the constructor, so every constant starts at 1; another value appears only if
     * some code assigns this public field, and that change is then seen by every user of the
     * constant.
     */
    public int version = 1;

    /**
     * Runs once per constant when the enum class initializes and stores the three arguments as
     * given, with no null check.
     */
    LQRequestAction(CsRequest.ActionType actionType, Class<?> requestClass,
        Class<?> responseClass) {
        this.actionType = actionType;
        this.requestClass = requestClass;
        this.responseClass = responseClass;
    }

    /**
     * Same value as the public actionType field; two constants can return the same type, as
     * GET_CANCEL_ORDER_REASONS and GET_COMMENT_OPTIONS do, so it does not identify a constant on
     * its own.
     */
    public CsRequest.ActionType getActionType() {
        return actionType;
    }

    /**
     * Derives the code from declaration position instead of a stored value: ordinal() is
     * zero-based, so PRODUCT_SEARCH gives 10000, BANNER (fifth) gives 10004 and GET_BARGAIN_LIST
     * gives 10051. Reordering, inserting or removing constants changes the codes of all constants
     * after that point, which matters wherever a code has been stored or sent elsewhere.
     */
    public int getCode() {
        return this.ordinal() + 10000;
    }

    /**
     * Returns the public field, so it reflects any reassignment made after class initialization;
     * the default is 1.
     */
    public int getVersion() {
        return version;
    }

    public Class<?> getRequestClass() {
        return requestClass;
    }

    /**
     * Raw Class<?> of the reply; pair it with getRequestClass of the same constant when building a
     * call and parsing its response.
     */
    public Class<?> getResponseClass() {
        return responseClass;
    }
}
