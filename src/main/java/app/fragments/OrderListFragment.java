/*
 * Shows orders as a paged pull-to-refresh list and turns each order's button taps into navigation,
 * dialogs and server requests. Order pages are fetched through the inherited adapter starting at
 * startIndex. setupResponse receives each reply by request id, collects the orders and rebuilds
 * the entry list, which begins with a header row whose title carries the status bar height. Taps
 * arrive in onSelectionChanged as entry intents whose action picks the handling. Repeat-order and
 * share replies also come back through setupResponse, while event-bus events and a successful
 * delete restart paging from index zero.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.dialog.CustomDialog;
import com.common.utils.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.fennetor.activity.AddTipFeeActivity;
import com.fennetor.activity.OrderConfirmActivity;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.activity.OrderTrackMapActivity;
import com.fennetor.activity.ShipForMeStepOneActivity;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.fennetor.customer.activity.OrderEvaluationActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsDeleteOrderRequest;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderSearchResponse;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsRepeatOrderResponse;
import com.fennetor.protocol.CsShareEntity;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.UserDataConverter;

import cart.Cart;
import app.util.cache.LongValue;
import app.common.event.OrderRefreshEvent;
import app.net.request.RequestCallback;
import app.net.request.ResponseData;
import app.request.CsRequestManager;
import app.share.ShareManager;
import app.share.ShareParams;
import app.stats.EventLogger;
import app.pullrefresh.PullRefreshFragment;
import app.widget.listener.SelectionListener;
import app.core2.ServerSettings;
import app.common.UserManager;
import app.common.DialogUtils;
import app.common.IntentNavigator;
import app.common.UrlRouter;
import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends PullRefreshFragment implements SelectionListener<Entry> {
	/**
	 * Orders collected across pages. A list reply replaces them when startIndex is 0 and adds to
	 * them otherwise; buildEntries then turns them into rows.
	 */
	public List<CsOrder> orders;
	/**
	 * Rebuilt from scratch on each buildEntries call, with the header entry first.
	 */
	public List<Entry> entries;
    /**
     * Next paging offset. refresh sets it to 0, as does requestData on a pull-to-refresh, and each
     * list reply overwrites it with its start index (0 when the reply has none).
     */
    public int startIndex = 0;
	/**
	 * Taken from the last list reply, and false when the reply has no value. It is passed to
	 * setData to tell the list whether more pages can load.
	 */
	public boolean hasMore = false;
	/**
	 * Pixel height read in applyStatusBarPadding. It stays 0 below KitKat or when the system
	 * dimension is not found.
	 */
	public int statusBarHeight = 0;
	/**
	 * Set when a share tap is handled and read later when the share info reply arrives, so it
	 * always belongs to the most recent share tap.
	 */
	public String shareCoverImageUrl;

	/**
	 * Sends a delete request for the order and reloads from the first page when it succeeds; a
	 * null order does nothing. Each callback hides the progress indicator, and a failure shows the
	 * server message only when it is non-empty.
	 */
	public final void deleteOrder(final Order order) {
	    if (order != null) {
	        CsRequestManager requestManager = new CsRequestManager(LQRequestAction.DEL_ORDER);
	        requestManager.setResultView(new RequestCallback() {
                
                @Override
                public void onSuccess(int requestId, ResponseData responseData, Object attach) {
                    hideProgress();
                    refresh();
                }
                
                @Override
                public void onFailed2(int requestId, ResponseData responseData, Object attach) {
                    hideProgress();
                    if (!TextUtils.isEmpty(responseData.getMessage())) {
                        ToastUtils.showShort(responseData.getMessage());
                    }
                }
                
                @Override
                public void onError(int requestId, Object attach) {
                    hideProgress();
                }
            });
	        CsDeleteOrderRequest request = new CsDeleteOrderRequest();
	        // The account id is set only when a current user exists; otherwise the request carries
	        // the order id alone.
	        if (UserManager.getCurrentUser() != null) {
	            request.setAccountId(UserManager.getCurrentUser().getAccountId());
	        }
	        request.setOrderId(order.getId());
	        requestManager.send(request);
	        clearMessage();
	    }
	}
	
    /**
     * Routes a pay tap. An order link, when present, wins over the type. Otherwise, type null or
     * 1, 2 and 3 each open their own screen, and type 3 passes the order under the lowercase
     * "order" key. Any negative type opens a web page, and types 0 and above 3 do nothing beyond
     * logging the event.
     */
    public final void payOrder(Order order) {
        EventLogger.logEventWithLabel(getHostActivity(), "orderlist_btn", "付款");
        if (!TextUtils.isEmpty(order.getOrderLink())) {//支付跳转
            UrlRouter.routeUrl(getHostActivity(), order.getOrderLink(), "");
        } else if (order.getType() == null || order.getType().byteValue() == 1) {
            Intent orderConfirmIntent = new Intent(getHostActivity(), OrderConfirmActivity.class);
            orderConfirmIntent.putExtra("ORDER", order);
            startActivity(orderConfirmIntent);
        } else if (order.getType().byteValue() == 2) {
            Intent intent = new Intent(getHostActivity(), ShipForMeStepOneActivity.class);
            intent.putExtra("ORDER", order);
            startActivity(intent);
        } else if (order.getType().byteValue() == 3) {
            Intent intent2 = new Intent(getHostActivity(), SuiYiGouOrderConfirmActivity.class);
            intent2.putExtra("order", order);
            startActivity(intent2);
        } else if (order.getType().byteValue() < 0) { // 跑腿
            // The whole order is serialized to JSON with Gson and URL-encoded into the orderstr
            // query parameter, so the page receives every order field. The host comes from
            // ServerSettings.webHost.
            String url = "http://" + ServerSettings.webHost + "/h5app/paotui_publish.html?";
            Gson gson = new Gson();
            url += "orderstr=" + URLEncoder.encode(gson.toJson(order, Order.class)) ;
            UrlRouter.routeUrl(getHostActivity(), url, "");
        }
    }
    
    /**
     * Refills the cart with the given products and opens it. Each product is changed in place: its
     * attribute price is subtracted from both price and unit price, with a null counted as 0. For
     * example, price 12.5 with attribute price 2.5 becomes 10.0.
     */
    public final void stripAttributePrices(List<Product> validList) {
        // The cart is cleared first, so after a repeat order only these products remain in it.
        Cart.getInstance().clear2();
        for (int i = 0; i < validList.size(); i++) {
            Product p = validList.get(i);
            Double price = validList.get(i).getPrice();
            p.setPrice((price == null ? 0 : validList.get(i).getPrice())
                    - (validList.get(i).getAttributePrice() == null ? 0 : validList.get(i).getAttributePrice()));
            p.setUnitPrice((validList.get(i).getUnitPrice() == null ? 0
                    : validList.get(i).getUnitPrice()) - (validList.get(i).getAttributePrice() == null ? 0 : validList.get(i).getAttributePrice()));
            Cart.getInstance().addProduct(validList.get(i));
        }
        IntentNavigator.startPurchaseCar(getHostActivity());
    }
	
    @Override
    public void onSelectionChanged(Entry object, boolean isLongClick) {
        if (object != null) {
            Intent intent = object.getIntent();
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (object instanceof WrapperObj) {
                    Order od = null;
                    try {
                        od = (Order) ((WrapperObj) object).getObject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (od != null) {
                        // Copied into a final local so the dialog listener below can use it.
                        final Long orderId = od.getId();
                        if ("com.pay.order.click".equals(action)) {//付款
                            payOrder(od);
                        } else if ("com.add.tip.order.click".equals(action)) {//加小费
                            Intent addTipFeeIntent = new Intent(getHostActivity(), AddTipFeeActivity.class);
                            addTipFeeIntent.putExtra("ORDER", od);
                            startActivity(addTipFeeIntent);
                        } else if ("com.tarck.order.click".equals(action)) {// 跟踪
                            Intent intent2 = new Intent(getHostActivity(),OrderTrackMapActivity.class);
                            intent2.putExtra("ORDER", od);
                            intent2.putExtra("LATITUDE", od.getLatitude());
                            intent2.putExtra("LONGITUDE", od.getLongitude());
                            startActivity(intent2);
                        } else if ("com.done.order.click".equals(action)) {//订单完成
                            // The confirm button clears the message and asks the adapter to mark
                            // the order done for the current user id; the cancel button does
                            // nothing.
                            DialogUtils.showConfirmDialog(getHostActivity(), od.getDoneOrderTipText(),
                                    "确定", "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearMessage();
                                    adapter.confirmOrderDone(orderId, UserManager.getUserId());
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        } else if ("com.share.order.click".equals(action)) {//分享
                            // Must be stored before fetchShareInfo, because the share reply
                            // handled in setupResponse reads this field rather than the order.
                            shareCoverImageUrl = od.getShareCoverImageUrl();
                            clearMessage();
                            adapter.fetchShareInfo(orderId);
                        } else if ("com.ecaluate.order.click".equals(action)) {//评价
                            EventLogger.logEventWithLabel(getHostActivity(), "orderlist_btn", "评价");
                            OrderEvaluationActivity.startForResult(getHostActivity(), od.getId(), 2108);
                        } else if ("com.repeat.order.click".equals(action)) {//重复订单
                            repeatOrder(od, orderId);
                        } else if ("com.group.chat.order.click".equals(action)){//查看群详情
                            Intent intent2 = new Intent(getHostActivity(), ChatGroupActivity.class);
                            intent2.putExtra("ORDER", od);
                            intent2.putExtra("orderId", od.getId());
                            startActivity(intent2);
                        } else if ("com.select.order.click".equals(action)) {//查看订单详情
                            // A link URL, when present, is routed instead of opening the detail
                            // screen. The detail screen receives only the order id and is started
                            // for a result.
                            if (!TextUtils.isEmpty(od.getLinkUrl())) {
                                UrlRouter.routeUrl(getHostActivity(), od.getLinkUrl(), "");
                            } else {
                                Intent intent2 = new Intent(getHostActivity(), OrderDetailActivity.class);
                                intent2.putExtra("ORDER_ID", orderId);
                                startActivityForResult(intent2, 2008);
                            }
                        } else if ("com.delete.order.click".equals(action)) { // 删除
                            // Nothing is deleted until the user confirms in the dialog.
                            confirmDeleteOrder(od);
                        }
                    }
                }
            }
        }
    }
	
	/**
	 * Builds the list rows. The first is a header entry whose title is the status bar height as
	 * text, so 72 becomes "72". Then comes one row per order: type 1 uses the item_order_dg layout
	 * and every other type uses item_order_normal. The header is added even when there are no
	 * orders, so an empty reply still shows it.
	 */
	public final void buildEntries() {
	    entries = new ArrayList<Entry>();
	    Entry e = new Entry();
	    e.setCode(R.layout.item_order_title);
	    e.setTitle(statusBarHeight + "");
	    entries.add(e);
        // 如果订单不为空，显示订单列表
        if ((null != orders) && (0 < orders.size())) {
            for (CsOrder order : orders) {
                if (order.getType().byteValue() == 1) {
                    entries.add(wrapItem(order, R.layout.item_order_dg));
                } else {
                    entries.add(wrapItem(order, R.layout.item_order_normal));
                }
            }
        }
        // Hands the rows and hasMore to the list, which decides from hasMore whether load-more
        // continues.
        setData(entries, hasMore);
	}

	
    /**
     * Repeats an order with the same precedence as payOrder, so the order link comes first. Type
     * null or 1 asks the server for the order's products, and that reply reaches setupResponse
     * under request id 35. Type 3 hands a copy of the order to UserManager.reorderAndConfirm, and
     * other types do nothing.
     */
    public final void repeatOrder(Order od, final Long orderId) {
        if (!TextUtils.isEmpty(od.getOrderLink())) {
            UrlRouter.routeUrl(getHostActivity(), od.getOrderLink(), "");
        } else if (od.getType() == null || od.getType().byteValue() == 1) {
            clearMessage();
            adapter.repeatOrder(orderId);
        } else if (od.getType().byteValue() == 3) {
            // The Gson round trip builds a separate Order with the same serialized fields, so the
            // order held in the list entry is not the object passed on.
            UserManager.reorderAndConfirm(new Gson().fromJson(new Gson().toJson(od), Order.class), getHostActivity(), "", true);
        }
    }
	
    /**
     * Sizes the padding view to the system status bar height on KitKat and later. setupView calls
     * this before refresh so that buildEntries has the height for the header row.
     */
    public final void applyStatusBarPadding() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was
            // not found, and the previous height is kept.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            }
            rootView.findViewById(R.id.padding_view).setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight));
        }
    }
    
    /**
     * Asks before deleting. Only the left button's listener calls deleteOrder and the right one
     * does nothing here. The dialog is cancelable, so backing out also keeps the order.
     */
    public final void confirmDeleteOrder(final Order order) {
        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setTitle("删除");
        dialog.setSoftKeyValue("删除", "取消");
        dialog.setContent("删除后不可恢复哦~");
        dialog.setIsCancelable(true);
        dialog.setContentColor(getResources().getColor(R.color.tw_nl_random_green));
        dialog.setSoftKeyColor(getResources().getColor(R.color.tw_nl_random_green), getResources().getColor(R.color.general_darkgray_color));
        dialog.show();
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }}).
        setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(order);
            }
        });
    }
    
    /**
     * Lists the unavailable products and lets the user continue to the cart with the valid ones.
     * Names are joined with a full-width comma, and the substring drops the last comma before the
     * suffix. It is only called with a non-empty invalid list; for example, ["A","B"] gives
     * "A，B已经下架".
     */
    public final void showOffShelfDialog(List<Product> inValidList, final List<Product> validList) {
        String offShelfNames = "";
        for (int i = 0; i < inValidList.size(); i++) {
            offShelfNames += inValidList.get(i).getName() + "，";
        }
        offShelfNames = offShelfNames.substring(0, offShelfNames.length() - 1) + "已经下架";
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle("温馨提示").setMessage(offShelfNames)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 去购物车
                        stripAttributePrices(validList);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }
    
    @Override
    public void doError(int errorCode, int reqId, String errorMsg) {
        super.doError(errorCode, reqId, errorMsg);
        hideProgress();
        stopRefreshing();
    }
    
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init(R.layout.order_list, container);
        setSelectionListener(this);
        // The check is needed because onCreateView can run again for the same fragment, which
        // stays registered until onDestroy. EventBus throws when the same object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Unregisters in onDestroy, matching the fragment's lifetime rather than its view's.
	    EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Both events are delivered on the main thread and only reload the list from the first page.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOrderUpdateEvent(LongValue e) {
	    refresh();
	}
	
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderListEvent(OrderRefreshEvent e) {
        refresh();
    }
    
    /**
     * Reloads from the first page; with startIndex at 0, setupResponse replaces the stored orders
     * instead of appending.
     */
    public void refresh() {
        startIndex = 0;
        clearMessage();
        adapter.fetchMyOrders(startIndex);
    }
	
    @Override
    public void setupResponse(int requestId, int resultCode, HashMap results) {
        hideProgress();
        CsOrderSearchResponse response = null;
        CsRepeatOrderResponse repeatOrderResponse = null;
        CsGetShareInfoResponse shareInfoResponse = null;
        /** 获取订单列表 */
        if (requestId == 34) {
            try {
                // A failed cast or extraction is caught here and leaves response null.
                response = (CsOrderSearchResponse) uiHelper.obtainResponse(results);
            } catch (Exception t) {
                t.printStackTrace();
            }
            /** 成果获取,设置显示数据 */
            if (startIndex == 0 || orders == null) {
                orders = new ArrayList<CsOrder>();
            }
            if ( null != response) {
                // For example, on the first page startIndex is 0 and a reply with 20 orders and
                // start index 20 leaves 20 orders. The next requestData(false) then fetches from
                // 20, and its reply is appended.
                startIndex = (null == response.getStartIndex()) ? 0 : response.getStartIndex();
                List<CsOrder> tmpAmenities = response.getOrders();
                if (tmpAmenities != null && tmpAmenities.size() != 0) {
                    orders.addAll(tmpAmenities);
                }
                hasMore = (null == response.getHasMore())? false : response.getHasMore();
            }
            buildEntries();
        } else if (requestId == 17) {
            refresh();
        } else if (requestId == 35) {//重复订单的返回
            try {
                repeatOrderResponse = (CsRepeatOrderResponse) uiHelper.obtainResponse(results);
            } catch (Exception t) {
                t.printStackTrace();
            }
            // Both product lists are converted to Product. If any product is invalid the user is
            // asked first; otherwise the valid products go straight to the cart.
            if (null != repeatOrderResponse) {
                List<CsProduct> inValidDtos = repeatOrderResponse.getInvalidProducts();//下架的商品
                List<CsProduct> validDtos = repeatOrderResponse.getValidProducts();//有效的商品
                List<Product> validList = new ArrayList<Product>();
                for (CsProduct dto : validDtos) {
                    validList.add(UserDataConverter.convert(dto));
                }
                List<Product> inValidList = new ArrayList<Product>();
                for (CsProduct dto : inValidDtos) {
                    inValidList.add(UserDataConverter.convert(dto));
                }
                if (inValidList.size() > 0) {
                    showOffShelfDialog(inValidList, validList);
                } else {
                    stripAttributePrices(validList);
                }
            }
        } else if (requestId == 36) {// 获取分享
            try {
                shareInfoResponse = (CsGetShareInfoResponse) uiHelper.obtainResponse(results);
            } catch (Exception t) {
                t.printStackTrace();
            }
            if (null != shareInfoResponse) {
                ShareParams shareParamsSession = new ShareParams();// 微信好友的分享参数
                ShareParams shareParamsTimeline = new ShareParams();// 微信朋友圈的分享参数

                // The session parameters depend on getIsWxAppShare. True gives 6 retries and sets
                // summary, title, image and URL, while false gives 2 retries and only a URL. A
                // missing entity leaves the parameters empty.
                CsShareEntity entity = shareInfoResponse.getWxShareEntity();
                if (null != entity) {
                    if (entity.getIsWxAppShare()) {
                        shareParamsSession.setRetryCount(6);
                        shareParamsSession.setSummary(entity.getWxShareUrl());
                        shareParamsSession.setTitle(entity.getWxTitle());
                        shareParamsSession.setImageUrl(shareInfoResponse.getWxShareUrl());
                        shareParamsSession.setUrl(entity.getWxThumbImageUrl());
                    } else {
                        shareParamsSession.setRetryCount(2);
                        shareParamsSession.setUrl(entity.getWxImageUrl());
                    }
                }
                // The timeline parameters get 2 retries and the entity's image URL when that
                // entity exists; otherwise they stay empty.
                entity = shareInfoResponse.getWxCircleShareEntity();
                if (null != entity) {
                    shareParamsTimeline.setRetryCount(2);
                    shareParamsTimeline.setUrl(entity.getWxImageUrl());
                }
                // The cover image stored on the last share tap is passed along with both parameter
                // sets.
                ShareManager.getInstance().shareDirect(getHostActivity(), shareCoverImageUrl, shareParamsSession, shareParamsTimeline);
            }
        }
    }

	@Override
	public void setupView(View rootView) {
	    super.setupView(rootView);
	    applyStatusBarPadding();
	    refresh();
	    setNoMoreMessage("想要立刻要");
	}


    @Override
    public void requestData(boolean refresh, int page) {
        if (refresh) {
            startIndex = 0;
        }
        adapter.fetchMyOrders(startIndex);
    }
}
