/*
 * Turns app actions such as order lookups, posts, payments and recharges into protocol request
 * objects, sends them to the server, and routes the answers back to a shared ResponseHandler. Each
 * public request method fills its request object and tags it with its own integer id; across the
 * methods these ids are 1 to 38, each used once. The request goes either straight to sendRequest
 * with an explicit LQRequestAction or, for most methods, to sendHolder inside a WebHolder whose
 * action type findActionByType maps to an LQRequestAction. Both paths create a CsRequestManager,
 * register this object as its result view and pass the id as the manager's extra, so onSuccess,
 * onFailed2 and onError get the id back and use it to tell the response handler which call
 * finished. Several methods read the logged-in user from UserManager at the moment they run.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.net.WebHolder;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsAddFeedbackRequest;
import com.fennetor.protocol.CsAddFeedbackResponse;
import com.fennetor.protocol.CsAddOrderConsultRequest;
import com.fennetor.protocol.CsAddOrderConsultResponse;
import com.fennetor.protocol.CsAddThanksRewardRequest;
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
import com.fennetor.protocol.CsDeleteMyBaskOrderRequest;
import com.fennetor.protocol.CsDeleteMyBaskOrderResponse;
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
import com.fennetor.protocol.CsGetMyOrderStatusRequest;
import com.fennetor.protocol.CsGetMyOrderStatusResponse;
import com.fennetor.protocol.CsGetNewUserCouponsRequest;
import com.fennetor.protocol.CsGetNewUserCouponsResponse;
import com.fennetor.protocol.CsGetNoticeListRequest;
import com.fennetor.protocol.CsGetNoticeListResponse;
import com.fennetor.protocol.CsGetOrderConsultRequest;
import com.fennetor.protocol.CsGetOrderConsultResponse;
import com.fennetor.protocol.CsGetRechargeInfoRequest;
import com.fennetor.protocol.CsGetRechargeInfoResponse;
import com.fennetor.protocol.CsGetRechargeItemRequest;
import com.fennetor.protocol.CsGetRechargeItemResponse;
import com.fennetor.protocol.CsGetRecomendMerchantRequest;
import com.fennetor.protocol.CsGetRecomendMerchantResponse;
import com.fennetor.protocol.CsGetShareInfoRequest;
import com.fennetor.protocol.CsH5PurchaseRequest;
import com.fennetor.protocol.CsH5PurchaseResponse;
import com.fennetor.protocol.CsMoneyHistoryRequest;
import com.fennetor.protocol.CsMoneyHistoryResponse;
import com.fennetor.protocol.CsNearbyOrderSearchRequest;
import com.fennetor.protocol.CsNearbyOrderSearchResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderSearchRequest;
import com.fennetor.protocol.CsPayOrderDetail;
import com.fennetor.protocol.CsPayRequest;
import com.fennetor.protocol.CsPayResponse;
import com.fennetor.protocol.CsPintuanOrderDetail;
import com.fennetor.protocol.CsPintuanPurchaseRequest;
import com.fennetor.protocol.CsPintuanPurchaseResponse;
import com.fennetor.protocol.CsPrePurchaseRequest;
import com.fennetor.protocol.CsPrePurchaseResponse;
import com.fennetor.protocol.CsProductSearchRequest;
import com.fennetor.protocol.CsProductSearchResponse;
import com.fennetor.protocol.CsRateBaskOrderRequest;
import com.fennetor.protocol.CsRateBaskOrderResponse;
import com.fennetor.protocol.CsRechargeItem;
import com.fennetor.protocol.CsRechargeOrderRequest;
import com.fennetor.protocol.CsRechargeOrderResponse;
import com.fennetor.protocol.CsRepeatOrderRequest;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchRequest;
import com.fennetor.protocol.CsSuiyigouKeywordsSearchResponse;
import com.fennetor.protocol.CsTopicRequest;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.protocol.CsUnionPayResultQueryRequest;
import com.fennetor.protocol.CsUnionPayResultQueryResponse;
import com.fennetor.protocol.CsUser;
import com.fennetor.protocol.CsUserRequest;
import com.fennetor.protocol.CsUserResponse;
import com.welrotra.datatype.User;

import app.request.CsRequestManager;
import app.pay.wx.WeChatPay;
import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for every request it sends, so one instance both issues requests and turns
 * their outcomes into ResponseHandler calls. cancelOrder and confirmOrderDone share the
 * CommerceOrderUpdate action but use ids 1 and 17, so the id, not the action, is what separates
 * their responses.
 */
public class RequestSender implements RequestCallback {

    /**
     * Each callback reads this field when it runs, so replacing it redirects the results of
     * requests already sent. While it is null, every result is dropped.
     */
    public ResponseHandler responseHandler;
    /**
     * createHolder copies this into each new WebHolder, and many request methods then overwrite
     * the holder's copy with null.
     */
    public RequestHandler requestHandler;
    /**
     * Page size used by searchProducts; the other list calls use fixed sizes
     * or a caller's argument. It is public and mutable, so a change affects every later call from
     * this instance.
     */
    public int pageSize = 15;

    /**
     * Stores the two handlers that createHolder copies into holders and that the callbacks use to
     * deliver results.
     */
    public RequestSender(Context context, ResponseHandler responseHandler,
                         RequestHandler requestHandler) {
        this.responseHandler = responseHandler;
        this.requestHandler = requestHandler;
    }

    /**
     * 获取推荐品牌
     *
     * @param startIndex
     * @param isChangeOthers
     */
    public void fetchRecommendMerchants(int startIndex, boolean isChangeOthers) {
        // Always asks for the home-type list in pages of 10, whatever the pageSize field holds.
        // The user id is added only when someone is logged in, so the request still goes out for
        // an anonymous session.
        CsGetRecomendMerchantRequest request = new CsGetRecomendMerchantRequest();
        request.setType(CsGetRecomendMerchantRequest.TYPE_HOME);
        User user = UserManager.getCurrentUser();
        if (user != null) {
            request.setUserId(user.getId());
        }
        request.setIsChangeOthers(isChangeOthers);
        request.setStartIndex(startIndex);
        request.setPageSize(10);
        WebHolder holder = createHolder();
        // Replaces the request handler that createHolder copied in, leaving the holder with only
        // the response handler. sendHolder reads only the action type, request id and request
        // object from the holder.
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetRecomendMerchant);
        holder.setRequestClass(CsGetRecomendMerchantRequest.class);
        holder.setResponseClass(CsGetRecomendMerchantResponse.class);
        // Id 33 is passed as the manager's extra and comes back in the callbacks, so it must stay
        // distinct from the other methods' ids for responses to be told apart.
        holder.setRequestId(33);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 我的订单列表
     *
     * @param startPos
     */
    public void fetchMyOrders(int startPos) {
        // Sends through sendRequest with an explicit LQRequestAction rather than through a
        // WebHolder. It dereferences the current user directly, so a user must be logged in when
        // it runs.
        CsOrderSearchRequest request = new CsOrderSearchRequest();
        // A fixed page of 10 orders per call, independent of the pageSize field.
        int PAGE_SIZE = 10;
        request.setPageSize(PAGE_SIZE);
        request.setStartIndex(startPos);
        request.setUserId(UserManager.getCurrentUser().getId());
        // Asks for seven status codes in one request, -1 among them, and builds a new list on
        // every call so no two requests share it.
        List<Byte> orderStatus = new ArrayList<>();
        orderStatus.add((byte) 1);
        orderStatus.add((byte) 0);
        orderStatus.add((byte) 3);
        orderStatus.add((byte) 4);
        orderStatus.add((byte) 5);
        orderStatus.add((byte) 2);
        orderStatus.add((byte) -1);
        request.setOrderStatuses(orderStatus);
        // Id 34 is attached as the manager's extra and returned with the result.
        sendRequest(request, LQRequestAction.GET_MY_ORDERS, 34);
    }

    /**
     * 再次下单
     *
     * @param orderId
     */
    public void repeatOrder(Long orderId) {
        // Sends only the order id, going through sendRequest with id 34's neighbour, id 35; no
        // user field is set here.
        CsRepeatOrderRequest request = new CsRepeatOrderRequest();
        request.setOrderId(orderId);
        sendRequest(request, LQRequestAction.REPEAT_ORDER, 35);
    }

    /**
     * 获取品牌搜索结果，或者获取活动结果
     *
     * @param merchantId
     * @param paramUrl
     */
    public void searchProducts(Long merchantId, String paramUrl) {
        // Always requests the first page (start index 0) with this instance's pageSize, 15 unless
        // changed, so this method never fetches a later page.
        CsProductSearchRequest request = new CsProductSearchRequest();
        // Every product search carries this same fixed tag string.
        request.setTag("随意购");
        // User id and coordinates are added only when a user is logged in, and the county only
        // when a current address exists. The request is sent either way, just with fewer fields.
        User user = UserManager.getCurrentUser();
        if (user != null) {
            request.setUserId(user.getId());
            request.setLatitude(user.getLatitude());
            request.setLongitude(user.getLongitude());
        }
        if (UserManager.getCurrentAddress() != null) {
            request.setCounty(UserManager.getCurrentAddress().getCounty());
        }
        request.setPageSize(pageSize);
        request.setStartIndex(0);
        // A non-null merchantId wins and paramUrl is then not sent. paramUrl is used only when
        // merchantId is null: (null, url) searches by the URL, while (5L, url) searches merchant 5
        // and drops the URL.
        if (merchantId != null) {
            request.setMerchantId(merchantId);
        } else {
            request.setParamUrl(paramUrl);
        }
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.ProductSearch);
        holder.setRequestClass(CsProductSearchRequest.class);
        holder.setResponseClass(CsProductSearchResponse.class);
        holder.setRequestId(31);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 分享信息
     *
     * @param orderId
     */
    public void fetchShareInfo(Long orderId) {
        // Always asks for order-type share info, takes the user id from UserManager.getUserId
        // rather than from the user object, and goes through sendRequest with id 36.
        CsGetShareInfoRequest request = new CsGetShareInfoRequest();
        request.setOrderId(orderId);
        request.setType(CsGetShareInfoRequest.Type.Order);
        request.setUserId(UserManager.getUserId());
        sendRequest(request, LQRequestAction.GET_SHARE_INFO, 36);
    }

    /**
     * 获取砍价列表
     *
     * @param startIndex
     */
    public void fetchBargainList(int startIndex, String tag, int orderBy) {
        // Type is fixed at 0 and page size at 10. The caller's orderBy is sent as the sort type
        // and the tag is passed through unchanged.
        CsBargainListRequest request = new CsBargainListRequest();
        request.setType(0);
        request.setStartIndex(startIndex);
        request.setPageSize(10);
        request.setTag(tag);
        request.setSortType(orderBy);
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.BargainList);
        holder.setRequestClass(CsBargainListRequest.class);
        holder.setResponseClass(CsBargainListResponse.class);
        holder.setRequestId(38);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 帖子收藏相关操作
     *
     * @param accountId
     * @param baskOrderId
     * @param operation
     */
    public void favoriteBaskOrder(Integer accountId, Integer baskOrderId, CsFavoriteBaskOrderRequest.Operation operation) {
        // Forwards the caller's operation with the account and post ids under id 8, so the
        // operation enum alone decides what happens to the favorite. Unlike the list calls, this
        // holder keeps the request handler that createHolder set.
        CsFavoriteBaskOrderRequest request = new CsFavoriteBaskOrderRequest();
        request.setAccountId(accountId);
        request.setBaskOrderId(baskOrderId);
        request.setOperation(operation);
        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.FavoriteBaskOrder);
        holder.setRequestClass(CsFavoriteBaskOrderRequest.class);
        holder.setResponseClass(CsFavoriteBaskOrderResponse.class);
        holder.setRequestId(8);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 发帖子
     *
     * @param accountId
     * @param message
     * @param orderId
     * @param photoList
     */
    public void baskOrder(Integer accountId, String message, Long orderId, ArrayList<String> photoList) {
        // Sends the post text, its order id and the photo list under id 9. No null checks are
        // made, so whatever the caller passes is set on the request.
        CsBaskOrderRequest request = new CsBaskOrderRequest();
        request.setAccountId(accountId);
        request.setMessage(message);
        request.setOrderId(orderId);
        request.setPhotoList(photoList);
        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.BaskOrder);
        holder.setRequestClass(CsBaskOrderRequest.class);
        holder.setResponseClass(CsBaskOrderResponse.class);
        holder.setRequestId(9);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 删除帖子
     *
     * @param accountId
     * @param baskOrderId
     */
    public void deleteMyBaskOrder(Integer accountId, Integer baskOrderId) {
        // Identifies the post by account id and post id, and sends it under id 10.
        CsDeleteMyBaskOrderRequest request = new CsDeleteMyBaskOrderRequest();
        request.setAccountId(accountId);
        request.setBaskOrderId(baskOrderId);
        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.DeleteMyBaskOrder);
        holder.setRequestClass(CsDeleteMyBaskOrderRequest.class);
        holder.setResponseClass(CsDeleteMyBaskOrderResponse.class);
        holder.setRequestId(10);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 搜索帖子
     *
     * @param accountId
     * @param latitude
     * @param longitude
     * @param tag
     * @param startIndex
     * @param pageSize
     */
    public void searchBaskOrders(Integer accountId, Double latitude, Double longitude, Integer tag,
                                 Integer startIndex, Integer pageSize) {
        // Logs the tag at error level on every call, so each search appears in the error log.
        Log.e("TAG", "tag=" + tag);
        // All six arguments are set on the request exactly as given, and this method supplies no
        // defaults for a null page size or start index.
        CsBaskOrderSearchRequest request = new CsBaskOrderSearchRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setStartIndex(startIndex);
        request.setPageSize(pageSize);
        request.setAccountId(accountId);
        request.setTag(tag);
        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.BaskOrderSearch);
        holder.setRequestClass(CsBaskOrderSearchRequest.class);
        holder.setResponseClass(CsBaskOrderSearchResponse.class);
        holder.setRequestId(6);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 获取问答详情
     *
     * @param orderId
     * @param pageSize
     * @param startIndex
     */
    public void fetchOrderConsult(long orderId, int pageSize, int startIndex) {
        // Pages through an order's question-and-answer entries with the caller's page size and
        // start index. Id 29 keeps its results apart from addOrderConsult's id 30.
        CsGetOrderConsultRequest request = new CsGetOrderConsultRequest();
        request.setOrderId(orderId);
        request.setPageSize(pageSize);
        request.setStartIndex(startIndex);
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetOrderConsult);
        holder.setRequestClass(CsGetOrderConsultRequest.class);
        holder.setResponseClass(CsGetOrderConsultResponse.class);
        holder.setRequestId(29);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 添加订单问答评论
     *
     * @param orderId
     * @param comment
     */
    public void addOrderConsult(long orderId, String comment) {
        // Only the order id and comment text are sent; no user field is set on this request.
        CsAddOrderConsultRequest request = new CsAddOrderConsultRequest();
        request.setOrderId(orderId);
        request.setComment(comment);
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.AddOrderConsult);
        holder.setRequestClass(CsAddOrderConsultRequest.class);
        holder.setResponseClass(CsAddOrderConsultResponse.class);
        holder.setRequestId(30);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 获取订单状态
     */
    public void fetchMyOrderStatus() {
        // Reads the current user twice, once for the account id and once for the user id, so a
        // logged-in user is required.
        CsGetMyOrderStatusRequest request = new CsGetMyOrderStatusRequest();
        request.setAccountId(UserManager.getCurrentUser().getAccountId());
        request.setUserId(UserManager.getCurrentUser().getId());
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetMyOrderStatus);
        holder.setRequestClass(CsGetMyOrderStatusRequest.class);
        holder.setResponseClass(CsGetMyOrderStatusResponse.class);
        holder.setRequestId(27);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 新人优惠券
     */
    public void fetchNewUserCoupons() {
        CsGetNewUserCouponsRequest request = new CsGetNewUserCouponsRequest();
        // The account id is unboxed with longValue, so a missing user or a null account id would
        // throw before any request is built.
        request.setAccountId(UserManager.getCurrentUser().getAccountId().longValue());
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetNewUserCoupons);
        holder.setRequestClass(CsGetNewUserCouponsRequest.class);
        holder.setResponseClass(CsGetNewUserCouponsResponse.class);
        holder.setRequestId(26);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 获取订单位置信息
     *
     * @param deliverId
     * @param orderId
     */
    public void fetchLocation(int deliverId, long orderId) {
        // Pairs a deliverer id with an order id under id 28. Both are primitives, so neither can
        // be null.
        CsGetLocationRequest request = new CsGetLocationRequest();
        request.setDeliverId(deliverId);
        request.setOrderId(orderId);

        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetLocation);
        holder.setRequestClass(CsGetLocationRequest.class);
        holder.setResponseClass(CsGetLocationResponse.class);
        holder.setRequestId(28);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 添加意见反馈
     *
     * @param service   反馈内容
     * @param orderId   订单ID
     * @param messages  图片地址
     */
    public void addFeedback(String service, Long orderId, String messages) {
        // service is sent as the content and messages as the photo URL string. The user id comes
        // from the current user, so one must be logged in.
        CsAddFeedbackRequest request = new CsAddFeedbackRequest();
        request.setUserId(UserManager.getCurrentUser().getId());
        request.setOrderId(orderId);
        request.setContent(service);
        request.setPhotoUrls(messages);
        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.AddFeedback);
        holder.setRequestClass(CsAddFeedbackRequest.class);
        holder.setResponseClass(CsAddFeedbackResponse.class);
        holder.setRequestId(3);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 获取评价内容
     *
     * @param subject
     * @param orderId
     */
    public void fetchCommentOptions(Byte subject, Byte position, Long orderId) {
        // subject is sent as the request type and position as its status, along with the order id
        // and the current user's id, under id 2.
        CsGetCommentOptionsRequest request = new CsGetCommentOptionsRequest();
        request.setUserId(UserManager.getCurrentUser().getId());
        request.setOrderId(orderId);
        request.setType(subject);
        request.setStatus(position);
        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.GetCommentOptions);
        holder.setRequestClass(CsGetCommentOptionsRequest.class);
        holder.setResponseClass(CsGetCommentOptionsResponse.class);
        holder.setRequestId(2);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 获取发现页通知
     *
     * @param latitude
     * @param longitude
     */
    public void fetchDiscoverNotice(Double latitude, Double longitude) {
        // Sends only the caller's coordinates under id 11; no user data is attached.
        CsGetDiscoverNoticeRequest request = new CsGetDiscoverNoticeRequest();
        request.setLatitdue(latitude);
        request.setLongitude(longitude);

        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.GetDiscoverNotice);
        holder.setRequestClass(CsGetDiscoverNoticeRequest.class);
        holder.setResponseClass(CsGetDiscoverNoticeResponse.class);
        holder.setRequestId(11);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 订单支付
     *
     * @param accountId
     * @param orderId
     * @param paymentType
     */
    public void commercePay(Long accountId, Long orderId, CsPayRequest.Type paymentType) {
        // Account id, order id and payment type enum go through unchanged under id 13. The payment
        // type is the caller's choice and is not derived here.
        CsPayRequest request = new CsPayRequest();
        request.setAccountId(accountId);
        request.setOrderId(orderId);
        request.setType(paymentType);

        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.CommercePay);
        holder.setRequestClass(CsPayRequest.class);
        holder.setResponseClass(CsPayResponse.class);
        holder.setRequestId(13);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 下拼团订单
     *
     * @param payInfo
     * @param csPintuanOrderDetail
     */
    public void pintuanPurchase(String payInfo, CsPintuanOrderDetail csPintuanOrderDetail) {
        // Sends the caller's pay parameter string as the WeChat pay params, together with the
        // CsPintuanOrderDetail, under id 12.
        CsPintuanPurchaseRequest request = new CsPintuanPurchaseRequest();
        request.setWxPayParams(payInfo);
        request.setCsPintuanOrderDetail(csPintuanOrderDetail);

        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.PintuanPurchase);
        webHolder.setRequestClass(CsPintuanPurchaseRequest.class);
        webHolder.setResponseClass(CsPintuanPurchaseResponse.class);
        webHolder.setRequestId(12);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * 获取热搜词
     */
    public void fetchHotSearchWords(Long id) {
        // Uses the id argument as the user id instead of reading UserManager, so the caller
        // decides which user, or null, is sent.
        CsGetHotSearchWordRequest hotSearchWordRequest = new CsGetHotSearchWordRequest();
        hotSearchWordRequest.setUserId(id);

        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.GetHotSearchWord);
        webHolder.setRequestClass(CsGetHotSearchWordRequest.class);
        webHolder.setResponseClass(CsGetHotSearchWordResponse.class);
        webHolder.setRequestId(14);
        webHolder.setRequestObj(hotSearchWordRequest);
        sendHolder(webHolder);
    }

    /**
     * 获取横幅
     *
     * @param userId
     */

    public void fetchBanners(Long userId, Integer type) {
        // Forwards the user id and type unchanged under id 5.
        CsBannerRequest csBannerRequest = new CsBannerRequest();
        csBannerRequest.setUserId(userId);
        csBannerRequest.setType(type);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.Banner);
        webHolder.setRequestClass(CsBannerRequest.class);
        webHolder.setResponseClass(CsBannerResponse.class);
        webHolder.setRequestId(5);
        webHolder.setRequestObj(csBannerRequest);
        sendHolder(webHolder);
    }

    /**
     * 登出
     */
    public void logout() {
        // Builds a CsUser holding only the current user's id and wraps it in a UserService request
        // whose sub-action is Logout. The current user must still be set when this runs, because
        // its id is read here.
        CsUserRequest csUserRequest = new CsUserRequest();
        csUserRequest.setSubAction(CsUserRequest.CsSubAction.Logout);
        CsUser user = new CsUser();
        user.setId(UserManager.getCurrentUser().getId());
        csUserRequest.setUser(user);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.UserService);
        webHolder.setRequestClass(CsUserRequest.class);
        webHolder.setResponseClass(CsUserResponse.class);
        webHolder.setRequestId(4);
        webHolder.setRequestObj(csUserRequest);
        sendHolder(webHolder);
    }

    /**
     * 获取快讯列表
     */
    public void fetchNoticeList(Byte type) {
        CsGetNoticeListRequest request = new CsGetNoticeListRequest();
        // Always asks for the first 100 notices from index 0. There is no paging parameter, so
        // this method never asks past that first batch.
        int startIndex = 0;
        int PAGE_SIZE = 100;
        request.setStartIndex(startIndex);
        request.setPageSize(PAGE_SIZE);
        request.setType(type);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.GetNoticeList);
        webHolder.setRequestClass(CsGetNoticeListRequest.class);
        webHolder.setResponseClass(CsGetNoticeListResponse.class);
        webHolder.setRequestId(15);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * H5 下单
     *
     * @param wxPayParam
     * @param order
     */
    public void h5Purchase(String wxPayParam, CsPayOrderDetail order) {
        // Sends the WeChat pay parameter string with a CsPayOrderDetail under id 16, the same
        // shape as pintuanPurchase but with a different order detail type.
        CsH5PurchaseRequest csH5PurchaseRequest = new CsH5PurchaseRequest();
        csH5PurchaseRequest.setWxPayParams(wxPayParam);
        csH5PurchaseRequest.setPayOrderDetail(order);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.H5Purchase);
        webHolder.setRequestClass(CsH5PurchaseRequest.class);
        webHolder.setResponseClass(CsH5PurchaseResponse.class);
        webHolder.setRequestId(16);
        webHolder.setRequestObj(csH5PurchaseRequest);
        sendHolder(webHolder);
    }

    /**
     * 打分
     */
    public void rateBaskOrder(Integer accountId, Integer baskOrderId) {
        // Only the account id and post id are sent; the request carries no score value.
        CsRateBaskOrderRequest request = new CsRateBaskOrderRequest();
        request.setAccountId(accountId);
        request.setBaskOrderId(baskOrderId);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.RateBaskOrder);
        webHolder.setRequestClass(CsRateBaskOrderRequest.class);
        webHolder.setResponseClass(CsRateBaskOrderResponse.class);
        webHolder.setRequestId(7);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param cancelCode
     * @param cancelReasons
     */
    public void cancelOrder(Long orderId, String cancelCode, List<String> cancelReasons) {
        // The UserCancel operation is what makes this a cancel. confirmOrderDone sends the same
        // request type and action with UserDone instead.
        CsCommerceOrderUpdateRequest request = new CsCommerceOrderUpdateRequest();
        request.setOrderId(orderId);
        request.setCancelCode(cancelCode);
        request.setOperation(CsCommerceOrderUpdateRequest.Operation.UserCancel);
        // A null reason list leaves the request's own value in place instead of setting null,
        // while an empty list is set as given.
        if (cancelReasons != null) {
            request.setCancelReasons(cancelReasons);
        }
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.CommerceOrderUpdate);
        webHolder.setRequestClass(CsCommerceOrderUpdateRequest.class);
        webHolder.setResponseClass(CsCommerceOrderUpdateResponse.class);
        webHolder.setRequestId(1);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * 搜索周边订单
     *
     * @param latitude
     * @param longitude
     * @param tags
     * @param startIndex
     * @param pageSize
     */
    public void searchNearbyOrders(Double latitude, Double longitude, List<Byte> tags, Integer startIndex,
                                   Integer pageSize, Byte type) {
        // tags is sent as the order types. Every value, including a null type or page size, is set
        // without defaults under id 18.
        CsNearbyOrderSearchRequest request = new CsNearbyOrderSearchRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setOrderTypes(tags);
        request.setStartIndex(startIndex);
        request.setType(type);
        request.setPageSize(pageSize);
        WebHolder webHolder = createHolder();
        webHolder.setRequestHandler(null);
        webHolder.setActionType(CsRequest.ActionType.NearbyOrderSearch);
        webHolder.setRequestClass(CsNearbyOrderSearchRequest.class);
        webHolder.setResponseClass(CsNearbyOrderSearchResponse.class);
        webHolder.setRequestId(18);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * 预下单
     *
     * @param latitude
     * @param longitude
     * @param userId
     * @param orders
     * @param channelId
     */
    public void prePurchase(Double latitude, Double longitude,
                            Long userId, List<CsOrder> orders, Integer channelId) {
        // The channel id is sent as the request's paotui channel id, and the coordinates, user id
        // and order list pass through unchanged under id 20.
        CsPrePurchaseRequest request = new CsPrePurchaseRequest();
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setUserId(userId);
        request.setOrders(orders);
        request.setPaotuiChannelId(channelId);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.PrePurchase);
        webHolder.setRequestClass(CsPrePurchaseRequest.class);
        webHolder.setResponseClass(CsPrePurchaseResponse.class);
        webHolder.setRequestId(20);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }


    /**
     * 发送交易流水请求
     *
     * @param startIndex
     * @param limit
     * @param type
     */
    public void fetchMoneyHistory(int startIndex, int limit, Integer type) {
        // Reads the current user twice, for the user id and the account id. type may be null and
        // is passed through as given.
        CsMoneyHistoryRequest request = new CsMoneyHistoryRequest();
        request.setUserId(UserManager.getCurrentUser().getId());
        request.setAccountId(UserManager.getCurrentUser().getAccountId());
        // Uses the caller's limit, so startIndex is advanced in steps of that
        // value, e.g. 0, 15, 30 for a limit of 15.
        request.setPageSize(limit);
        request.setStartIndex(startIndex);
        request.setType(type);

        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.MoneyHistory);
        holder.setRequestClass(CsMoneyHistoryRequest.class);
        holder.setResponseClass(CsMoneyHistoryResponse.class);
        holder.setRequestId(25);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 发送充值信息请求
     */
    public void fetchRechargeInfo() {
        // Needs only the current user's id and is sent under id 22.
        CsGetRechargeInfoRequest request = new CsGetRechargeInfoRequest();
        request.setUserId(UserManager.getCurrentUser().getId());

        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetRechargeInfo);
        holder.setRequestClass(CsGetRechargeInfoRequest.class);
        holder.setResponseClass(CsGetRechargeInfoResponse.class);
        holder.setRequestId(22);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 发送充值项请求
     */
    public void fetchRechargeItems() {
        // Has the same shape as fetchRechargeInfo but uses the item action and id 23.
        CsGetRechargeItemRequest request = new CsGetRechargeItemRequest();
        request.setUserId(UserManager.getCurrentUser().getId());

        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.GetRechargeItem);
        holder.setRequestClass(CsGetRechargeItemRequest.class);
        holder.setResponseClass(CsGetRechargeItemResponse.class);
        holder.setRequestId(23);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 充值
     */
    public void recharge(CsRechargeItem rechargeItem, byte payWay) {
        // Copies the item's id, recharge money and usable money into the order request, so
        // rechargeItem must be non-null. payWay is sent as the raw byte code.
        CsRechargeOrderRequest request = new CsRechargeOrderRequest();
        request.setUserId(UserManager.getCurrentUser().getId());
        request.setRechargeItemId(rechargeItem.getId());
        request.setRechargeMoney(rechargeItem.getRechargeMoney());
        request.setUsableMoney(rechargeItem.getUsableMoney());
        request.setPayWay(payWay);
        // 支付方式 2 需要附带微信支付参数
        if (payWay == 2) {
            // The WeChat parameters are built from the same item that supplied the amounts. Any
            // other pay way leaves them unset on the request.
            request.setWxPayParams(WeChatPay.buildRechargeParams(rechargeItem));
        }
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.RechargeOrder);
        holder.setRequestClass(CsRechargeOrderRequest.class);
        holder.setResponseClass(CsRechargeOrderResponse.class);
        holder.setRequestId(24);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * Searches keywords for the given input and type under id 21. The input is sent as typed, with
     * no trimming or empty check.
     */
    public void searchSuiyigouKeywords(String input, Byte type) {
        CsSuiyigouKeywordsSearchRequest request = new CsSuiyigouKeywordsSearchRequest();
        request.setKeyword(input);
        request.setType(type);
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.SuiyigouKeywordsSearch);
        holder.setRequestClass(CsSuiyigouKeywordsSearchRequest.class);
        holder.setResponseClass(CsSuiyigouKeywordsSearchResponse.class);
        holder.setRequestId(21);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * 获取话题
     *
     * @param userId
     */
    public void fetchTopic(Long userId) {
        // Forwards the caller's user id, which may be null, under id 19.
        CsTopicRequest request = new CsTopicRequest();
        request.setUserId(userId);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.Topic);
        webHolder.setRequestClass(CsTopicRequest.class);
        webHolder.setResponseClass(CsTopicResponse.class);
        webHolder.setRequestId(19);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * 完成订单
     *
     * @param orderId
     * @param userId
     */
    public void confirmOrderDone(Long orderId, Long userId) {
        // Unlike cancelOrder, this also sets the user id, and it takes that id from the caller
        // rather than from UserManager.
        CsCommerceOrderUpdateRequest request = new CsCommerceOrderUpdateRequest();
        request.setOrderId(orderId);
        request.setUserId(userId);
        request.setOperation(CsCommerceOrderUpdateRequest.Operation.UserDone);
        WebHolder webHolder = createHolder();
        webHolder.setActionType(CsRequest.ActionType.CommerceOrderUpdate);
        webHolder.setRequestClass(CsCommerceOrderUpdateRequest.class);
        webHolder.setResponseClass(CsCommerceOrderUpdateResponse.class);
        webHolder.setRequestId(17);
        webHolder.setRequestObj(request);
        sendHolder(webHolder);
    }

    /**
     * 添加感谢打赏
     *
     * @param orderId
     * @param rewardMoney
     * @param payWay
     * @param wxPayParams
     * @param consume
     */
    public void addThanksReward(long orderId, Double rewardMoney, Byte payWay, String wxPayParams, Double consume) {
        // consume is sent as the offset money, next to the reward money, pay way byte and WeChat
        // parameter string.
        CsAddThanksRewardRequest request = new CsAddThanksRewardRequest();
        request.setOrderId(orderId);
        // Without a logged-in user the reward request still goes out, just with no user id or
        // account id.
        User user = UserManager.getCurrentUser();
        if (user != null) {
            request.setUserId(user.getId());
            request.setAccountId(user.getAccountId());
        }
        request.setRewardMoney(rewardMoney);
        request.setPayway(payWay);
        request.setWxPayParams(wxPayParams);
        request.setOffsetMoney(consume);
        WebHolder holder = createHolder();
        holder.setRequestHandler(null);
        holder.setActionType(CsRequest.ActionType.AddThanksReward);
        holder.setRequestClass(CsAddOrderConsultRequest.class);
        holder.setResponseClass(CsAddOrderConsultResponse.class);
        holder.setRequestId(32);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    /**
     * Queries a UnionPay result identified by the package string and trade number, forwarding the
     * type unchanged under id 37.
     */
    public void unionPayResultQuery(String payPackage, String tradeNumber, CsUnionPayResultQueryRequest.Type type) {
        CsUnionPayResultQueryRequest request = new CsUnionPayResultQueryRequest();
        request.setUnionPayPackage(payPackage);
        request.setUnionPayTradeNumber(tradeNumber);
        request.setType(type);

        WebHolder holder = createHolder();
        holder.setActionType(CsRequest.ActionType.UnionPayResultQuery);
        holder.setRequestClass(CsUnionPayResultQueryRequest.class);
        holder.setResponseClass(CsUnionPayResultQueryResponse.class);
        holder.setRequestId(37);
        holder.setRequestObj(request);
        sendHolder(holder);
    }

    // 根据 ActionType 查找对应的请求动作，找不到时返回 null
    public final LQRequestAction findActionByType(CsRequest.ActionType actionType) {
        // Scans every enum constant on each send. If two constants share an action type, the one
        // declared first is returned.
        LQRequestAction[] values = LQRequestAction.values();
        for (LQRequestAction value : values) {
            if (value.getActionType() == actionType) {
                return value;
            }
        }
        return null;
    }

    /**
     * Each call creates a new holder carrying the handlers current at that moment, so holders are
     * never shared between requests.
     */
    public WebHolder createHolder() {
        WebHolder holder = new WebHolder();
        holder.setRequestHandler(requestHandler);
        holder.setResponseHandler(responseHandler);
        return holder;
    }

    /**
     * Creates a new CsRequestManager for each call with this object as the result view, so its
     * outcome arrives in onSuccess, onFailed2 or onError, and attaches requestId as the extra. A
     * null action sends nothing, and no callback follows.
     */
    public final void sendRequest(Object object, LQRequestAction action, int requestId) {
        if (action != null) {
            CsRequestManager manager = new CsRequestManager(action);
            manager.setResultView(this);
            manager.setExtra(requestId);
            manager.send(object);
        }
    }

    /**
     * Only the action type, resolved through findActionByType, the request id and the request
     * object reach the manager. If the action type matches no LQRequestAction, the request is
     * dropped with no callback, so every ActionType used above needs a matching LQRequestAction.
     */
    public final void sendHolder(WebHolder holder) {
        LQRequestAction action = findActionByType(holder.getActionType());
        if (action != null) {
            CsRequestManager manager = new CsRequestManager(action);
            manager.setResultView(this);
            manager.setExtra(holder.getRequestId());
            manager.send(holder.getRequestObj());
        }
    }

    /**
     * The id is taken from extra, not from the requestId parameter. A success with a null result,
     * a non-Integer extra or no response handler is dropped.
     */
    @Override
    public void onSuccess(int requestId, ResponseData result, Object extra) {
        if ((responseHandler != null) && (result != null) && (extra != null) && (extra instanceof Integer)) {
            int reqId = (Integer) extra;
            // Only the result's data is passed on. Success always reports code 0, while both error
            // paths report -1.
            responseHandler.preprocResponse(reqId, 0, result.getData());
        }
    }

    @Override
    public void onFailed2(int requestId, ResponseData extra, Object msg) {
        if ((responseHandler != null) && (extra != null) && (msg != null) && (msg instanceof Integer)) {
            int reqId = (Integer) msg;
            String showmsg = "未知服务异常";
            if (!TextUtils.isEmpty(extra.getMessage()))
                showmsg = extra.getMessage();
            responseHandler.doError(reqId, -1, showmsg);
        }
    }

    @Override
    public void onError(int requestId, Object msg) {
        if ((responseHandler != null) && (msg != null) && (msg instanceof Integer)) {
            int reqId = (Integer) msg;
            responseHandler.doError(reqId, -1, "网络异常，请稍后重试");
        }
    }
}
