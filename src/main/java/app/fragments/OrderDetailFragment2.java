/*
 * Shows one order's detail screen. A response carrying the order and its status history is
 * converted into local models, then turned into a timeline list and a row of up to four action
 * buttons chosen by the order's status byte. Each button routes to another screen, a URL, or a
 * request sent through the inherited adapter. Share-info and repeat-order replies come back
 * through setupResponse, which opens sharing or refills the cart. The order and orderStatuses
 * fields are written on each detail response and read by the button handlers, and orderId comes
 * from the host activity's intent in onCreateView.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ActionItem;
import app.util.cache.LongValue;
import app.widget.listener.SelectionListener;
import app.share.ShareManager;
import app.share.ShareParams;
import app.stats.EventLogger;
import app.common.UserManager;
import app.common.DateUtils;
import app.common.DialogUtils;
import app.common.IntentNavigator;
import app.common.OrderNavigator;
import app.common.UrlRouter;
import app.core2.ServerSettings;
import org.greenrobot.eventbus.EventBus;
import app.net.request.ResponseData;
import app.pullrefresh.PullRefreshFragment;
import cart.Cart;

import com.google.gson.Gson;
import com.fennetor.activity.AddTipFeeActivity;
import com.fennetor.activity.BuKuanActivity;
import com.fennetor.activity.OrderConfirmActivity;
import com.fennetor.activity.OrderTrackMapActivity;
import com.fennetor.activity.ShipForMeStepOneActivity;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.CancleOrderNewActivity;
import com.fennetor.customer.activity.DeliverInformationActivity;
import com.fennetor.customer.activity.FeedbackActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.fennetor.customer.model.OrderGeneralOperationJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsRepeatOrderResponse;
import com.fennetor.protocol.CsShareEntity;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderStatus;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.CommerceDataConverter;
import com.welrotra.datatype.converter.UserDataConverter;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own selection listener for list entries, registered in onCreateView.
 */
public class OrderDetailFragment2 extends PullRefreshFragment  implements SelectionListener<Entry> {

    /**
     * Converted order from the latest detail response; null until one arrives, then read by the
     * action handlers and the share flow.
     */
    public Order order;
    /**
     * Status history as the converter returns it; buildOrderViews walks it from the end, so the
     * last element becomes the first timeline row.
     */
    public List<OrderStatus> orderStatuses;
    /**
     * Read from the host intent with a default of 0, then passed to routed links, share requests
     * and event bus posts.
     */
    public Long orderId;
    public LinearLayout buttonLayout;
    /**
     * Four reusable button slots filled by setupView; showActionButtons relabels them and rewires
     * their listeners on every build.
     */
    public TextView[] actionButtons;
    public TextView statusView;
    public TextView priceView;
    public TextView addressView;
    public TextView timeView;
    /**
     * Rebuilt from scratch on each buildOrderViews call: the created-date row followed by one row
     * per status.
     */
    public List<Entry> entries;

    @Override
    public OrderGeneralOperationJsonModel createModel() {
        return new OrderGeneralOperationJsonModel();
    }

    /**
     * Left empty, so pull and page requests issue nothing from here; the views are only rebuilt
     * when a detail response reaches onSuccess or onOrderDetailResponse.
     */
    @Override
    public void requestData(boolean clear, int page) {
    }

    @Override
    public void onSuccess(int action, ResponseData result, Object tag) {
        super.onSuccess(action, result, tag);
        // Only the detail action is handled here; both converted values must be non-null because
        // buildOrderViews dereferences each without checks.
        if (action == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
            CsGetOrderDetailResponse response = (CsGetOrderDetailResponse) result.getData();
            order = CommerceDataConverter.convert(response.getOrder());
            orderStatuses = CommerceDataConverter.convertCsOrderStatus(response.getOrderStatuses());
            if (order != null && orderStatuses != null) {
                buildOrderViews();
            }
        }
    }

    @Override
    public void doError(int requestCode, int retCode, String message) {
        super.doError(requestCode, retCode, message);
        // Hides the progress indicator so a failed request does not leave it showing.
        hideProgress();
    }

    /**
     * Same conversion as the onSuccess branch, for callers that already hold the parsed response;
     * a null response is ignored.
     */
    public void onOrderDetailResponse(CsGetOrderDetailResponse response) {
        if (response != null) {
            order = CommerceDataConverter.convert(response.getOrder());
            orderStatuses = CommerceDataConverter.convertCsOrderStatus(response.getOrderStatuses());
            if (order != null && orderStatuses != null) {
                buildOrderViews();
            }
        }
    }

    @Override
    public void onSelectionChanged(Entry entry, boolean longClick) {
        if (entry != null) {
            // The entry's intent action picks the behaviour; only WrapperObj entries carry the
            // string payload used by the link and phone actions.
            String action = entry.getIntent().getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("com.goto.link".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        String locationlink = (String) ((WrapperObj) entry).getPayload();
                        // The payload link is routed together with orderId turned into text.
                        if (!TextUtils.isEmpty(locationlink)) {
                            // 处理外链
                            UrlRouter.routeUrl(getHostActivity(), locationlink, orderId + "");
                        }
                    }
                } else if ("com.call.phone".equals(action)) {
                    if (entry instanceof WrapperObj) {
                        String phone = (String) ((WrapperObj) entry).getPayload();
                        if (!TextUtils.isEmpty(phone)) {
                            callPhoneInParent("tel:" + phone);
                        }
                    }
                } else if ("com.order_deliver.click".equals(action)) {
                    // Delivery taps do nothing until an order has loaded. For a daojia order, chat
                    // opens when the deliverer has a chat id; otherwise the deliverer's login name
                    // is dialed as the number. Other orders log an event and open the deliverer
                    // information screen.
                    if (order != null) {
                        if (order.getIsDaojia()) {
                            if (order.getDeliverUser().getHxUserId() != null) {
                                OrderNavigator.getInstance().openChat(activity, order.getId(), order.getDeliverUser());
                            } else {
                                callPhoneInParent("tel:" + order.getDeliverUser().getLoginName());
                            }
                        } else {
                            EventLogger.logEventWithLabel(activity, "orderdetail_btn", "配送员");
                            DeliverInformationActivity.startWithUserAndOrder(activity, order.getDeliverUser(), order);
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects order and orderStatuses to be non-null, as both callers check. It rebuilds the whole
     * list and then the button row, so calling it again after a new response replaces the earlier
     * rows and buttons.
     */
    public final void buildOrderViews() {
        entries = new ArrayList<>();

        int size = orderStatuses.size();
        Entry entry = null;
        Entry createdTimeEntry = null;

        createdTimeEntry = wrapItem(DateUtils.formatDateWithPattern(order.getCreateTime(), "yyyy / MM / dd"), R.layout.item_order_created);
        entries.add(createdTimeEntry);

        // Walks the statuses from the last index down to 0 and tags each row by position. With 3
        // statuses, index 2 is "First", index 1 gets an empty title and index 0 is "Last". A
        // single status is tagged "First-Last". With none, only the date row shows.
        for (int i = size - 1; i >= 0; i--) {
            entry = wrapItem(orderStatuses.get(i), R.layout.item_order_status);
            if (i == size - 1) {
                entry.setTitle("First");
                if (i == 0) {
                    entry.setTitle("First-Last");
                }
            } else {
                if (i == 0) {
                    entry.setTitle("Last");
                } else {
                    entry.setTitle("");
                }
            }
            entries.add(entry);
        }

        setData(entries, false);

        if (order != null) {
            Byte status = order.getStatus();
            // A null status skips the button step, leaving the row as an earlier build left it.
            if (status != null) {
                // Buttons are added in display order; showActionButtons fills at most four slots,
                // so the order of add calls decides which appear.
                List<ActionItem> actionItems = new ArrayList<>();
                // 配置按钮和操作
                ActionItem extraActionItem = new ActionItem("取消订单", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openCancelOrder();
                    }
                });

                ActionItem traceActionItem = new ActionItem("订单跟踪", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openOrderTrack();
                    }
                });

                ActionItem repeatActionItem = new ActionItem("再来一单", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        repeatOrder(order);
                    }
                });

                ActionItem feedbackActionItem = new ActionItem("意见反馈", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uiHelper.accessNextPage(FeedbackActivity.class,
                                order.getId() + "", false);
                    }
                });

                String payText = "追加付款";
                // Hidden first on every build, so only status 2 shows the share button, even when
                // a later response changes the status.
                View imageBtn = findView(R.id.btn_left_lable_order);

                imageBtn.setVisibility(View.GONE);
                switch (status) {
                    // Status -1: repeat is offered only for types 1 or 3 or when the order has a
                    // link, which are the cases repeatOrder acts on; feedback is always added.
                    case -1:
                        if ((order.getType() != null && (order.getType() == 1 || order.getType() == 3)) || !TextUtils.isEmpty(order.getOrderLink())) {
                            actionItems.add(repeatActionItem);
                        }

                        actionItems.add(feedbackActionItem);
                        break;
                    // Status 0: tip fee, then cancel.
                    case 0:
                        actionItems.add(new ActionItem("加小费", new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAddTipFee();
                            }
                        }));

                        actionItems.add(extraActionItem);
                        break;
                    // Statuses 1 and 5 share this branch and can fill all four slots. Extra
                    // payment is added when the limit is non-zero and tracking when the order is
                    // dispatchable. Cancel is always added, and completion when the order is
                    // daojia or self-delivered and the user may finish it.
                    case 1:
                    case 5:
                        if (order.getLimitErtraMoney() != 0.0) {
                            String btnText = order.getPayExtraMoneyBtnText();
                            // The server-supplied label wins; an empty or null one falls back to
                            // payText.
                            btnText = TextUtils.isEmpty(btnText) ? payText : btnText;
                            actionItems.add(new ActionItem(btnText, new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openPayExtraMoney();
                                }
                            }));
                        }

                        if (UserManager.isDispatchable(order)) {
                            actionItems.add(traceActionItem);
                        }

                        actionItems.add(extraActionItem);

                        if ((UserManager.isDaojia(order) || UserManager.isSelfDelivered(order)) && order.getUserDoneEnable()) {
                            actionItems.add(new ActionItem("完成订单", new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmDoneOrder(order);
                                }
                            }));
                        }

                        break;
                    case 2:
                    	// Status 2 shows the share button; its tap asks the adapter for share
                    	// info, which setupResponse reads as a CsGetShareInfoResponse under code
                    	// 36.
                    	imageBtn.setVisibility(View.VISIBLE);
                        imageBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clearMessage();
                                adapter.fetchShareInfo(orderId);
                            }
                        });

                        if (order.getLimitErtraMoney() != 0.0) {
                            String btnText = order.getPayExtraMoneyBtnText();
                            btnText = TextUtils.isEmpty(btnText) ? payText : btnText;
                            actionItems.add(new ActionItem(btnText, new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openPayExtraMoney();
                                }
                            }));
                        }

                        if ((order.getType() != null && (order.getType() == 1 || order.getType() == 3)) || !TextUtils.isEmpty(order.getOrderLink())) {
                            actionItems.add(repeatActionItem);
                        }

                        actionItems.add(feedbackActionItem);
                        break;
                    // Status 3: payment, then cancel.
                    case 3:
                        actionItems.add(new ActionItem("立即支付", new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openPayFlow();
                            }
                        }));

                        actionItems.add(extraActionItem);
                        break;
                    // Status 4: tracking when the order is dispatchable, then cancel.
                    case 4:
                        if (UserManager.isDispatchable(order)) {
                            actionItems.add(traceActionItem);
                        }

                        actionItems.add(extraActionItem);
                        break;
                    // Any other status still calls showActionButtons, with an empty list, which
                    // hides the whole button row.
                    default:
                        break;
                }

                showActionButtons(actionItems);
            }
        }
    }

    public final void openCancelOrder() {
        Map<String, Object> values = new HashMap<>();
        // The order goes into a HashMap, which is Serializable, under the key "order".
        values.put("order", order);
        uiHelper.accessNextPage(CancleOrderNewActivity.class,
                (Serializable) values, false);
    }

    public final void openAddTipFee() {
        EventLogger.logEventWithLabel(getActivity(), "orderdetail_btn", "加小费");
        Intent intent = new Intent(getActivity(), AddTipFeeActivity.class);
        intent.putExtra("ORDER", order);
        startActivity(intent);
    }

    public final void openOrderTrack() {
        EventLogger.logEventWithLabel(getActivity(), "orderdetail_btn", "订单跟踪");
        Intent intent = new Intent(getActivity(), OrderTrackMapActivity.class);
        // The order and its coordinates are passed as extras under upper-case keys.
        intent.putExtra("ORDER", order);
        intent.putExtra("LATITUDE", order.getLatitude());
        intent.putExtra("LONGITUDE", order.getLongitude());
        startActivity(intent);
    }

    /**
     * A server link takes priority; without one, the in-app extra payment screen opens with the
     * order under the lower-case "order" key.
     */
    public final void openPayExtraMoney() {
        if (!TextUtils.isEmpty(order.getExtraMoneyLink())) {
            UrlRouter.routeUrl(getActivity(), order.getExtraMoneyLink(), "");
        } else {
            Intent intent = new Intent(this.getActivity(), BuKuanActivity.class);
            intent.putExtra("order", order);
            this.getActivity().startActivity(intent);
        }
    }

    /**
     * Chooses by priority: the order link first, then the order type. Type null or 1, 2 and 3 each
     * open their own confirm screen, and negative types go to a web page. Any other type does
     * nothing after logging.
     */
    public final void openPayFlow() {
        EventLogger.logEventWithLabel(getActivity(), "orderdetail_btn", "付款");
        if (!TextUtils.isEmpty(order.getOrderLink())) {
            UrlRouter.routeUrl(getActivity(), order.getOrderLink(), "");
        } else if (order.getType() == null || order.getType() == 1) {
            Intent intent = new Intent(this.getActivity(), OrderConfirmActivity.class);
            intent.putExtra("ORDER", order);
            this.startActivity(intent);
        } else if (order.getType() == 2) {
            Intent intent = new Intent(this.getActivity(), ShipForMeStepOneActivity.class);
            intent.putExtra("ORDER", order);
            this.startActivity(intent);
        } else if (order.getType() == 3) {
            Intent intent = new Intent(this.getActivity(), SuiYiGouOrderConfirmActivity.class);
            intent.putExtra("order", order);
            this.startActivity(intent);
        } else if (order.getType() < 0) {
            // The whole order is serialised to JSON, URL-encoded and appended as the orderstr
            // query parameter of a page on the configured web host.
            String payUrl = "http://" + ServerSettings.webHost + "/h5app/paotui_publish.html?";
            Gson gson = new Gson();
            String orderJson = gson.toJson(order, Order.class);
            String orderString = URLEncoder.encode(orderJson);
            payUrl = payUrl + "orderstr=" + orderString;
            IntentNavigator.startWebViewFromFragment(this,
                    payUrl,
                    "",
                    false);
        }
    }

    /**
     * It is only reached from buttons added when the order has a link or type 1 or 3, so the type
     * comparisons meet a non-null type. Type 1 sends a repeat-order request, whose reply
     * setupResponse reads under code 35. Type 3 hands a copy to reorderAndConfirm and is skipped
     * when the fragment has no activity.
     */
    public final void repeatOrder(Order order) {
        if (!TextUtils.isEmpty(order.getOrderLink())) {
            UrlRouter.routeUrl(getActivity(), order.getOrderLink(), "");
        } else if (order.getType() == 1) {
            clearMessage();
            adapter.repeatOrder(order.getId());
        } else if (order.getType() == 3 && getActivity() != null) {
            Gson gson = new Gson();
            // A JSON round trip produces a separate Order, so changes made downstream do not reach
            // the order field.
            Order order1 = gson.fromJson(gson.toJson(order), Order.class);

            UserManager.reorderAndConfirm(order1, getActivity(), "", true);
        }
    }


    /**
     * Slot i shows item i. With two items, slots 0 and 1 get new labels and listeners and slots 2
     * and 3 are hidden. Items past the fourth are dropped, and a null or empty list hides the
     * whole layout.
     */
    public final void showActionButtons(List<ActionItem> actionItems) {
        if (actionItems != null && actionItems.size() != 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < actionButtons.length; i++) {
                if (i < actionItems.size()) {
                    actionButtons[i].setVisibility(View.VISIBLE);
                    actionButtons[i].setText(actionItems.get(i).getLabel());
                    actionButtons[i].setOnClickListener(actionItems.get(i).getListener());
                } else {
                    actionButtons[i].setVisibility(View.GONE);
                }
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only called when invalidProducts is non-empty, so the string always ends in the separator
     * that substring then drops. Names A and B give "A，B" followed by the suffix. Confirming adds
     * just the valid products to the cart; cancelling does nothing.
     */
    public final void showOffShelfDialog(List<Product> invalidProducts, final List<Product> validProducts) {
        String tips = "";
        for (int i = 0; i < invalidProducts.size(); i++) {
            tips += invalidProducts.get(i).getName() + "，";
        }

        tips = tips.substring(0, tips.length() - 1);
        tips = tips + "已经下架";

        new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
                .setMessage(tips)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        addProductsToCart(validProducts);
                    }

                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }

                })
                .create().show();
    }

    /**
     * Clears the cart before adding, so the cart ends up holding only these products; the passed
     * products are changed in place.
     */
    public final void addProductsToCart(List<Product> products) {
        Cart.getInstance().clear2();

        for (int i = 0; i < products.size(); i++) {
            // Attribute price is taken off both price and unit price, with null read as 0. Price
            // 12 with attribute price 2 gives 10; a null price with attribute price 2 gives -2.
            Product product = products.get(i);

            // 从价格和单价中减去属性价格
            product.setPrice((products.get(i).getPrice() == null ? 0 : products.get(i).getPrice()) - (products.get(i).getAttributePrice() == null ? 0 : products.get(i).getAttributePrice()));
            products.get(i).setUnitPrice((products.get(i).getUnitPrice() == null ? 0 : products.get(i).getUnitPrice()) - (products.get(i).getAttributePrice() == null ? 0 : products.get(i).getAttributePrice()));
            Cart.getInstance().addProduct(products.get(i));
        }

        // Opens the cart screen once all products are added.
        IntentNavigator.startPurchaseCar(getHostActivity());
    }

    /**
     * Handles replies by response code and hides progress for every one. Code 36 is read as share
     * info and code 35 as a repeat-order result. Any other code posts the order id on the default
     * EventBus.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setupResponse(int responseCode, int globalCode, HashMap data) {
        super.setupResponse(responseCode, globalCode, data);
        hideProgress();

        if (responseCode == 36) {
            CsGetShareInfoResponse response = null;
            // A failed cast or parse is printed and leaves response null, which skips the rest of
            // the branch.
            try {
                response = (CsGetShareInfoResponse) uiHelper.obtainResponse(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response != null) {
                // 分享
                ShareParams weixinParam = new ShareParams();
                ShareParams pyqParam = new ShareParams();
                // The chat entry fills weixinParam. The small-program form uses retry count 6 plus
                // title, summary, image and url; the plain form uses retry count 2 and only a url.
                // A null entity leaves weixinParam at its defaults.
                CsShareEntity weixinEntity = response.getWxShareEntity();

                //微信
                if (weixinEntity != null) {
                    //微信分享
                    //是否是小程序
                    if (weixinEntity.getIsWxAppShare()) {
                        weixinParam.setRetryCount(6);
                        weixinParam.setSummary(weixinEntity.getWxShareUrl());
                        weixinParam.setTitle(weixinEntity.getWxTitle());
                        weixinParam.setImageUrl(response.getWxShareUrl());
                        weixinParam.setUrl(weixinEntity.getWxThumbImageUrl());
                    } else {
                        weixinParam.setRetryCount(2);
                        weixinParam.setUrl(weixinEntity.getWxImageUrl());
                    }
                }

                //朋友圈
                CsShareEntity pyqEntity = response.getWxCircleShareEntity();
                // The circle params likewise stay at their defaults when the circle entity is
                // null.
                if (pyqEntity != null) {
                    pyqParam.setRetryCount(2);
                    pyqParam.setUrl(pyqEntity.getWxImageUrl());
                }

                ShareManager shareManager = ShareManager.getInstance();
                // Both param sets go to the share manager together with the order's cover image,
                // so order must already be loaded.
                shareManager.shareDirect(getHostActivity(), order.getShareCoverImageUrl(), weixinParam, pyqParam);
            }
        } else if (responseCode == 35) {
            CsRepeatOrderResponse response = null;
            try {
                response = (CsRepeatOrderResponse) uiHelper.obtainResponse(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (response != null) {
                // Both lists are converted to local Product models. Any invalid product shows the
                // confirm dialog first; otherwise the valid ones go straight into the cart.
                List<CsProduct> invalidProducts = response.getInvalidProducts();
                List<CsProduct> validProducts = response.getValidProducts();

                List<Product> validLocalProducts = new ArrayList<>();
                for (CsProduct product : validProducts) {
                    validLocalProducts.add(UserDataConverter.convert(product));
                }

                List<Product> invalidLocalProducts = new ArrayList<>();
                for (CsProduct product : invalidProducts) {
                    invalidLocalProducts.add(UserDataConverter.convert(product));
                }

                if (invalidLocalProducts.size() > 0) {
                    showOffShelfDialog(invalidLocalProducts, validLocalProducts);
                } else {
                    addProductsToCart(validLocalProducts);
                }
            }
        } else {
            // Any other code is announced with the order id wrapped in LongValue.
            EventBus.getDefault().post(new LongValue(orderId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init(R.layout.activity_order_detail_new, container);
        // Reads the id from the host activity's intent, so the fragment depends on being launched
        // with ORDER_ID; a missing extra yields 0.
        Intent intent = getActivity().getIntent();
        setNoMoreMessage("none");
        orderId = intent.getLongExtra("ORDER_ID", 0);
        // Registers this fragment for entry taps, which onSelectionChanged handles.
        setSelectionListener(this);
        return rootView;
    }

    @Override
    public void setupView(View view) {
        super.setupView(view);

        buttonLayout = (LinearLayout) findView(R.id.buttons);
        statusView = (TextView) findView(R.id.order_status);
        timeView = (TextView) findView(R.id.order_timeline);
        addressView = (TextView) findView(R.id.order_address);
        priceView = (TextView) findView(R.id.order_price);

        // The four views fetched above are reused as the button slots in this fixed order;
        // showActionButtons iterates over all four.
        actionButtons = new TextView[4];
        actionButtons[0] = statusView;
        actionButtons[1] = timeView;
        actionButtons[2] = addressView;
        actionButtons[3] = priceView;
    }

    /**
     * Shows a confirm dialog with the order's own tip text. Only the positive choice sends the
     * completion request, with the order id and the current user's id.
     */
    public void confirmDoneOrder(final Order order) {
        DialogUtils.showConfirmDialog(mContext, order.getDoneOrderTipText(), "确定", "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearMessage();
                adapter.confirmOrderDone(order.getId(), UserManager.getCurrentUser().getId());
            }

        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }

        });
    }
}
