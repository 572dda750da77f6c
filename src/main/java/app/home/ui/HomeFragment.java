/*
 * Drives the home screen: it locates the user, settles on a delivery address, loads topics,
 * banners, orders, merchants and notices, and assembles them into one refreshable list. Location
 * fixes and full reloads arrive as messages to handleMessage (codes 111 and 8111). Load-task
 * callbacks and item taps arrive through onSelectionChanged, keyed on intent action strings.
 * Server replies arrive in setupResponse, keyed on response codes. Most data handlers store their
 * piece in a field and call buildEntries, which rebuilds the whole list from those fields.
 * loadState tallies the topic (2) and banner (4) parts of the first load, and addressStatus gates
 * search and messages until an address is set.
 */
package app.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.common.dialog.CustomDialog;
import com.common.utils.utilcode.util.NetworkUtils;
import com.common.utils.utilcode.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennetor.activity.AddressManageActivity;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.DeliversMapActivity;
import com.fennetor.activity.EmptyPurchaseCarActivity;
import com.fennetor.activity.FreePurchaseStepOneActivity;
import com.fennetor.activity.MerchantListActivity;
import com.fennetor.activity.MessageListActivity;
import com.fennetor.activity.NearByOrderListActivity;
import com.fennetor.activity.SearchHomeActivity;
import com.fennetor.activity.ShipForMeStepOneActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.fennetor.entity.home.HomeTopEntry;
import com.fennetor.protocol.CsBargainListResponse;
import com.fennetor.protocol.CsCoupon;
import com.fennetor.protocol.CsGetMyOrderStatusResponse;
import com.fennetor.protocol.CsGetNoticeListResponse;
import com.fennetor.protocol.CsGetRecomendMerchantResponse;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsNearbyOrderSearchRequest;
import com.fennetor.protocol.CsNearbyOrderSearchResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsTopic;
import com.fennetor.protocol.CsTopicResponse;
import com.fennetor.widget.NestedFrameLayout;
import com.fennetor.widget.PurchaseView;
import com.fennetor.widget.item.home.HomeLoadAndErrorView;
import com.fennetor.widget.item.home.ItemHomeErrorTopView;
import com.fennetor.widget.item.home.ItemHomeMyOrderFlowView;
import com.fennetor.widget.item.home.ItemHomeTopFlowView;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.DeliverStatus;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.welrotra.datatype.converter.CommerceDataConverter;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.Analytics;
import app.common.UserManager;
import app.common.FrescoHelper;
import app.common.IntentNavigator;
import app.common.OrderNavigator;
import app.common.PrefsUtils;
import app.common.UrlRouter;
import app.popup.home.HomeDialogManager;
import app.popup.home.HomeViewModel;
import app.pullrefresh.PullRefreshFragment;
import app.stats.EventLogger;
import app.user.task.AddressLoadTask;
import app.user.task.AddressSaveTask;
import app.user.task.BannerLoadTask;
import app.user.task.TopicLoadTask;
import app.util.cache.LocationPermissionEvent;
import app.util.cache.LoginEvent;
import app.util.cache.LongValue;
import app.util.cache.NewMessageEvent;
import app.util.cache.TimeValue;
import app.util.cache.TimedTag;
import app.util.cache.UserAddressEvent;
import app.widget.listener.SelectionListener;
import cart.Cart;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 首页
 */
@RuntimePermissions
public class HomeFragment extends PullRefreshFragment implements
        SelectionListener<Entry> {

    /**
     * Channel list from the last successful topic load. It is also persisted to preferences and
     * decides whether buildEntries adds the channel grid or the channel row.
     */
    public List<Channel> channels;
    /**
     * Topic response from the last successful topic load. While it is null, buildEntries returns
     * after updating the header title and requestData only stops refreshing, so most of the screen
     * depends on it.
     */
    public CsTopicResponse topicResponse;// 主题info
    public List<CsTopic> topics;// 主题
    /**
     * Nearby orders, accumulated across pages by response code 18. Its size is the start offset
     * that loadNearbyOrders sends, and a topic load that shows the order wall resets it to an
     * empty list.
     */
    public List<CsOrder> nearbyOrders;// 附近订单
    public List<Banner> banners;
    /**
     * Recommended merchants, appended page by page by response code 33. While this list or
     * startIndex is null, the next page request starts from 0.
     */
    public List<CsMerchant> recommendMerchants; // 推荐的商家

    /**
     * Address read from the user session in setupData. resolveNearestAddress keeps it when it lies
     * within 1000 metres of the located position.
     */
    public UserAddress userAddress;

    /**
     * Set when the user closes the order-flow card. While it is set, response code 27 keeps the
     * card hidden and shows only the collapsed view.
     */
    public boolean orderFlowClosed = false;

    public ItemHomeMyOrderFlowView myOrderFlowView;
    public CsGetMyOrderStatusResponse myOrderStatus;

    public View headerView;
    public View searchButton;
    public PurchaseView purchaseView;
    public SimpleDraweeView floatActivityImage;

    public View orderFlowCloseView;
    public View scrollTopView; // 滚到顶部的视图

    public ItemHomeTopFlowView topFlowView;

    // 系统公告
    public CsGetNoticeListResponse noticeResponse;

    // 地址相关
    public UserAddress currentAddress;// 当前地址

    /**
     * Address state: 0 before any address, -1 after a failed location, 1 when set from an address
     * event or from the startup selection, 2 when resolved or updated, and 3 when the saved
     * address was kept. Search and message entry require a value above 0.
     */
    public int addressStatus = 0;// 地址状态

    /**
     * Position from the latest valid location fix in handleMessage. Together with addressList, it
     * is the precondition for resolveNearestAddress.
     */
    public UserAddress locatedAddress = null;// 定位地址

    /**
     * Saved addresses from the address load task. After a failed load it becomes an empty list
     * rather than null, so resolution can still fall back to the located address.
     */
    public List<UserAddress> addressList = null;// 用户地址列表

    public LocationClient locationClient;

    /**
     * Text typed for a free-form order. setSearchText shows the search button only while this is
     * non-empty.
     */
    public String searchText = "";

    public HomeDialogManager homeAdapter;

    public HomeLoadAndErrorView loadingView;
    public ItemHomeErrorTopView errorTopView;

    public NestedFrameLayout nestedLayout;
    public HomeViewModel homeViewModel;

    /**
     * Index returned with the last recommended-merchant page. requestData passes it back as the
     * start of the next page.
     */
    public Integer startIndex = null;

    /**
     * Set by onNetworkUnavailable and cleared only when buildEntries sees loadState 6. While it is
     * set, message and location taps show a toast instead of navigating.
     */
    public boolean networkUnavailable = false;

    // 初始化加载状态控制
    public int loadState = 0;

    // 绑定手机号标记
    public boolean pendingGiftBind = false;

    // 顶部标题
    public String headerTitle = "";

    /**
     * Gift link from the topic load. The gift tap does nothing while this is empty, and response
     * code 26 clears it.
     */
    public String newUserGiftsUrl;

    // 加载中标记
    public boolean recommendLoading = false;

    // 定位提示事件只发送一次
    public boolean loginPromptShown = false;

    /**
     * Becomes true once a bargain entry has been added to the list. loadData then refreshes the
     * view model instead of fetching the bargain list again.
     */
    public boolean hasExtraEntry = false;

    /**
     * Colour string from the topic response. It reaches the channel entry through that entry's
     * title field.
     */
    public String channelLineColor;

    /**
     * Link opened by the activity tap. Null or empty values are ignored.
     */
    public String activityLinkUrl;

    public DeliverStatus deliverStatus;// 配送状态 (HomeActivity 轮询)

    public void setDeliverStatus(DeliverStatus deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    /**
     * Finds one matching merchant for a coupon and opens its product page, or shows a toast when
     * none is found. The search runs in doInBackground and the navigation runs in onPostExecute.
     */
    public class NearbyMerchantTask extends AsyncTask<Void, Void, Map<String, Object>> {

        /**
         * Sent as PARENT_ID. The coupon branch supplies the coupon's merchant id.
         */
        public Long parentId;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Map<String, Object> doInBackground(Void... params) {
            // The request is built from the current user and the session address, so both must be
            // set when the task runs.
            ProtocolAction action = ActionRegistry.getMerchantSearchAction();
            Map<String, Object> reqMap = new HashMap<String, Object>();
            reqMap.put("USER_ID", UserManager.getCurrentUser().getId());
            reqMap.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
            reqMap.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
            reqMap.put("COUNTY", UserManager.getCurrentAddress().getCounty());
            reqMap.put("SORT_TYPE", (byte) 2);
            reqMap.put("SEARCH_TYPE", (byte) 5);
            // Page size 1 from index 0, because only the first result is used.
            reqMap.put("PAGE_SIZE", 1);
            reqMap.put("START_INDEX", 0);
            reqMap.put("PARENT_ID", parentId);
            Map<String, Object> respMap = action.execute(reqMap);
            return respMap;
        }

        public NearbyMerchantTask(Long parentId) {
            super();
            this.parentId = parentId;
        }

        @Override
        public void onPostExecute(Map<String, Object> respMap) {
            // Only status 0 is handled; any other status leaves the screen unchanged.
            int status = (int) respMap.get("STATUS");
            if (status == 0) {
                List<Merchant> merchants = (List<Merchant>) respMap.get("MERCHANTS");
                // A null or empty merchant list falls through to the toast.
                if (null != merchants && merchants.size() > 0) {
                    Merchant merchant = merchants.get(0);
                    IntentNavigator.startProduct(getHostActivity(), merchant.getId(), merchant.getName());
                } else {
                    Toast.makeText(getHostActivity(), "抱歉，附近没有可选商家，请换张优惠券试试", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    /**
     * 刷新或分页加载数据
     */
    @Override
    public void requestData(boolean isPullFromBottom, int index) {
        // A pull from the bottom reloads the whole screen by requesting message 8111, the code
        // that handleMessage maps to loadData. setAddress uses this same path for its reload.
        if (isPullFromBottom) {
            checkItemLong(8111, 1000L);
        } else {
            // 未加载，则提前返回
            if (null == topicResponse) {
                // There is nothing to page before the topic load finishes, so the spinner is ended
                // and the method returns.
                stopRefreshing();
                return;
            }

            // 不显示附近订单时，分页拉取推荐商家信息
            if (null != topicResponse.getIsShowOrderWall()
                    && !topicResponse.getIsShowOrderWall()) {
                // Prevents overlapping page requests. The flag is cleared when response code 33
                // arrives.
                if (recommendLoading) {
                    return;
                } else {
                    recommendLoading = true;
                }

                // Continues from startIndex, or restarts at 0 when no page has been received yet.
                adapter.fetchRecommendMerchants(
                        null == recommendMerchants
                                || null == startIndex ? 0 : startIndex,
                        false);
            } else {
                // 拉取附近订单信息
                loadNearbyOrders();
            }

        }
    }

    /**
     * Runs only when both the location fix and the address list are present, so whichever of
     * handleMessage or the address-load callback finishes second does the work. The session
     * address is kept if it lies within 1000 metres of the fix. Otherwise an address is picked
     * from the list, or the located address is used, and the choice is saved remotely, to the
     * session and to preferences.
     */
    public void resolveNearestAddress() {
        // 定位和取地址都成功的情况下才进行后续地址处理
        if (addressList != null && locatedAddress != null) {
            UserAddress nearestAddress = null;

            LatLng latlng = new LatLng(locatedAddress.getLatitude(),
                    locatedAddress.getLongitude());
            // Zero coordinates count as missing. Example: a saved address 800 m from the fix is
            // kept with status 3 and nothing is saved; at 1500 m the other branch runs.
            if (null != userAddress
                    && null != userAddress.getLatitude() && userAddress.getLatitude() != 0
                    && null != userAddress.getLongitude() && userAddress.getLongitude() != 0
                    && 1000 >= DistanceUtil.getDistance(
                    new LatLng(userAddress.getLatitude(), userAddress.getLongitude()), latlng)) {
                setAddress(userAddress, 3);
                return;
            } else {
                nearestAddress = findNearestAddress(latlng);
                // The remote save, the session update and the preference write all use the chosen
                // address, which may be the located address when no saved one is close.
                new AddressSaveTask(nearestAddress, this).execute();

                UserManager.getSession().setUserAddress(nearestAddress);

                // 重新存储一下地址，下次登录使用
                PrefsUtils.saveUserAddress();
                // Status 2 marks a freshly resolved address, and setAddress then triggers a full
                // reload.
                setAddress(nearestAddress, 2);
            }
        }
    }

    /**
     * Starts the permission-checked location request and the saved-address load together.
     * resolveNearestAddress waits for both results.
     */
    private void startLocating() {
        HomeFragmentPermissionsDispatcher.startLocationWithPermissionCheck(this);
        new AddressLoadTask(HomeFragment.this).execute();
    }

    /**
     * Only a user with both an id and an account id triggers the order-status request. Its reply
     * is handled as response code 27 in setupResponse.
     */
    private void refreshMessageCount() {
        if (UserManager.getCurrentUser() != null && UserManager.getCurrentUser().getId() != null
                && UserManager.getCurrentUser().getAccountId() != null) {
            adapter.fetchMyOrderStatus();
        }
    }

    /**
     * Uses the same login check as refreshMessageCount, then requests the new-user coupons.
     */
    private void refreshOrderStatus() {
        if (UserManager.getCurrentUser() != null && UserManager.getCurrentUser().getId() != null
                && UserManager.getCurrentUser().getAccountId() != null) {
            adapter.fetchNewUserCoupons();
        }
    }

    /**
     * Builds a one-item free-form order carrying only a product name and an empty photo list. It
     * then clears the search box, rebuilds the list and opens the confirmation screen with the
     * order as the "order" extra.
     */
    private void openSuiYiGouOrder(String productName) {
        Order gouOrder = new Order();
        // Creates the item list when it is absent, so the get(0) calls below always find an
        // element.
        if (gouOrder.getSuiyigouOrderItems() == null
                || gouOrder.getSuiyigouOrderItems().size() <= 0) {
            gouOrder.setSuiyigouOrderItems(new ArrayList<SuiyigouOrderItem>());
            SuiyigouOrderItem item = new SuiyigouOrderItem();
            gouOrder.getSuiyigouOrderItems().add(item);
        }
        // A null or empty name is stored as an empty string.
        if (!TextUtils.isEmpty(productName)) {
            gouOrder.getSuiyigouOrderItems().get(0)
                    .setProductName(productName);
        } else {
            gouOrder.getSuiyigouOrderItems().get(0).setProductName("");
        }
        ArrayList<String> mPhotoUrls = new ArrayList<String>();
        gouOrder.getSuiyigouOrderItems().get(0).setPhotoUrls(mPhotoUrls);
        // 清空搜索框
        setSearchText("");
        buildEntries();
        Intent intent = new Intent(getHostActivity(),
                SuiYiGouOrderConfirmActivity.class);
        intent.putExtra("order", gouOrder);
        startActivity(intent);
    }

    /**
     * A denied permission still counts as a completed request, so the one-time
     * LocationPermissionEvent is still posted.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationDenied() {
        markLocationRequested();
    }

    /**
     * The never-ask-again outcome is treated the same way as a denial.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationNeverAskAgain() {
        markLocationRequested();
    }

    /**
     * Central dispatcher for taps and task callbacks from list items, header views and load tasks,
     * keyed on the action string of the entry's intent. The success flag is read only by the
     * address, topic and banner callbacks.
     */
    @Override
    public void onSelectionChanged(Entry item, boolean success) {
        // Null entries and entries without an action are ignored.
        if (item == null) {
            return;
        }
        String action = item.getIntent().getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // 更新地址管理
        if ("com.user.update.address".equals(action)) {
            // This check sits outside the else-if chain below. No later branch matches this
            // action, so only the address is re-applied with status 2 and the data reloaded.
            setAddress(UserManager.getCurrentAddress(), 2);
        }
        if ("com.home.change.merchant".equals(action)) {
            // Changing the merchant selection clears the list and asks for page 0 again, with the
            // second argument set to true.
            recommendMerchants = new ArrayList<>();
            adapter.fetchRecommendMerchants(0, true);
        } else if ("com.user.get.address".equals(action)) {
            // A failed load keeps any earlier list. A null list becomes empty so that resolution
            // can still proceed.
            if (success && item instanceof WrapperObj<?>) {
                addressList = (List<UserAddress>) ((WrapperObj<?>) item).getObject();
            }
            if (addressList == null) {
                addressList = new ArrayList<>();
            }
            resolveNearestAddress();
        } else if ("com.home.get.topic".equals(action)) {
            if (success) {
                if (item instanceof WrapperObj<?>) {
                    Map<String, Object> resultMap = (Map<String, Object>) ((WrapperObj<?>) item).getObject();
                    List<Channel> channels = (List<Channel>) resultMap.get("CHANNELS");
                    this.channels = channels;
                    // Channels are cached in preferences as well as kept in the field.
                    PrefsUtils.saveChannels(channels);
                    List<Channel> paotuiChannels = (List<Channel>) resultMap.get("PAOTUI_CHANNELS");
                    // The second channel list is only written to preferences here.
                    PrefsUtils.savePaotuiChannels(paotuiChannels);
                    // 取得暂未在配送区域链接地址
                    String outOfServiceLink = (String) resultMap.get("PARA_OUT_OF_SERVICE_LINK");
                    if(null!=homeAdapter){
                        homeAdapter.showDeliverStatus(outOfServiceLink);
                    }
                    // 取得新用户礼包地址
                    newUserGiftsUrl = (String) resultMap.get("PARA_NEW_USER_GIFTS_URL");

                    // The topic response decides the rest of this branch. If it is null, the load
                    // still counts toward loadState and the list is rebuilt, but buildEntries
                    // stops at its null check.
                    topicResponse = (CsTopicResponse) resultMap.get("PARA_RESPONSE");
                    if (topicResponse != null) {
                        topics = topicResponse.getTopics();
                        channelLineColor = topicResponse.getChannelLineColor();
                        // 活动用图像与连接
                        topicResponse.getActivityImageUrl();
                        activityLinkUrl = topicResponse.getActivityLinkUrl();
                        // 显示订单墙
                        if (null != topicResponse.getIsShowOrderWall()
                                && !topicResponse.getIsShowOrderWall()) {
                            // When the order wall is switched off, the bottom block uses
                            // recommended merchants plus a notice list of type 4 instead of nearby
                            // orders.
                            recommendMerchants = new ArrayList<>();
                            adapter.fetchRecommendMerchants(0, false);

                            adapter.fetchNoticeList((byte) 4);
                        } else {
                            // Resetting the list makes loadNearbyOrders start from offset 0.
                            nearbyOrders = new ArrayList<>();
                            // 加载附近订单
                            loadNearbyOrders();
                        }

                        // 悬浮活动
                        if (topicResponse.getFloatActivity() != null
                                && !TextUtils.isEmpty(topicResponse
                                .getFloatActivity().getImageUrl())) {
                            // The floating image is shown only when it has an image URL; otherwise
                            // it is hidden so an image from an earlier load does not remain.
                            floatActivityImage.setVisibility(View.VISIBLE);
                            FrescoHelper
                                    .loadImage(topicResponse.getFloatActivity().getImageUrl(),
                                            floatActivityImage);
                        } else {
                            floatActivityImage.setVisibility(View.GONE);
                        }
                        if (null != homeAdapter) {
                            homeAdapter.showAlerts(topicResponse);
                        }
                    }
                    // A topic load adds 2 to loadState and a banner load adds 4, so both together
                    // reach 6, the fully loaded state. At 6 the value is left alone, so later
                    // reloads do not change it. Example: 0, then the topic load gives 2, then the
                    // banner load gives 6.
                    if (loadState != 6) {
                        loadState += 2;
                    }
                    buildEntries();
                    // 判断是否绑定手机
                    if (UserManager.getCurrentUser() != null
                            && UserManager.getCurrentUser().getAccountId() != null) {
                        // A gift tap made before binding sets pendingGiftBind. The next successful
                        // topic load with a bound account, such as the one onLoginEvent starts,
                        // claims the gift here once and clears the flag.
                        if (pendingGiftBind) {
                            pendingGiftBind = false;
                            refreshOrderStatus();
                        }
                    }
                }
            } else {
                // A failure during the first load sets loadState to -1 and shows the
                // network-failure page. After a full load, only the refresh spinner stops and the
                // old content stays.
                if (loadState != 6) {
                    loadState = -1;
                    onNetworkUnavailable();
                } else {
                    stopRefreshing();
                }
            }
        } else if ("com.home.get.banner".equals(action)) {
            if (success) {
                if (item instanceof WrapperObj<?>) {
                    Map<String, Object> resultMap = (Map<String, Object>) ((WrapperObj<?>) item).getObject();
                    // The banners are stored for the top header entry built in buildEntries.
                    banners = (List<Banner>) resultMap.get("BANNERS");
                    if (loadState != 6) {
                        // A banner load contributes 4 toward the fully loaded value 6.
                        loadState += 4;
                    }
                    buildEntries();
                }
            } else {
                if (loadState != 6) {
                    loadState = -1;
                    onNetworkUnavailable();
                } else {
                    stopRefreshing();
                }
            }
        } else if ("com.home.channel.click".equals(action)) {
            if (item instanceof WrapperObj<?>) {
                Channel channel = (Channel) ((WrapperObj<?>) item).getObject();
                if (null != channel) {
                    Intent intent;
                    // Channel types: 2 routes its link, 3 and 4 open their step-one screens, and 1
                    // and 5 open the merchant list with tag, title, sub-tags and the channel,
                    // where type 5 also passes its type. Any other type does nothing.
                    switch (channel.getType()) {
                        case 2:// 页面跳转地址类型
                            UrlRouter.routeUrl(getHostActivity(),
                                    channel.getLinkUrl(),
                                    channel.getDisplayTag());
                            return;
                        case 3:// 帮我送
                            intent = new Intent(getHostActivity(), ShipForMeStepOneActivity.class);
                            getHostActivity().startActivity(intent);
                            return;
                        case 4:// 免费购买类型
                            intent = new Intent(getHostActivity(),FreePurchaseStepOneActivity.class);
                            getHostActivity().startActivity(intent);
                            return;
                        case 1:// 普通商家类型
                            intent = new Intent(getHostActivity(),MerchantListActivity.class);
                            intent.putExtra("TAG", channel.getTag());
                            intent.putExtra("TITLE", channel.getDisplayTag());
                            // Sub-tags are sent only when non-empty, and as a String array.
                            if (channel.getSubTags() != null && channel.getSubTags().size() > 0) {
                                String[] array = new String[channel.getSubTags().size()];
                                channel.getSubTags().toArray(array);
                                intent.putExtra("SUB_TAGS", array);
                            }
                            intent.putExtra("CHANNEL", channel);
                            // 分析上报
                            Analytics.track(getHostActivity(), "home_channel_click",
                                    channel.getTag() + "-" + UserManager.getCurrentCity());
                            getHostActivity().startActivity(intent);
                            return;
                        case 5:// 家厨类型
                            intent = new Intent(getHostActivity(),MerchantListActivity.class);
                            intent.putExtra("TYPE_JIA_CHU", channel.getType());
                            intent.putExtra("TAG", channel.getTag());
                            intent.putExtra("TITLE", channel.getDisplayTag());
                            if (channel.getSubTags() != null && channel.getSubTags().size() > 0) {
                                String[] array = new String[channel.getSubTags().size()];
                                channel.getSubTags().toArray(array);
                                intent.putExtra("SUB_TAGS", array);
                            }
                            intent.putExtra("CHANNEL", channel);
                            // 分析上报
                            Analytics.track(getHostActivity(), "home_channel_click",
                                    channel.getTag() + "-" + UserManager.getCurrentCity());
                            getHostActivity().startActivity(intent);
                            return;
                    }
                }
            }

        } else if ("com.topic.click".equals(action)) {
            if (item instanceof WrapperObj<?>) {
                CsTopic topic = (CsTopic) ((WrapperObj<?>) item).getObject();
                if (null != topic) {
                    String title = topic.getTitle();
                    String linkUrl = topic.getLinkUrl();

                    // 分析上报
                    Analytics.track(getHostActivity(), "home_topic", title + "-" + UserManager.getCurrentCity());

                    if (null != linkUrl) {
                        // log event
                        EventLogger.logEventWithLabel(getContext(), "home_topic", title);
                        // 跳转链接
                        UrlRouter.routeUrl(getHostActivity(), linkUrl, title);
                    }
                }
            }
        } else if ("com.home.goto.merchant".equals(action)) {
            if (item instanceof WrapperObj<?>) {
                CsMerchant merchant = (CsMerchant) ((WrapperObj<?>) item)
                        .getObject();
                if (null != merchant) {
                    // Opens the merchant's products through the fragment-based navigator.
                    IntentNavigator.startProductFromFragment(this, merchant.getId(), merchant.getName());
                }
            }
        } else if ("com.home.new.user.gift.click".equals(action)) {
            // 分析上报
            Analytics.track(getContext(), "home_new_user_gift");
            // Without a gift link, nothing happens. A bound user claims the gift at once.
            // Otherwise the pending flag is set and the bind screen opens, and the claim resumes
            // in the topic branch after the next topic load.
            if (!TextUtils.isEmpty(newUserGiftsUrl)) {
                if (UserManager.getCurrentUser() != null
                        && UserManager.getCurrentUser().getAccountId() != null) {
                    refreshOrderStatus();
                } else {
                    // 设置待绑定标记
                    pendingGiftBind = true;
                    // 跳转绑定手机
                    startActivity(new Intent(getActivity(),
                            BindAccountActivity.class));
                }
            }
        } else if ("com.home.banner.click".equals(action)) {
            Analytics.track(getHostActivity(), "home_banner");
            if (null != item && item instanceof WrapperObj<?>) {
                String link = (String) ((WrapperObj<?>) item).getObject();
                if (!TextUtils.isEmpty(link)) {
                    // Banner links are routed with a null title, while the other link actions pass
                    // an empty string.
                    UrlRouter.routeUrl(getHostActivity(), link, null);
                }
            }
        } else if ("com.goto.link".equals(action)) {
            if (item instanceof WrapperObj<?>) {
                String link = (String) ((WrapperObj<?>) item).getObject();
                if (!TextUtils.isEmpty(link)) {
                    UrlRouter.routeUrl(getHostActivity(), link, "");
                }
            }
        } else if ("com.call.phone".equals(action)) {
            if (item instanceof WrapperObj<?>) {
                String link = (String) ((WrapperObj<?>) item).getObject();
                if (!TextUtils.isEmpty(link)) {
                    // The number gets a tel: prefix and is handed to the parent to dial.
                    callPhoneInParent("tel:" + link);
                }
            }
        } else if ("com.home.myorder.link.click".equals(action)) {
            if (item instanceof WrapperObj<?>) {
                String link = (String) ((WrapperObj<?>) item).getObject();
                if (!TextUtils.isEmpty(link)) {
                    Activity activity = getHostActivity();
                    // The current order id, or an empty string when there is no order, is passed
                    // as the router's third argument.
                    String sections = "";
                    if (null != myOrderStatus && null != myOrderStatus.getOrder()) {
                        sections = sections + myOrderStatus.getOrder().getId();
                    }
                    UrlRouter.routeUrl(activity, link, sections);
                    return;
                }
            }
        } else if ("com.home.myorder.goto.hx".equals(action)) {
            // A chat opens only when the status holds an order that converts. Delivery users with
            // role 4 get no chat, and orders flagged by getIsDaojia use the separate chat entry.
            if (null != myOrderStatus && null != myOrderStatus.getOrder()) {
                // 转换为Order
                Order order = CommerceDataConverter.convert(myOrderStatus.getOrder());
                if (null == order) {
                    return;
                }
                if (null != order.getDeliverUser()
                        && null != order.getDeliverUser().getRole()
                        && order.getDeliverUser().getRole().byteValue() == 4) {
                    return;
                }
                if (myOrderStatus.getOrder().getIsDaojia()) {
                    OrderNavigator.getInstance().chatWithDaojiaDeliver(getHostActivity(),
                            order.getId(), order.getDeliverUser());
                } else {
                    OrderNavigator.getInstance().chatWithDeliver(getHostActivity(),
                            order.getId(), order.getDeliverUser());
                }
            }
        }  else if ("com.home.nearby.order.click".equals(action)) {
            // 分析上报
            Analytics.track(getHostActivity(), "home_order_wall_item_click");
            if (item instanceof WrapperObj<?>) {
                CsOrder csOrder = (CsOrder) ((WrapperObj<?>) item).getObject();
                if (null != csOrder) {
                    Order order = CommerceDataConverter.convert(csOrder);
                    if (null == order) {
                        return;
                    }
                    // Order types: 2 opens step one of the send flow, 1 opens the first item's
                    // merchant that has both an id and a name, and 3 opens order confirmation.
                    // Other types, or type 1 without a usable product, do nothing.
                    if (order.getType().byteValue() == 2) {
                        // 帮我送第一步
                        Intent intent = new Intent(getHostActivity(), ShipForMeStepOneActivity.class);
                        getHostActivity().startActivity(intent);
                        return;
                    } else if (order.getType().byteValue() == 1) {
                        for (OrderItem oi : order.getOrderItems()) {
                            Product product = oi.getProduct();
                            if (null != product && null != product.getMerchantId()
                                    && !TextUtils.isEmpty(product.getMerchantName())) {
                                IntentNavigator.startProduct(getHostActivity(),
                                        product.getMerchantId(), product.getMerchantName());
                                return;
                            }
                        }
                    }else if(order.getType().byteValue() == 3){
                        UserManager.openOrderConfirm(order,getHostActivity(),"");
                        return;
                    }
                }
            }
        } else if ("com.home.activity.click".equals(action)) {
            if (!TextUtils.isEmpty(activityLinkUrl)) {
                UrlRouter.routeUrl(getHostActivity(), activityLinkUrl, "");
            }
        } else if ("com.home.message.click".equals(action)) {
            // Opening messages needs the network, an address (status above 0) and a bound account.
            // A true result from requireBindAccount ends the handling. The new-message flag is
            // written with commit before the list opens.
            if (networkUnavailable) {
                ToastUtils.showShort("网络不给力");
            } else {
                if (addressStatus > 0) {
                    if (UserManager.requireBindAccount(getHostActivity())) {
                        return;
                    }
                    SharedPreferences pref = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor mEditor = pref.edit();
                    mEditor.putBoolean("KEY_HAS_NEW_MESSAGE", false);
                    mEditor.commit();
                    startActivity(new Intent(getActivity(),
                            MessageListActivity.class));
                } else {
                    homeAdapter.showLocationError();
                }
            }
        } else if ("com.home.net.retry".equals(action)) {
            // Retry acts only when the device is connected. Without an address it locates again;
            // otherwise it re-applies the current address, which reloads all data.
            if (NetworkUtils.isConnected()) {
                if (addressStatus <= 0) {
                    startLocating();
                } else {
                    setAddress(currentAddress, addressStatus);
                }
            }
        } else if ("com.home.location.retry".equals(action)) {
            // Restarts both the location request and the saved-address load.
            startLocating();
        } else if ("com.home.location.retry.showdia".equals(action)) {
            // 点击切换地址的按钮
            homeAdapter.showLocationError();
        } else if ("com.home.search.click".equals(action)) {
            Analytics.track(getHostActivity(), "home_search");
            // 搜索按钮事件
            if (NetworkUtils.isConnected() && !networkUnavailable) {
                if (addressStatus > 0) {
                    EventLogger.logEvent(mContext, "home_search");
                    startActivity(new Intent(mContext, SearchHomeActivity.class));
                } else {
                    homeAdapter.showLocationError();
                }
            } else {
                ToastUtils.showShort("网络不给力");
            }
        } else if ("com.home.location.click".equals(action)) {
            if (networkUnavailable) {
                ToastUtils.showShort("网络不给力");
            } else {
                EventLogger.logEvent(mContext, "home_manage_customer_address");
                Analytics.track(getHostActivity(), "home_manage_customer_address");
                // Opens address management with its go-home flag set to true.
                AddressManageActivity.startWithGoHome(mContext, true);
            }
        } else if ("com.home.goto.syg".equals(action)) {
            Analytics.track(getHostActivity(), "home_keyboard_submit");
            if (item instanceof WrapperObj<?>) {
                String link = (String) ((WrapperObj<?>) item).getObject();
                if (!TextUtils.isEmpty(link)) {
                    // Only a non-empty link becomes the product name of a free-form order.
                    openSuiYiGouOrder(link);
                }
            }
        } else if ("com.home.goto.deliver.map".equals(action)) {
            uiHelper.accessNextPage(DeliversMapActivity.class, false);
        } else if ("com.home.goto.nearby.order".equals(action)) {
            uiHelper.accessNextPage(NearByOrderListActivity.class, false);
        } else if ("com.coupon.click".equals(action)) {
            // Only coupons with status 0 act: type 6 opens the merchant's products, type 2 looks
            // up a merchant through NearbyMerchantTask, and any other type follows its link if it
            // has one.
            if (item instanceof WrapperObj<?> && ((WrapperObj<?>) item).getObject() instanceof CsCoupon) {
                CsCoupon coupon = (CsCoupon) ((WrapperObj<?>) item).getObject();
                if (null != coupon && coupon.getStatus() == 0) {
                    if (coupon.getType() == 6) {
                        IntentNavigator.startProductFromFragment(this, coupon.getMerchantId(), "商品");
                    } else if (coupon.getType() == 2) {
                        new NearbyMerchantTask(coupon.getMerchantId()).execute();
                    } else if (!TextUtils.isEmpty(coupon.getLinkUrl())) {
                        UrlRouter.routeUrl(getHostActivity(), coupon.getLinkUrl(), "");
                    }
                }
            }
        } else if ("com.home.my.order.flow.close".equals(action)) {
            // Hides the order-flow card and shows the collapsed view. orderFlowClosed keeps the
            // card hidden when later status responses arrive.
            orderFlowClosed = true;
            myOrderFlowView.setVisibility(View.GONE);
            orderFlowCloseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the entire list from the current fields and replaces the list data, so any handler
     * can call it after storing its piece. Entries are added in this order: top header, channels,
     * centre banner, activity topic, topics, category floors, bottom block, then bargain tabs.
     */
    private void buildEntries() {
        // Only the fully loaded state, 6, clears the network-failure flag here.
        if (loadState == 6) {
            networkUnavailable = false;
            loadingView.hideAll();
        }

        if (null != currentAddress) {
            if (null != currentAddress.getLatitude()
                    && null != currentAddress.getLongitude()) {
                // Coordinates are stored as strings under userLat and userLon whenever both are
                // present.
                PrefsUtils.setStringPreference("userLat", currentAddress.getLatitude() + "");
                PrefsUtils.setStringPreference("userLon", currentAddress.getLongitude() + "");
            }
        }

        WrapperObj<String> headerWrap = new WrapperObj<>();
        headerWrap.setObject(headerTitle);
        // The header title is always pushed to the error header, even before topics load, so
        // failure titles appear.
        errorTopView.onItemRemoved(headerWrap);

        if (null == topicResponse) {
            // Without a topic response nothing else is built, and the existing list data is left
            // unchanged.
            return;
        }
        // Once topics exist, the loading view is hidden whatever loadState holds.
        loadingView.hideAll();
        // 按次顺序显示 item

        Entry titleMore = new Entry();
        // This "more" title entry is used only by the narrow topic layout.
        titleMore.setCode(R.layout.item_title_more);
        List<Entry> allEntry = new ArrayList<Entry>();
        // 头图
        HomeTopEntry homeTopTempEntry = new HomeTopEntry();
        homeTopTempEntry.setTopic(topicResponse);
        homeTopTempEntry.setBanners(banners);
        homeTopTempEntry.setTitle(headerTitle);
        homeTopTempEntry.setCode(R.layout.item_home_top);
        allEntry.add(homeTopTempEntry);

        // 频道
        if (null != topicResponse && null != channels) {
            // The channel type in the response picks the grid layout for the eight-channel type
            // and the row layout otherwise.
            if (CsTopicResponse.BYTE_CHANNEL_TYPE_EIGHT == topicResponse.getChannleType()) {
                Entry channelItem = wrapItem(channels, R.layout.item_home_new_channel_grid);
                channelItem.setTitle(channelLineColor);
                allEntry.add(channelItem);
            } else {
                Entry channelItem = wrapItem(channels, R.layout.item_home_channel);
                channelItem.setTitle(channelLineColor);
                allEntry.add(channelItem);
            }
        }
        if (null != topicResponse) {
            // The centre banner appears when either the gift URL or the activity image URL is
            // present.
            if (!TextUtils.isEmpty(topicResponse.getNewUserGiftsUrl())
                    || !TextUtils.isEmpty(topicResponse.getActivityImageUrl())) {
                HomeTopEntry newUserEntry = new HomeTopEntry();
                newUserEntry.setTopic(topicResponse);
                newUserEntry.setBanners(banners);
                // 新用户
                newUserEntry.setCode(R.layout.item_home_center_banner);
                allEntry.add(newUserEntry);
            }
            if (topicResponse.getActivityTopic() != null) {
                // 活动专用
                allEntry.add(wrapItem(topicResponse.getActivityTopic(), R.layout.item_home_activity_topic));
            }
        }

        if (null != topicResponse && null != topics && topics.size() > 0) {
            // Wide topics are packed into rows of four column units, where a half-width topic
            // takes 2 units and any other takes 1.
            if (CsTopicResponse.BYTE_TOPIC_TYPE_WIDE == topicResponse
                    .getTopicType()) {//宽版
                    if(!TextUtils.isEmpty(topicResponse.getTopicTitle())){
                        Entry topicTitle = new Entry();
                        topicTitle.setTitle(topicResponse.getTopicTitle());
                        topicTitle.setCode(R.layout.item_home_section_title);
                        allEntry.add(topicTitle);
                    }
                int temSize = 0;
                List<CsTopic> topicSets = new ArrayList<>();
                for (int i = 1; i <= topics.size(); i++) {
                    // 半宽类型的专题占两列
                    int listCount = (CsTopic.SHOW_TYPE_HALF == topics.get(i - 1)
                            .getShowType() ? 2 : 1);

                    // An item that would overflow the row flushes the current row first. Example
                    // with units 1,1,1,2: after three items temSize is 3, and 3+2 > 4 flushes
                    // those three. A new row then holds the half item with temSize 2 and is
                    // flushed because it is the last item.
                    if (temSize + listCount > 4) {
                        allEntry.add(wrapItem(topicSets,
                                R.layout.item_home_new_topic));
                        topicSets = new ArrayList<>();
                        topicSets.add(topics.get(i - 1));
                        temSize = listCount;
                    } else {
                        topicSets.add(topics.get(i - 1));
                        // The modulo turns an exactly full row into 0, which triggers the flush
                        // below. Example with units 2,1,1: temSize goes 2, 3, 0 and the three
                        // items are emitted as one row.
                        temSize = (temSize + listCount) % 4;
                    }

                    if (0 == temSize || i == topics.size()) {
                        allEntry.add(wrapItem(topicSets,
                                R.layout.item_home_new_topic));
                        topicSets = new ArrayList<>();
                    }
                }
            } else {//窄版
                // The narrow layout shows a "more" title, then topics in pairs, and an odd count
                // ends with a single-item row. Example: 5 topics give rows of 2, 2 and 1.
                allEntry.add(titleMore);
                List<CsTopic> topicSets = new ArrayList<>();
                for (int i = 1; i <= topics.size(); i++) {

                    topicSets.add(topics.get(i - 1));
                    if (i % 2 == 0 || i == topics.size()) {
                        allEntry.add(wrapItem(topicSets,
                                R.layout.item_home_topic_double));
                        topicSets = new ArrayList<>();
                    }
                }
            }
        }

        //加入楼层
        List<CsTopic> categories = topicResponse.getCategoryTopics();
        // Category floors use the same four-unit packing as wide topics, under their own optional
        // section title.
        if (null != topicResponse && null != categories && categories.size() > 0) {
                if(!TextUtils.isEmpty(topicResponse.getCategoryTopicTitle())){
                    Entry topicTitle = new Entry();
                    topicTitle.setTitle(topicResponse.getCategoryTopicTitle());
                    topicTitle.setCode(R.layout.item_home_section_title);
                    allEntry.add(topicTitle);
                }
            int temSize = 0;
            List<CsTopic> topicSets = new ArrayList<>();
            for (int i = 1; i <= categories.size(); i++) {
                // 半宽类型的专题占两列
                int listCount = (CsTopic.SHOW_TYPE_HALF == categories.get(i - 1)
                        .getShowType() ? 2 : 1);

                if (temSize + listCount > 4) {
                    allEntry.add(wrapItem(topicSets,
                            R.layout.item_home_new_topic));
                    topicSets = new ArrayList<>();
                    topicSets.add(categories.get(i - 1));
                    temSize = listCount;
                } else {
                    topicSets.add(categories.get(i - 1));
                    temSize = (temSize + listCount) % 4;
                }

                if (0 == temSize || i == categories.size()) {
                    allEntry.add(wrapItem(topicSets,
                            R.layout.item_home_new_topic));
                    topicSets = new ArrayList<>();
                }
            }
        }

        // 附近订单
        if (null != topicResponse) {
            // The bottom block holds notices when the order wall is off (nothing until the notice
            // response arrives) and nearby orders otherwise.
            WrapperObj<Object> ordersContain = new WrapperObj<>();
            // 如果不显示订单墙则显示系统公告
            if (null != topicResponse.getIsShowOrderWall()
                    && !topicResponse.getIsShowOrderWall()) {
                if (null != noticeResponse) {
                    ordersContain.setObject(noticeResponse.getNotices());
                }
            } else {
                ordersContain.setObject(nearbyOrders);
            }
            // A null or zero deliverer count uses the "none" string; otherwise the count is
            // formatted into the title.
            if (null == topicResponse.getNearbyDeliverCount()
                    || 0 == topicResponse.getNearbyDeliverCount()) {
                ordersContain.setTitle(getString(R.string.home_deliver_none));
            } else {
                ordersContain.setTitle(String.format(
                        getString(R.string.home_deliver_count),
                        topicResponse.getNearbyDeliverCount() + ""));
            }
            ordersContain.setCode(R.layout.item_home_nearby_deliver);
            allEntry.add(ordersContain);
        }

        // Bargain tabs are added only once the view model holds a bargain response from code 38.
        if (homeViewModel.getBargainResponse() != null) {
            Entry bargainBottom = new Entry();
            bargainBottom.setCode(R.layout.item_home_bottom_tabs);
            allEntry.add(bargainBottom);
            hasExtraEntry = true;
        }

        // Replaces the whole list with the entries built above.
        setData(allEntry, false);
    }

    /**
     * Full reload, reached through message 8111. It resets loadState to 0 unless the first load is
     * already complete, starts the topic load, and loads banners unless cached data exists. Cached
     * banners count as done by adding 4 at once. It then refreshes the order status and the
     * bargain data.
     */
    private void loadData() {
        // 初始化加载判断状态
        if (loadState != 6) {
            loadState = 0;
        }

        // 加载Topic数据
        new TopicLoadTask(this).execute();

        // 不存在本地缓存加载banner
        if (!PrefsUtils.initialized) {
            new BannerLoadTask(this).execute();
        } else if (loadState != 6) {
            loadState += 4;
        }

        refreshMessageCount();

        // The first time it fetches the bargain list; after the tabs exist, it refreshes the view
        // model instead.
        if (!hasExtraEntry) {
            adapter.fetchBargainList(0, null, 1);
        } else {
            if (null != homeViewModel) {
                homeViewModel.refreshItems();
            }
        }

    }

    /**
     * Requests one page of 10 nearby orders with status 3 around the user's stored position,
     * answered as response code 18. The offset is the number already loaded, so the list must be
     * reset before loading from the start. Missing coordinates become 0.0.
     */
    private void loadNearbyOrders() {
        List<Byte> statuses = new ArrayList<>();
        statuses.add((byte) 3);
        Double latitude = UserManager.getCurrentUser() != null && UserManager.getCurrentUser().getLatitude() != null
                ? UserManager.getCurrentUser().getLatitude().doubleValue() : 0.0;
        Double longitude = UserManager.getCurrentUser() != null && UserManager.getCurrentUser().getLongitude() != null
                ? UserManager.getCurrentUser().getLongitude().doubleValue() : 0.0;
        adapter.searchNearbyOrders(latitude,
                longitude, statuses, null == nearbyOrders ? 0 : nearbyOrders.size(),
                10, CsNearbyOrderSearchRequest.TYPE_HOME);
    }

    /**
     * Returns the first address, in list order, that lies within 1000 metres of the point, which
     * is not necessarily the closest one. When the list is empty or no address is close, it falls
     * back to the located address.
     */
    private UserAddress findNearestAddress(LatLng latLng) {
        if (addressList == null || addressList.isEmpty()) {
            return locatedAddress;
        }

        for (UserAddress address : addressList) {
            LatLng addressPosition = new LatLng(
                    address.getLatitude(), address.getLongitude());
            double distance = DistanceUtil.getDistance(latLng,
                    addressPosition);
            if (distance <= 1000) {
                return address;
            }
        }
        return locatedAddress;
    }

    private void onLocationFailed() {
        // An offline failure goes to the network-failure screen instead of the location-failure
        // screen.
        if (!NetworkUtils.isConnected()) {
            onNetworkUnavailable();
            return;
        }

        headerTitle = getString(R.string.home_no_location);
        buildEntries();
        // Status -1 keeps search and messages blocked until a retry succeeds.
        addressStatus = -1;
        // 显示定位失败
        loadingView.showLocationFail();
    }

    /**
     * Sets the failure flag and header title, rebuilds the list and shows the network-failure
     * view. The flag is cleared only when buildEntries sees loadState 6.
     */
    private void onNetworkUnavailable() {
        networkUnavailable = true;
        headerTitle = getString(R.string.home_net_fail);
        buildEntries();
        loadingView.showNetFail();
    }

    /**
     * The status is recorded even for a null address, but a null address stops before the title
     * update and the reload.
     */
    private void setAddress(UserAddress address, int addressStatus) {
        currentAddress = address;
        this.addressStatus = addressStatus;
        if (null == currentAddress) {
            return;
        }

        // The title prefers the community name, then the street. If both are empty, the title is
        // unchanged and no rebuild happens, but the reload still runs.
        if (!TextUtils.isEmpty(currentAddress.getCommunityName())) {
            headerTitle = currentAddress.getCommunityName();
            buildEntries();
        } else if (!TextUtils.isEmpty(currentAddress.getStreet())) {
            headerTitle = currentAddress.getStreet();
            buildEntries();
        }


        // 重新加载数据
        requestData(true, 0);
    }

    /**
     * Shows the search button only while the text is non-empty.
     */
    private void setSearchText(String text) {
        searchText = text;
        if (!TextUtils.isEmpty(searchText)) {
            searchButton.setVisibility(View.VISIBLE);
        } else {
            searchButton.setVisibility(View.GONE);
        }
    }

    /**
     * Handles two codes: 8111 starts a full reload and 111 carries a location fix posted by the
     * listener in startLocation.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean hasValidate = false;
        switch (msg.what) {
            case 8111: {
                loadData();
                break;
            }
            case 111: {
                if (null != msg.obj && msg.obj instanceof BDLocation) {
                    BDLocation addr = (BDLocation) msg.obj;
                    if (null != addr) {
                        double longtitude = addr.getLongitude();
                        double latitude = addr.getLatitude();
                        // 如果经纬度都小于10则认为位置获取失败
                        if (Math.abs(longtitude) >= 10 || Math.abs(latitude) >= 10) {
                            locatedAddress = new UserAddress();
                            locatedAddress.setCity(addr.getCity());
                            locatedAddress.setCounty(addr.getDistrict());
                            locatedAddress.setLatitude(latitude);
                            locatedAddress.setLongitude(longtitude);
                            // 显示定位的Poi
                            if (null != addr.getPoiList() && addr.getPoiList().size() > 0
                                    && !TextUtils.isEmpty(addr.getPoiList().get(0).getName())) {
                                // The display name comes from the first POI, else street plus
                                // number (skipping the literal "null"), else the second POI. If
                                // none applies, no community name is set and setAddress falls back
                                // to the street field.
                                locatedAddress.setCommunityName(addr.getPoiList().get(0).getName());
                            } else if (!TextUtils.isEmpty(addr.getStreet()) && !"null".equals(addr.getStreet())) {
                                locatedAddress.setCommunityName(addr.getStreet() + addr.getStreetNumber());
                            } else if (addr.getPoiList() != null && addr.getPoiList().size() > 1 && !TextUtils.isEmpty(addr.getPoiList().get(1).getName())) {
                                locatedAddress.setCommunityName(addr.getPoiList().get(1).getName());
                            }
                            // The street field receives the full address string, which becomes the
                            // header title when there is no community name.
                            locatedAddress.setStreet(addr.getAddrStr());
                            hasValidate = true;
                        }
                    }
                }
                if (hasValidate) {
                    // A valid fix goes to resolution, which still waits for the address list if it
                    // has not arrived.
                    resolveNearestAddress();
                } else {
                    onLocationFailed();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderUpdateEvent(LongValue event) {
        // An order update refreshes the order-status card.
        refreshMessageCount();
    }

    /**
     * 聊天消息 Event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // A new chat message only rebuilds the list.
        buildEntries();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHxMsgNumEvent(TimedTag event) {
        // This event also refreshes the order-status card.
        refreshMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // After login, the topics reload, which also completes a pending gift claim.
        new TopicLoadTask(this).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderMsgNumChangeEvent(TimeValue event) {
        // A message-count change refreshes the order-status card.
        refreshMessageCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UserAddressEvent event) {
        UserAddress userAddress = UserManager.getCurrentAddress();
        if (null != userAddress) {
            // Applies the session address with status 1 and reloads, and ignores the event when
            // the session has no address.
            setAddress(userAddress, 1);
        }
    }

    @Override
    public void setupData() {
        super.setupData();
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        userAddress = UserManager.getCurrentAddress();
        // A startup preference of 2 uses the stored address without locating, marks location as
        // requested, and resets the preference to 0 so this happens only once. Otherwise an
        // offline start shows the failure screen and an online start begins locating.
        if (2 == PrefsUtils.getIntPreference("KEY_START_SELECT_LOCATION")) {
            setAddress(userAddress, 1);
            markLocationRequested();
            PrefsUtils.setIntPreference("KEY_START_SELECT_LOCATION", 0);
        } else {
            // 判断网络
            if (!NetworkUtils.isConnected()) {
            	onNetworkUnavailable();
            } else {
            	startLocating();
            }
        }
    }

    /**
     * 接受数据
     */
    @Override
    public void setupResponse(int respCode, int status, HashMap resp) {
        // Routes replies by response code: 27 order status, 18 nearby orders, 15 notices, 33
        // recommended merchants, 26 gift claim and 38 bargain list.
        CsGetMyOrderStatusResponse myOrderStatusResponse = null;
        // my order
        if (respCode == 27) {
            // A parse failure leaves the response null, and that null value is still stored and
            // bound to the card.
            try {
                myOrderStatusResponse = (CsGetMyOrderStatusResponse) uiHelper.obtainResponse(resp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            myOrderStatus = myOrderStatusResponse;
            myOrderFlowView.bindData(wrapItem(myOrderStatusResponse, R.layout.item_home_my_order_flow));
            // While the card is closed it stays hidden. The collapsed view appears only for a
            // status that has an order, an order id and a non-empty title.
            if (orderFlowClosed) {
                myOrderFlowView.setVisibility(View.GONE);
                if (null != myOrderStatus && null != myOrderStatus.getOrder()
                        && !TextUtils.isEmpty(myOrderStatus.getTitle())
                        && null != myOrderStatus.getOrder().getId()) {
                    orderFlowCloseView.setVisibility(View.VISIBLE);
                } else {
                    orderFlowCloseView.setVisibility(View.GONE);
                }
            }
            buildEntries();
        } else if (respCode == 18) {
            CsNearbyOrderSearchResponse orderSearchResponse = (CsNearbyOrderSearchResponse)
                    uiHelper.obtainResponse(resp);
            if (null != orderSearchResponse) {
                if (null != orderSearchResponse.getOrders()) {
                    if (null == nearbyOrders) {
                        nearbyOrders = new ArrayList<>();
                    }
                    // New orders are appended, so the next offset from loadNearbyOrders grows by
                    // the page size received.
                    nearbyOrders.addAll(orderSearchResponse.getOrders());
                }
                int orderCount = 0;
                if (null != orderSearchResponse.getOrders()) {
                    orderCount = orderSearchResponse.getOrders().size();
                }
                buildEntries();
            }
        } else if (respCode == 15) {// 获取系统公告列表
            // Notices are used only while the order wall is off.
            noticeResponse = (CsGetNoticeListResponse)
                    uiHelper.obtainResponse(resp);
            buildEntries();
        } else if (respCode == 33) {
            // 推荐商家信息
            CsGetRecomendMerchantResponse merchantRsp = (CsGetRecomendMerchantResponse)
                    uiHelper.obtainResponse(resp);
            if (null != merchantRsp) {
                if (null != merchantRsp.getRecommendMerchants()) {
                    if (null == recommendMerchants) {
                        recommendMerchants = new ArrayList<>();
                    }
                    recommendMerchants.addAll(merchantRsp.getRecommendMerchants());
                }
                int merchantCount = 0;
                if (null != merchantRsp.getRecommendMerchants()) {
                    merchantCount = merchantRsp.getRecommendMerchants().size();
                }
                // 更新加载到末尾的下标
                startIndex = merchantRsp.getStartIndex();
                buildEntries();
            }
            // The flag is cleared even when the response is null, so paging can be tried again.
            recommendLoading = false;
        } else if (respCode == 26) {
            // 领取新人礼包结果
            newUserGiftsUrl = "";
            // Clearing the gift link makes later gift taps do nothing. The dialog's right button
            // opens the coupon list.
            buildEntries();
            // show dialog
            CustomDialog dialog = new CustomDialog(getActivity());
            dialog.setTitle("提示");
            dialog.setContent("恭喜您,领取成功!");
            dialog.setSoftKeyValue("关闭", "查看优惠券");
            dialog.setSoftKeyColor(getResources().getColor(R.color.font_3),
                    getResources().getColor(R.color.globalColor));
            dialog.setIsCancelable(true);
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.startCouponList(HomeFragment.this);
                }
            });
            dialog.show();
        } else if (38 == respCode) {
            CsBargainListResponse response = (CsBargainListResponse) uiHelper.obtainResponse(resp);
            if (null != response) {
                // Stored in the view model, so buildEntries adds the bargain tabs and loadData
                // refreshes rather than refetches.
                homeViewModel.setBargainResponse(response);
                buildEntries();
            }
        }
    }

    @Override
    public void setupView(View view) {
        // Finds the views, sends their clicks to onClick, and installs the scroll listener that
        // drives the header, the top bar and the scroll-to-top button. It then sets up the loading
        // and error views and the view model.
        super.setupView(view);
        headerView = findView(R.id.item_fennetor_header);

        searchButton = findView(R.id.divBt_console_search);
        searchButton.setOnClickListener(this);
        purchaseView = (PurchaseView) findView(R.id.btn_purchase);
        purchaseView.setOnClickListener(this);
        floatActivityImage = (SimpleDraweeView) findView(R.id.float_activity);
        floatActivityImage.setOnClickListener(this);
        scrollTopView = findView(R.id.goto_top);
        scrollTopView.setOnClickListener(this);

        orderFlowCloseView = findView(R.id.item_home_my_order_flow_closed);
        orderFlowCloseView.setOnClickListener(this);

        // 订单流控制器
        addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state 1 (dragging) and 2 (settling) hide the header and dim the floating
                // image to alpha 128; state 0 (idle) restores both.
                if (1 == newState) {
                    headerView.setVisibility(View.GONE);
                    floatActivityImage.setAlpha(128);
                } else if (0 == newState) {
                    headerView.setVisibility(View.VISIBLE);
                    floatActivityImage.setAlpha(255);
                } else {
                    headerView.setVisibility(View.GONE);
                    floatActivityImage.setAlpha(128);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list to use a LinearLayoutManager.
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // 位于第一个位置
                if (firstVisibleItem == 1) {
                    Rect rect = new Rect();
                    // At position 1, child 0 is that item, and rect.top is how many of its pixels
                    // have scrolled out of view.
                    recyclerView.getChildAt(0).getLocalVisibleRect(rect);
                    // 允许顶部栏滚动到标题后
                    int totalTopHeight = UserManager.dpToPx(getContext(), 44);
                    // 如果不在顶部
                    if (rect.top >= totalTopHeight) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topFlowView.getLayoutParams();
                        if (null != lp) {
                            lp.height = UserManager.dpToPx(getContext(), 73);
                        } else {
                            lp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, UserManager.dpToPx(getContext(), 73));
                        }
                        topFlowView.setLayoutParams(lp);
                        topFlowView.setVisibility(View.VISIBLE);
                        topFlowView.setBackgroundColor(
                                getResources().getColor(R.color.home_top_red_bc));
                    } else if (rect.top == 0) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topFlowView.getLayoutParams();
                        int height = UserManager.dpToPx(getContext(), 117);
                        if (null != lp) {
                            lp.height = height;
                        } else {
                            lp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, height);
                        }
                        topFlowView.setLayoutParams(lp);
                        topFlowView.setBackgroundColor(Color.argb(0, 204, 53, 53));
                        topFlowView.setVisibility(View.INVISIBLE);
                    } else {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topFlowView.getLayoutParams();
                        // In between, the height shrinks by the scrolled pixels and the alpha
                        // grows linearly. Example at density 2: 44dp is 88px and 117dp is 234px,
                        // so rect.top 44 gives a height of 190px and an alpha of (int)(44/88*255),
                        // which is 127.
                        int height = UserManager.dpToPx(getContext(), 117) - rect.top;
                        if (null != lp) {
                            lp.height = height;
                        } else {
                            lp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, height);
                        }
                        topFlowView.setLayoutParams(lp);
                        topFlowView.setVisibility(View.VISIBLE);
                        topFlowView.setBackgroundColor(
                                Color.argb((int) (rect.top / (double) totalTopHeight * 255.0), 204, 53, 53));
                    }
                } else if (firstVisibleItem < 1) {
                    // When the first item is visible, the top bar is hidden.
                    topFlowView.setVisibility(View.INVISIBLE);
                }

                // The scroll-to-top button shows once position 12 or later is the first visible
                // item.
                if (firstVisibleItem >= 12) {
                    scrollTopView.setVisibility(View.VISIBLE);
                } else {
                    scrollTopView.setVisibility(View.GONE);
                }

            }
        });
        loadingView = (HomeLoadAndErrorView) findView(R.id.netfail);
        loadingView.showServerFail();
        loadingView.onItemRemoved(new Entry());
        // The loading view, the top bar, the error header and the order-flow card all report their
        // taps to onSelectionChanged.
        loadingView.setSelectionListener(this);
        topFlowView = (ItemHomeTopFlowView) findView(R.id.item_home_top_flow);
        topFlowView.setSelectionListener(this);
        topFlowView.setSearchText(PrefsUtils.getStringPreference("KEY_DAIGOU_SEARCH_HINT"));
        errorTopView = (ItemHomeErrorTopView) this
                .findView(R.id.item_home_error_top);
        errorTopView.setSelectionListener(this);
        myOrderFlowView = (ItemHomeMyOrderFlowView) findView(R.id.item_home_my_order_flow);
        myOrderFlowView.setSelectionListener(this);
        // The order-flow card starts hidden until response code 27 binds data to it.
        myOrderFlowView.setVisibility(View.GONE);
        getRecyclerView().setNestedScrollingEnabled(true);
        nestedLayout = (NestedFrameLayout) findView(R.id.drag);
        // Connects the nested layout to the list and the refresh view so they scroll together.
        nestedLayout.setThiredActivity(this, getRecyclerView(), getRefreshView());

        // The view model is scoped to this fragment's store and created through the application
        // factory.
        homeViewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(FenneTorApp.getInstance()))
                .get(HomeViewModel.class);

        // Every layout pass publishes the nested layout's height to the view model's live data.
        // This listener runs on the main thread, where setValue is allowed.
        nestedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = nestedLayout.getHeight();
                homeViewModel.getCountLive().setValue(height);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The dialog manager is created before the layout is inflated and shows its pending
        // dialogs after the listeners are set.
        homeAdapter = new HomeDialogManager(getHostActivity(), this);

        this.init(R.layout.fragment_home, container);
        // Paging from the bottom is disabled, so requestData's paging branch is reached only
        // through other callers.
        this.setLoadMoreEnabled(Boolean.FALSE);
        // 启用下拉刷新
        this.setSelectionListener(this);
        homeAdapter.showPendingDialogs();
        // Registers this fragment as the session object on the application.
        FenneTorApp.getInstance().setSession(this);
        return rootView;
    }

    /**
     * for location
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION}
    )
    public void startLocation() {
        // The listener is single-use: after the first result it unregisters, stops the client, and
        // posts code 111 so handleMessage processes the fix.
        BDLocationListener locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation addr) {
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
                handleEvent(111, addr);
            }

            @Override
            public void onConnectHotSpotMessage(String arg0, int arg1) {

            }
        };
        // Stops any earlier client before replacing it, so only one location request runs at a
        // time.
        if (null != locationClient) {
            locationClient.stop();
        }
        locationClient = UserManager.createDetailedLocationClient(locationListener, true);
        locationClient.start();
        // The location is requested only when the client reports it started. Either way the
        // request is marked done.
        boolean isOk = locationClient.isStarted();
        if (locationClient != null && isOk) {
            locationClient.requestLocation();
        }
        markLocationRequested();
    }

    /**
     * Posts LocationPermissionEvent at most once per fragment instance, whichever of grant, denial
     * or never-ask-again comes first.
     */
    private void markLocationRequested() {
        if (!loginPromptShown) {
            EventBus.getDefault().post(new LocationPermissionEvent());
        }
        loginPromptShown = true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_purchase) {
            EventLogger.logEventWithLabel(getActivity(),
                    "home_tab_click", "购物车");
            // A non-empty cart opens the cart; an empty one opens the empty-cart screen.
            if (Cart.getInstance().getTotalCount() > 0) {
                IntentNavigator.startPurchaseCar(getHostActivity());
            } else {
                startActivity(new Intent(getHostActivity(), EmptyPurchaseCarActivity.class));
            }
        } else if (view.getId() == R.id.divBt_console_search && !TextUtils.isEmpty(searchText)) {
            Analytics.track(getHostActivity(), "home_edit_next");
            openSuiYiGouOrder(searchText);
        } else if (view.getId() == R.id.float_activity) {
            // The floating image opens its link only when the topic response has a floating
            // activity with a non-empty link.
            if (null != topicResponse && null != topicResponse.getFloatActivity()) {
                if (!TextUtils.isEmpty(topicResponse.getFloatActivity().getLinkUrl())) {
                    UrlRouter.routeUrl(getHostActivity(), topicResponse.getFloatActivity().getLinkUrl(), "");
                }
            }
        } else if (view.getId() == R.id.goto_top) {
            scrollToTop();
        } else if (view.getId() == R.id.item_home_my_order_flow_closed) {
            // Reopening shows the card again and hides the collapsed view.
            orderFlowClosed = false;
            if (null != myOrderFlowView) {
                myOrderFlowView.setVisibility(View.VISIBLE);
            }
            orderFlowCloseView.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so loading requests that reach this method show nothing; the fragment uses
     * loadingView instead.
     */
    @Override
    public void showLoading(int mode, String tip) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in setupData, and also stops any running location client.
        EventBus.getDefault().unregister(this);
        if (null != locationClient) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the cart view and the order-status card are refreshed.
        purchaseView.refresh(null);
        refreshMessageCount();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the PermissionsDispatcher helper, which then calls startLocation
        // or one of the denial handlers.
        HomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
