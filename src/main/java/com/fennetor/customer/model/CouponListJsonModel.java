/*
 * Drives the coupon screens through four request managers added in the constructor. They load the
 * user's coupons, redeem a code, fetch share info for giving a coupon away, and find a merchant
 * under a parent id. Each public method builds one protocol request from its arguments and the
 * session held by UserManager, then sends it on its own manager. loadMyCoupons and loadCouponList
 * both send on myCouponAction, so their replies come back through the same manager.
 */
package com.fennetor.customer.model;

import com.fennetor.customer.model.base.JsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsConvertCouponRequest;
import com.fennetor.protocol.CsGetShareInfoRequest;
import com.fennetor.protocol.CsMerchantSearchRequest;
import com.fennetor.protocol.CsMyCouponRequest;

import app.common.UserManager;
import app.net.request.LifecycleCallback;
import app.request.CsRequestManager;

public class CouponListJsonModel extends JsonModel<LifecycleCallback> {
    public CsRequestManager myCouponAction;
    public CsRequestManager merchantSearchAction;
    public CsRequestManager shareInfoAction;
    public CsRequestManager convertCouponAction;

    public CouponListJsonModel() {
        myCouponAction = new CsRequestManager(LQRequestAction.MY_COUPON);
        merchantSearchAction = new CsRequestManager(LQRequestAction.MERCHANT_SEARCH);
        shareInfoAction = new CsRequestManager(LQRequestAction.GET_SHARE_INFO);
        convertCouponAction = new CsRequestManager(LQRequestAction.CONVERT_COUPON);
        addItem(myCouponAction);
        addItem(merchantSearchAction);
        addItem(shareInfoAction);
        addItem(convertCouponAction);
    }

    public void convertCoupon(String convertCode) {
        CsConvertCouponRequest request = new CsConvertCouponRequest();
        // Needs a logged-in user, because the id is read without a null check.
        request.setUserId(UserManager.getCurrentUser().getId());
        request.setConvertCode(convertCode);
        convertCouponAction.send(request);
    }

    /**
     * 加载优惠券列表
     */
    public void loadMyCoupons(int startIndex, int pageSize, Byte coupinType, Integer coupinCategory, boolean isRefresh, Integer accountCouponId) {
        CsMyCouponRequest myCouponRequest = new CsMyCouponRequest();
        if (UserManager.getCurrentUser() != null) {
            myCouponRequest.setUserId(UserManager.getCurrentUser().getId());
        }
        myCouponRequest.setStartIndex(startIndex);
        myCouponRequest.setPageSize(pageSize);
        myCouponRequest.setCategory(coupinCategory);
        myCouponRequest.setType(coupinType);
        myCouponRequest.setAccountCouponId(accountCouponId);
        // isRefresh travels as the manager's extra, not inside the request.
        myCouponAction.setExtra(isRefresh);
        myCouponAction.send(myCouponRequest);
    }
    /**
     * Builds the same request as loadMyCoupons but leaves accountCouponId at the request's
     * default.
     */
    public void loadCouponList(int startIndex, int pageSize, Byte coupinType, Integer coupinCategory, boolean isRefresh){
        CsMyCouponRequest myCouponRequest = new CsMyCouponRequest();
        if (UserManager.getCurrentUser() != null){
            myCouponRequest.setUserId(UserManager.getCurrentUser().getId());
        }
        myCouponRequest.setStartIndex(startIndex);
        myCouponRequest.setPageSize(pageSize);
        myCouponRequest.setCategory(coupinCategory);
        myCouponRequest.setType(coupinType);
        myCouponAction.setExtra(isRefresh);
        myCouponAction.send(myCouponRequest);

    }



    /**
     * The share type is fixed to PresentCoupon. Like convertCoupon, this needs a logged-in user.
     */
    public void loadShareInfo(Integer accountCouponId) {
        CsGetShareInfoRequest request = new CsGetShareInfoRequest();
        request.setType(CsGetShareInfoRequest.Type.PresentCoupon);
        request.setUserId(UserManager.getCurrentUser().getId());
        request.setAccountCouponId(accountCouponId);
        shareInfoAction.send(request);

    }

    /**
     * 搜索商家
     */
    public void searchMerchants(Long parentId) {
        CsMerchantSearchRequest request = new CsMerchantSearchRequest();
        request.setParentId(parentId);
        request.setUserId(UserManager.getCurrentUser().getId());
        // getCurrentAddress is called once for each of latitude, longitude and county.
        request.setLatitude(UserManager.getCurrentAddress().getLatitude());
        request.setLongitude(UserManager.getCurrentAddress().getLongitude());
        request.setCounty(UserManager.getCurrentAddress().getCounty());
        request.setSortType(CsMerchantSearchRequest.SortType.ByDistance);
        request.setSearchType(CsMerchantSearchRequest.SearchType.ByParentId);
        request.setPageSize(1);
        request.setStartIndex(0);
        merchantSearchAction.send(request);
    }
}
