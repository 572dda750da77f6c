/*
 * Shows one tab of the user's coupons as a paged pull-to-refresh list and reacts to taps on coupon
 * rows. requestData and onRefreshEvent ask CouponListJsonModel for a page of 30 starting at
 * loadedCount. onSuccess turns the reply into rows in coupons and hands them to setData. The tab
 * index read from the arguments picks both the request filter and the row layouts. Taps come back
 * through onSelectionChanged and are told apart by the intent action on the tapped Entry. Some
 * taps start a merchant search or a share-info request, and their replies also arrive in onSuccess
 * under their own callback codes.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.R;
import com.fennetor.customer.model.CouponListJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsMerchantSearchResponse;
import com.fennetor.protocol.CsMyCouponRequest;
import com.fennetor.protocol.CsMyCouponResponse;
import com.fennetor.protocol.CsShareEntity;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import app.base.event.RefreshEvent;
import app.net.request.ResponseData;
import app.share.ShareManager;
import app.share.ShareParams;
import app.pullrefresh.PullRefreshFragment;
import app.widget.listener.SelectionListener;
import app.common.IntentNavigator;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends PullRefreshFragment implements SelectionListener<Entry> {

    /**
     * Rows for the adapter, kept across pages: wrapped coupons plus at most one empty-state or
     * end-of-list row added after each reply.
     */
    public List<Entry> coupons;
    /**
     * Tab index from the "position" argument. It is sent with every coupon request and picks the
     * row layouts in onSuccess: 0, 1 and 2 each have a branch.
     */
    public int position = 0;
    /**
     * Offset of the next page. It is set to the row count in onSuccess before any empty or footer
     * row is added, and reset to 0 on a pull-down.
     */
    public int loadedCount = 0;

    /**
     * The pageIndex argument is ignored because paging uses loadedCount as an offset, so after two
     * pages of 30 the next request starts at 60.
     */
    @Override
    public void requestData(boolean pulldown, int pageIndex) {
        clearMessage();
        if (pulldown) {
            loadedCount = 0;
        }
        // The trailing pulldown flag is what onSuccess reads back from req to decide whether to
        // throw away the old rows.
        getCouponModel().loadCouponList(loadedCount, 30, CsMyCouponRequest.TYPE_ACTIVE, position, pulldown);
    }

    /**
     * The cast holds only because createModel supplies a CouponListJsonModel.
     */
    public CouponListJsonModel getCouponModel() {
        return (CouponListJsonModel) model;
    }

    @Override
    public CouponListJsonModel createModel() {
        return new CouponListJsonModel();
    }

    /**
     * Only non-null entries with a non-empty intent action do anything. Each recognised action
     * handles its own row kind, and unknown actions are ignored.
     */
    @Override
    public void onSelectionChanged(Entry data, boolean selected) {
        if (data != null) {
            Intent intent = data.getIntent();
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("com.normal.coupon.click".equals(action)) {
                    if (data instanceof WrapperObj) {
                        Object obj =  ((WrapperObj<Object>)data).getData();
                        if (obj instanceof CsCoupon) {
                            CsCoupon coupon = (CsCoupon)obj;
                            // Only coupons whose status byte is 0 react to a tap; any other status
                            // does nothing.
                            if (coupon != null && coupon.getStatus().byteValue() == 0) {
                                if (coupon.getType().byteValue() == 6) {
                                    // For type 6 the coupon's merchant id goes straight to the
                                    // product page with a fixed title.
                                    IntentNavigator.startProductFromFragment(this, coupon.getMerchantId(), "商品");
                                } else if (coupon.getType().byteValue() == 2) { //进入商家的首页
                                    clearMessage();
                                    // For type 2 the merchant is searched first. The reply opens
                                    // the first match in the MERCHANT_SEARCH branch of onSuccess.
                                    getCouponModel().searchMerchants(coupon.getMerchantId());
                                } else if (!TextUtils.isEmpty(coupon.getLinkUrl())) {
                                    // For any other type, a non-empty link URL is handed to
                                    // UrlRouter; if there is no link, nothing happens.
                                    UrlRouter.routeUrl(getHostActivity(), coupon.getLinkUrl(), "");
                                }
                            }
                        }
                    }
                } else if ("com.coupon.look.others.click".equals(action)) {
                    // Opens the list of the coupons not shown here, keeping the same tab index.
                    IntentNavigator.startCouponInactivityList(this, position);
                } else if ("com.coupon.send.click".equals(action)) {
                    if (data instanceof WrapperObj) {
                        Object obj =  ((WrapperObj<Object>)data).getData();
                        if (obj instanceof CsCoupon) {
                            CsCoupon coupon = (CsCoupon)obj;
                            // A null present flag counts as not giving, so no share request is
                            // made.
                            if (coupon != null && coupon.getIsSupportPresent() != null && coupon.getIsSupportPresent()) {
                                clearMessage();
                                // The share sheet opens later, from the GET_SHARE_INFO reply in
                                // onSuccess.
                                getCouponModel().loadShareInfo(coupon.getId());
                            }
                        }
                    }
                } else if ("com.vip.coupon.click".equals(action)) {
                    if (data instanceof WrapperObj) {
                        Object obj =  ((WrapperObj<Object>)data).getData();
                        if (obj instanceof CsCoupon) {
                            CsCoupon coupon = (CsCoupon) obj;
                            if (coupon != null) {
                                IntentNavigator.startCouponVipDetail(getHostActivity(), coupon.getId());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Progress is hidden for every callback code, and then the code picks one of three branches;
     * replies to other codes get only the superclass handling.
     */
    @Override
    public void onSuccess(int callbackCode, ResponseData response, Object req) {
        super.onSuccess(callbackCode, response, req);
        hideProgress();
        if (callbackCode == LQRequestAction.MY_COUPON.getCode()) {
            // A missing or non-Boolean req counts as a normal page load that appends.
            boolean pullDown = (req instanceof Boolean)? (Boolean)req : false;
            CsMyCouponResponse couponResponse = (CsMyCouponResponse)response.getTypedData();
            if (couponResponse != null) {
                List<CsCoupon> couponList = couponResponse.getCoupons();
                // The list is rebuilt on the first reply and on any pull-down; otherwise new rows
                // are added after the existing ones.
                if (coupons == null || pullDown) {
                    coupons = new ArrayList<>();
                }
                if (couponList != null) {
                    if (position == 0) {
                        coupons.addAll(wrapItems(couponList, R.layout.item_coupon_normal)); // 可用的优惠券
                    } else if (position == 1) {
                        coupons.addAll(wrapItems(couponList, R.layout.item_coupon_exp)); // 不可用优惠券
                    } else if (position == 2) { // 会员卡
                        // In the card tab, coupons with a null display type or a type other than
                        // the two shown are dropped. A reply can therefore hold coupons yet add no
                        // rows.
                        for (CsCoupon coupon: couponList) {
                            if (coupon.getDisplayType() != null) {
                                if (CsCoupon.DISPLAY_TYPE_CARD == coupon.getDisplayType()) { // 普通会员卡
                                    coupons.add(wrapItem(coupon, R.layout.item_member_coupon));
                                } else if (CsCoupon.DISPLAY_TYPE_COUPON == coupon.getDisplayType()) {
                                    coupons.add(wrapItem(coupon, R.layout.item_vip_coupon));
                                }
                            }
                        }
                    }
                }

                // A null hasMore is read as no more pages.
                boolean hasMore = couponResponse.getHasMore() == null ? false : couponResponse.getHasMore();
                loadedCount = coupons.size();
                // An empty result, such as a first page of 0 coupons or a card-tab page where
                // every coupon was dropped, gets a single empty-state row instead of a footer.
                if (loadedCount == 0) {
                    WrapperObj<Boolean> wrapperObj = new WrapperObj<Boolean>();
                    wrapperObj.setData(true);
                    wrapperObj.setCode(R.layout.layout_coupon_empty);
                    coupons.add(wrapperObj);
                } else if (!hasMore) { // 加载结束
                    // When the last page has arrived, an end-of-list footer row is appended after
                    // the coupons.
                    Entry data = new Entry();
                    data.setCode(R.layout.layout_gift_foot);
                    coupons.add(data);
                }
                // The hasMore value from the reply, not the hasMore() override, is what is passed
                // to the list here.
                setData(coupons, hasMore);
            } else {
                // A null typed body still has to end the spinner, or the pull-to-refresh would
                // stay open.
                stopRefreshing();
            }
        } else if (callbackCode == LQRequestAction.MERCHANT_SEARCH.getCode()) {
            CsMerchantSearchResponse merchantSearchResponse = (CsMerchantSearchResponse)response.getTypedData();
            if (merchantSearchResponse != null) {
                List<CsMerchant> merchants = merchantSearchResponse.getMerchants();
                if (merchants != null && merchants.size() > 0) {
                    // Only the first merchant in the search result is opened; an empty list shows
                    // a message instead.
                    CsMerchant merchant = merchants.get(0);
                    IntentNavigator.startProduct(getContext(), merchant.getId(), merchant.getName());
                } else {
                    uiHelper.showMsg("抱歉，附近没有可选商家");
                }
            }
        } else if (callbackCode == LQRequestAction.GET_SHARE_INFO.getCode()) {
            CsGetShareInfoResponse shareInfoResponse = (CsGetShareInfoResponse)response.getTypedData();
            if (shareInfoResponse != null) {
                ShareParams shareParams = new ShareParams();
                CsShareEntity wxShareEntity = shareInfoResponse.getWxShareEntity();
                if (wxShareEntity != null) {
                    // When the share entity is marked as an app share, the params get a retry
                    // count of 6 plus a summary, title, image and URL. Otherwise they get a retry
                    // count of 2 and only a URL. A null entity leaves the params unset.
                    if(wxShareEntity.getIsWxAppShare()) { // 小程序分享
                        shareParams.setRetryCount(6);
                        shareParams.setSummary(wxShareEntity.getWxShareUrl());
                        shareParams.setTitle(wxShareEntity.getWxTitle());
                        shareParams.setImageUrl(shareInfoResponse.getWxShareUrl());
                        shareParams.setUrl(wxShareEntity.getWxThumbImageUrl());
                    } else {
                        shareParams.setRetryCount(2);
                        shareParams.setUrl(wxShareEntity.getWxImageUrl());
                    }
                }
                // A fallback image URL is filled in whenever none was set, which includes every
                // non-app-share case.
                if (TextUtils.isEmpty(shareParams.getImageUrl())) {
                    shareParams.setImageUrl("http://www.shop.example");
                }
                ShareManager.getInstance().share(getHostActivity(), shareParams, 1, null);
            }
        }
    }

    /**
     * For the coupon list, a failed reply and a transport error both have to stop refreshing; for
     * the other requests, only the progress indicator is hidden.
     */
    @Override
    public void onFailed2(int callbackCode, ResponseData response, Object req) {
        super.onFailed2(callbackCode, response, req);
        hideProgress();
        if (callbackCode == LQRequestAction.MY_COUPON.getCode()) {
            stopRefreshing();
        }
    }

    @Override
    public void onError(int callbackCode, Object req) {
        super.onError(callbackCode, req);
        hideProgress();
        if (callbackCode == LQRequestAction.MY_COUPON.getCode()) {
            stopRefreshing();
        }
    }

    /**
     * The arguments bundle must be present, since it is read without a null check. The "position"
     * value defaults to tab 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle.getInt("position", 0);
        init(R.layout.layout_base_list, container);
        setSelectionListener(this);
        setNoMoreMessage("none");
        setFooterBackground(R.color.transparent);
        // Registration here is paired with unregistration in onDestroyView. This keeps one
        // EventBus subscription per view lifetime; EventBus refuses to register the same
        // subscriber twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * A RefreshEvent acts like a pull-down. It resets the offset and passes true, so onSuccess
     * replaces the rows instead of appending to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        clearMessage();
        loadedCount = 0;
        getCouponModel().loadCouponList(loadedCount, 30, CsMyCouponRequest.TYPE_ACTIVE, position, true);
    }

    /**
     * Always reports more data, whatever the last reply said.
     */
    @Override
    public boolean hasMore() {
        return true;
    }
}
