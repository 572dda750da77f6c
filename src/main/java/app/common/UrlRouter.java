package app.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.utils.utilcode.util.EmptyUtils;
import com.common.utils.utilcode.util.ToastUtils;
import com.framework.core.utils.DeviceUtils;
import com.google.gson.Gson;
import com.solreza.core.ResponseHandler;
import com.solreza.core.log.ILogger;
import com.fennetor.activity.AddTipFeeActivity;
import com.fennetor.activity.BindAccountActivity;
import com.fennetor.activity.BuKuanActivity;
import com.fennetor.activity.CouponListActivity;
import com.fennetor.activity.DeliversMapActivity;
import com.fennetor.activity.LargeImageViewerActivity;
import com.fennetor.activity.LindouActivity;
import com.fennetor.activity.MerchantListActivity;
import com.fennetor.activity.OrderConfirmActivity;
import com.fennetor.activity.OrderDetailActivity;
import com.fennetor.activity.OrderTrackMapActivity;
import com.fennetor.activity.PaoTuiCategoryActivity;
import com.fennetor.activity.ProductActivity;
import com.fennetor.activity.ShipForMeStepOneActivity;
import com.fennetor.activity.chat.ChatGroupActivity;
import com.fennetor.customer.activity.OrderEvaluationActivity;
import com.fennetor.customer.activity.SuiYiGouActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.fennetor.customer.activity.SuiyiGouProductListActivity;
import com.fennetor.customer.activity.discard.DiscoverActivity;
import com.fennetor.protocol.CsGetShareInfoResponse;
import com.fennetor.protocol.CsShareEntity;
import com.welrotra.FenneTorApp;
import com.welrotra.bean.BannerList;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.commerce.Order;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.minofen.screen.ZAScreenSDK;

import app.util.cache.LongValue;
import app.net.request.RequestSender;
import app.order.task.OrderConfirmTask;
import app.order.task.OrderDetailTask;
import app.order.task.ShareInfoTask;
import app.share.ShareManager;
import app.share.ShareParams;
import app.stats.EventLogger;
import app.core2.ServerSettings;
import app.task.ProductRemovalTask;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members, so there is no per-instance state; every method works on the Activity
 * passed in and launches from it.
 */
public class UrlRouter {
    /**
     * Shared logger; routeUrl writes each non-blank link to it at error level before routing it.
     */
    public static ILogger log = ILogger.getLogger();

    /**
     * Returns true when the current user has no account id, after opening the bind-account screen,
     * so the caller knows to skip its own action; returns false and launches nothing when an
     * account id exists.
     */
    public static boolean redirectIfNoAccount(Activity activity) {
        if (null == UserManager.getCurrentUser().getAccountId()) {
            activity.startActivity(new Intent(activity, BindAccountActivity.class));
            return true;
        }
        return false;
    }

    /**
     * @param note 网页标题，或缺省的订单号，可以为null
     * @return 返回true表示同行不需要再去解析网址了。返回false表示同行还需要执行完剩下的逻辑。
     */
    public static final boolean routeUrl(Activity activity, String url, final String note) {
        // A null, empty or whitespace-only link is treated as not handled, so the caller goes on
        // with its own logic and nothing is logged.
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        log.e("LQUrlParser url----->" + url);

        // Uri.parse does not validate, so a link without a scheme gives a null scheme; the
        // equalsIgnoreCase checks below are called on the literal, so a null scheme just fails
        // them.
        Uri uri = Uri.parse(url);

        String scheme = uri.getScheme();

        // Web links are checked by raw prefix before any scheme logic, so their query is never
        // read here and a bizSource on a web link is ignored.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            IntentNavigator.startWebView(activity, url, note, false);
            return true;
        } else if (url.startsWith("linqu://mobile/")) {
            String title = uri.getQueryParameter("title");
            // Matching uses contains on the whole link, query included, and product_list is tested
            // first, so a link naming both lists opens the product screen.
            if (url.contains("product_list")) {
                Intent intent = new Intent(activity, ProductActivity.class);
                intent.putExtra("PARAM_URL", url.substring(url.indexOf('?') + 1));
                intent.putExtra("TITLE", title);
                activity.startActivity(intent);
            } else if (url.contains("merchant_list")) {
                Intent intent = new Intent(activity, MerchantListActivity.class);
                intent.putExtra("PARAM_URL", url.substring(url.indexOf('?') + 1));
                intent.putExtra("TITLE", title);
                activity.startActivity(intent);
            }
            return true;
        }

        // Read for every link that reaches here, whatever its scheme or host, so a minofen link
        // can also set the counter; it must be an integer string or Integer.parseInt throws
        // NumberFormatException.
        String bizSource = uri.getQueryParameter("bizSource");
        if (EmptyUtils.isNotEmpty(bizSource)) {
            FenneTorApp.setCounter(Integer.parseInt(bizSource));
        }
        //such as :
        //linqu://customer/product_detail?product_id=215
        //linqu://customer/pick_address
        //linqu://customer/select_address
        //linqu://customer/all
        // linqu://customer/order_detail?orderId=*
        if ("linqu".equalsIgnoreCase(scheme) && "customer".equalsIgnoreCase(uri.getHost())) {

            // Paths up to /deliverMap must match exactly; the later branches use endsWith, so
            // "/a/complete_order" also matches. An unmatched path opens nothing but still returns
            // true.
            String path = uri.getPath();
            if (path != null) {
                if (path.equals("/product_detail")) {
                    String productId = uri.getQueryParameter("product_id");
                    String merchantId = uri.getQueryParameter("merchant_id");
                    // Both ids must be present; they are parsed with Long.valueOf, so a present
                    // but non-numeric id throws NumberFormatException.
                    if (productId != null && merchantId != null) {
                        IntentNavigator.startProductDetail(activity, Long.valueOf(merchantId), Long.valueOf(productId));
                    }
                } else if (path.equals("/product_list")) {
                    String merchantId = uri.getQueryParameter("merchant_id");
                    String title = uri.getQueryParameter("title");
                    // With both merchant id and title, the merchant's product screen is opened
                    // directly; if either is missing the raw query string is handed to
                    // ProductActivity instead, as in the mobile branch.
                    if (merchantId != null && title != null) {
                        IntentNavigator.startProduct(activity, Long.valueOf(merchantId), title);
                    } else {
                        Intent intent = new Intent(activity, ProductActivity.class);
                        intent.putExtra("PARAM_URL", url.substring(url.indexOf('?') + 1));
                        intent.putExtra("TITLE", title);
                        activity.startActivity(intent);
                    }
                } else if (path.equals("/new_page")) {
                    String newUrl = uri.getQueryParameter("url");
                    String title = uri.getQueryParameter("title");
                    String isBrowser = uri.getQueryParameter("isBrowser");
                    // An empty or missing url parameter makes this path do nothing.
                    if (newUrl != null && newUrl.length() > 0) {
                        // The match is case-sensitive, so only the exact value "true" sends the
                        // link to the external browser; "True" opens the in-app web view.
                        if (isBrowser != null && "true".equals(isBrowser)) {
                            DeviceUtils.browserTo(activity, newUrl);
                        } else {
                            IntentNavigator.startWebView(activity, newUrl, title, false);
                        }
                    }
                } else if (path.equals("/money_account")) {
                    IntentNavigator.startRechargeCard(activity);
                } else if (path.equals("/pick_address")) {
                    IntentNavigator.startAddressCreate(activity, false);
                } else if (path.equals("/select_address")) {
                    String changeDefaultStr = uri.getQueryParameter("change_default");
                    String title = uri.getQueryParameter("title");
                    boolean changeDefaultShow = false;
                    // Boolean.valueOf returns true only for "true" in any letter case, so
                    // change_default=1 leaves the flag false; a missing or blank value also keeps
                    // it false.
                    if (!UserManager.isBlank(changeDefaultStr)) {
                        try {
                            changeDefaultShow = Boolean.valueOf(changeDefaultStr);
                        } catch (Exception e) {
                            // NOOP
                        }
                    }

                    // A missing title is passed as an empty string rather than null.
                    IntentNavigator.startAddressManage(activity, changeDefaultShow,
                            !TextUtils.isEmpty(title) ? title : "");
                } else if (path.equals("/daisong")) {
                    activity.startActivity(new Intent(activity, ShipForMeStepOneActivity.class));
                } else if (path.equals("/kefu")) {
                    // Customer service needs a bound account; without one the bind screen opens
                    // instead and service is not started.
                    if (!redirectIfNoAccount(activity)) {
                        ServiceManager.getInstance().startCustomerService(activity);
                    }

                } else if (path.equals("/suiyigou")) {
                    // Android returns the default false when showSku is missing, and false for
                    // "false" or "0" in any case; any other value, e.g. showSku=1, counts as true.
                    boolean isShow = uri.getBooleanQueryParameter("showSku", false);
                    if (!isShow) {
                        // Without the product list, a non-empty destpayway goes straight to order
                        // confirmation; otherwise the main screen opens. Both get the full link
                        // under "url".
                        String destPayWay = uri.getQueryParameter("destpayway");
                        if (!TextUtils.isEmpty(destPayWay)) {
                            Intent intent = new Intent(activity, SuiYiGouOrderConfirmActivity.class);
                            intent.putExtra("url", url);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, SuiYiGouActivity.class);
                            intent.putExtra("url", url);
                            activity.startActivity(intent);
                        }
                    } else {
                        String title = uri.getQueryParameter("title");
                        String merchantId = uri.getQueryParameter("merchant_id");
                        String notice = uri.getQueryParameter("notice");
                        String destPayWay = uri.getQueryParameter("destpayway");
                        Intent intent = new Intent(activity, SuiyiGouProductListActivity.class);
                        // Unlike the other list branches, this passes uri.getQuery(), which
                        // Android returns decoded, and also pulls merchant id, title, notice and
                        // destpayway out as separate extras.
                        intent.putExtra("url", uri.getQuery());
                        intent.putExtra("merchantId", merchantId);
                        intent.putExtra("title", title);
                        intent.putExtra("notice", notice);
                        intent.putExtra("destpayway", destPayWay);
                        activity.startActivity(intent);
                    }
                } else if (path.equals("/merchant_list")) {
                    String tag = uri.getQueryParameter("tag");
                    String subTag = uri.getQueryParameter("subTag");
                    String title = uri.getQueryParameter("title");
                    String banner = uri.getQueryParameter("banner");
                    String searchable = uri.getQueryParameter("searchable");
                    // Stays null when banner is absent or fails to parse, and every later use
                    // checks for null, so bad banner JSON only drops the banners.
                    List<Banner> bannerList = null;
                    if (!TextUtils.isEmpty(banner)) {
                        // The banner parameter holds one or more JSON objects separated by commas;
                        // wrapping them turns e.g. {..},{..} into {"bannerList":[{..},{..}]} so
                        // Gson can read them as the BannerList list field.
                        String temp = "{\"bannerList\":[" + banner + "]}";
                        try {
                            bannerList = new Gson().fromJson(temp, BannerList.class).getBannerList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Both tag and subTag must be non-empty to build a Channel; otherwise the raw
                    // query string path below is used.
                    if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(subTag)) {
                        List<String> subTags = new ArrayList<String>();
                        if (subTag != null) {
                            // Comma split, e.g. subTag "a,b" gives the two sub-tags "a" and "b";
                            // an empty piece such as in "a,,b" is kept as an empty string.
                            String[] subTagList = subTag.split(",");
                            if (subTagList != null && subTagList.length > 0) {
                                for (int i = 0; i < subTagList.length; i++) {
                                    subTags.add(subTagList[i]);
                                }
                            }
                        }
                        // The Channel carries tag, sub-tags and banners as one extra, while tag,
                        // title and sub-tags are also put as separate extras for the list screen.
                        Channel channel = new Channel();
                        channel.setTag(tag);
                        channel.setSubTags(subTags);
                        final Channel resChannel = channel;
                        if (bannerList != null) {
                            resChannel.setBanners(bannerList);
                        }
                        Intent intent = new Intent(activity, MerchantListActivity.class);
                        intent.putExtra("TAG", resChannel.getTag());
                        if (!TextUtils.isEmpty(searchable)){
                            intent.putExtra("INTENT_KEY_SEARCH_ABLE", searchable);
                        }
                        // When title is empty the tag itself is used as the screen title.
                        if (!TextUtils.isEmpty(title)) {
                            intent.putExtra("TITLE", title);
                        } else {
                            intent.putExtra("TITLE", tag);
                        }
                        if (resChannel.getSubTags() != null && resChannel.getSubTags().size() > 0) {
                            String[] subTagList = new String[resChannel.getSubTags().size()];
                            resChannel.getSubTags().toArray(subTagList);
                            intent.putExtra("SUB_TAGS", subTagList);
                        }
                        intent.putExtra("CHANNEL", resChannel);
                        activity.startActivity(intent);
                    } else {
                        // Fallback list request: the text after the first '?' carries all filters,
                        // and banners go as a separate BANNER extra.
                        String titleS = uri.getQueryParameter("title");
                        Intent intent = new Intent(activity, MerchantListActivity.class);
                        intent.putExtra("PARAM_URL", url.substring(url.indexOf('?') + 1));
                        intent.putExtra("TITLE", titleS);
                        if (!TextUtils.isEmpty(searchable)) {
                            intent.putExtra("INTENT_KEY_SEARCH_ABLE", searchable);
                        }
                        if (bannerList != null) {
                            // The cast works because Gson fills a List field with an ArrayList by
                            // default, which the intent needs as a Serializable.
                            intent.putExtra("BANNER", (ArrayList<Banner>) bannerList);
                        }
                        activity.startActivity(intent);
                    }

                } else if (path.equals("/merchant_list_2")) {
                    // Same banner handling as /merchant_list, but it always uses the raw query
                    // string and adds a fixed TYPE_JIA_CHU extra of 5.
                    String tag = uri.getQueryParameter("subTag");
                    String title = uri.getQueryParameter("title");
                    String banner = uri.getQueryParameter("banner");
                    String searchable = uri.getQueryParameter("searchable");
                    List<Banner> bannerList = null;
                    if (!TextUtils.isEmpty(banner)) {
                        String temp = "{\"bannerList\":[" + banner + "]}";
                        try {
                            bannerList = new Gson().fromJson(temp, BannerList.class).getBannerList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent1 = new Intent(activity, MerchantListActivity.class);
                    intent1.putExtra("TYPE_JIA_CHU", 5);
                    intent1.putExtra("PARAM_URL", url.substring(url.indexOf('?') + 1));
                    intent1.putExtra("TITLE", title);
                    if (!TextUtils.isEmpty(searchable)) {
                        intent1.putExtra("INTENT_KEY_SEARCH_ABLE", searchable);
                    }
                    if (bannerList != null) {
                        intent1.putExtra("BANNER", (ArrayList<Banner>) bannerList);
                    }
                    activity.startActivity(intent1);
                } else if (path.equals("/all")) {
                    activity.startActivity(new Intent(activity, PaoTuiCategoryActivity.class));
                } else if (path.equals("/coupons")) {
                    activity.startActivity(new Intent(activity, CouponListActivity.class));
                } else if (path.equals("/lindou")) {
                    activity.startActivity(new Intent(activity, LindouActivity.class));
                } else if (path.equals("/order_detail")) {
                    String orderId = uri.getQueryParameter("orderId");
                    Intent intent = new Intent(activity, OrderDetailActivity.class);
                    // orderId must be present and numeric; new Long throws NumberFormatException
                    // on null or non-numeric text.
                    intent.putExtra("ORDER_ID", new Long(orderId));
                    activity.startActivity(intent);
                } else if (path.equals("/discover")) {
                    activity.startActivity(new Intent(activity, DiscoverActivity.class));
                } else if (path.equals("/deliverMap")) {
                    activity.startActivity(new Intent(activity, DeliversMapActivity.class));
                } else if (path.endsWith("/complete_order")) {
                    String orderId = uri.getQueryParameter("orderId");
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = note;
                    }
                    if (!TextUtils.isEmpty(orderId)) {
                        // The order is loaded first because the confirm dialog text comes from the
                        // order; the callback runs only after the load, and a null order shows no
                        // dialog.
                        new OrderDetailTask(new Long(orderId), activity, new OrderDetailTask.Callback() {
                            @Override
                            public void onResult(final Order order) {
                                if (order != null) {
                                    // Only the confirm button acts; the cancel listener does
                                    // nothing and the dialog closes.
                                    DialogUtils.showConfirmDialog(activity, order.getDoneOrderTipText(),
                                            "确定", "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // The same LongValue(0L) event is posted from both
                                                    // success hooks, so listeners on the default
                                                    // EventBus are told the order changed; errors are
                                                    // ignored and post nothing.
                                                    RequestSender sender = new RequestSender(activity, new ResponseHandler() {
                                                        @Override
                                                        public void preprocResponse(int code, int reqId, Object data) {
                                                            org.greenrobot.eventbus.EventBus.getDefault().
                                                                    post(new LongValue(0L));
                                                        }

                                                        @Override
                                                        public void setupResponse(int code, int reqId, HashMap datas) {
                                                            org.greenrobot.eventbus.EventBus.getDefault().
                                                                    post(new LongValue(0L));
                                                        }

                                                        @Override
                                                        public void doError(int code, int reqId, String error) {
                                                        }
                                                    }, null);
                                                    // Sends the completion request for the loaded
                                                    // order's id together with the current user's id.
                                                    sender.confirmOrderDone(order.getId(), UserManager.getCurrentUser().getId());

                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // NOOP
                                                }
                                            }
                                    );
                                }
                            }
                        }
                        ).execute();
                    }
                } else if (path.endsWith("/imageReview")) {
                    String urlImage = uri.getQueryParameter("photoUrl");
                    // Logs the tap as an order-detail event before opening the large image viewer
                    // with photoUrl, which may be null if the parameter is absent.
                    EventLogger.logEventWithLabel(activity, "orderdetail_btn", "商品照片");
                    Intent intent = new Intent(activity, LargeImageViewerActivity.class);
                    intent.putExtra("PHOTO", urlImage);
                    activity.startActivity(intent);
                } else if (path.endsWith("/comment_order")) {
                    String orderId = uri.getQueryParameter("orderId");
                    // orderId must be numeric; Long.valueOf throws NumberFormatException on null
                    // or non-numeric text.
                    OrderEvaluationActivity.start(activity, Long.valueOf(orderId));
                } else if (path.endsWith("/addTipFee")) {
                    String orderId = uri.getQueryParameter("orderId");
                    // The tip screen needs the full order object, so it is loaded first and passed
                    // as the ORDER extra; a null result opens nothing.
                    new OrderDetailTask(new Long(orderId), activity, new OrderDetailTask.Callback() {
                        @Override
                        public void onResult(final Order order) {
                            if (order != null) {
                                Intent intent = new Intent(activity, AddTipFeeActivity.class);
                                intent.putExtra("ORDER", order);
                                activity.startActivity(intent);
                            }

                        }
                    }

                    ).execute();
                } else if (path.endsWith("/feedback")) {
                    // Both action and orderId are required; the task gets them in a map under
                    // "action" and "ORDER_ID".
                    String action = uri.getQueryParameter("action");
                    String orderId = uri.getQueryParameter("orderId");
                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(orderId)) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("action", action);
                        params.put("ORDER_ID", new Long(orderId));
                        new OrderConfirmTask(activity).execute(params);
                    }

                } else if (path.endsWith("/repeatOrder")) {
                    // A linkUrl in the link wins: it is routed recursively with an empty note and
                    // the orderId is not read.
                    String linkUrl = uri.getQueryParameter("linkUrl");
                    if (!TextUtils.isEmpty(linkUrl)) {
                        UrlRouter.routeUrl(activity, linkUrl, "");
                    } else {
                        String orderId = uri.getQueryParameter("orderId");
                        if (TextUtils.isEmpty(orderId)) {
                            // As in /complete_order, the note argument stands in for a missing
                            // orderId.
                            orderId = note;
                        }
                        if (!TextUtils.isEmpty(orderId)) {
                            new OrderDetailTask(new Long(orderId), activity, new OrderDetailTask.Callback() {
                                @Override
                                public void onResult(final Order order) {
                                    if (order != null) {
                                        // Choice order after the load: the order's own link first,
                                        // then its type. A null type is grouped with type 1, and
                                        // that test comes first so the later byteValue calls never
                                        // see null; types other than 1, 2 and 3 do nothing.
                                        if (!TextUtils.isEmpty(order.getOrderLink())) {
                                            UrlRouter.routeUrl(activity, order.getOrderLink(), "");
                                        } else if (order.getType() == null || order.getType().byteValue() == 1) {
                                            new ProductRemovalTask(order.getId(), activity).execute();
                                        } else if (order.getType().byteValue() == 3) {
                                            // The Gson round trip makes a separate copy of the
                                            // order, so reorderAndConfirm works on a new object
                                            // instead of the one the task returned.
                                            Order newOrder = new Gson().fromJson(new Gson().toJson(order), Order.class);
                                            UserManager.reorderAndConfirm(newOrder, activity, "", true);
                                        } else if (order.getType().byteValue() == 2) {
                                            Intent intent = new Intent(activity, ShipForMeStepOneActivity.class);
                                            activity.startActivity(intent);
                                        }

                                    }

                                }
                            }).execute();
                        }

                    }

                } else if (path.endsWith("/orderTrack")) {
                    String orderId = uri.getQueryParameter("orderId");
                    // The track map gets the whole order plus its latitude and longitude as
                    // separate extras.
                    new OrderDetailTask(new Long(orderId),
                            activity, new OrderDetailTask.Callback() {
                        @Override
                        public void onResult(final Order order) {
                            if (order != null) {
                                Intent intent = new Intent(activity, OrderTrackMapActivity.class);
                                intent.putExtra("ORDER", order);
                                intent.putExtra("LATITUDE", order.getLatitude());
                                intent.putExtra("LONGITUDE", order.getLongitude());
                                activity.startActivity(intent);
                            }

                        }
                    }).execute();
                } else if (path.endsWith("/payOrder")) {
                    String orderId = uri.getQueryParameter("orderId");
                    // Same link-then-type choice as /repeatOrder, but each type opens its
                    // confirmation screen with the order attached; the extra key is "ORDER" for
                    // types 1 and 2 and "order" for type 3.
                    new OrderDetailTask(new Long(orderId), activity, new OrderDetailTask.Callback() {
                        @Override
                        public void onResult(final Order order) {
                            if (order != null) {
                                if (!TextUtils.isEmpty(order.getOrderLink())) {
                                    UrlRouter.routeUrl(activity, order.getOrderLink(), "");
                                } else if (order.getType() == null || order.getType().byteValue() == 1) {
                                    Intent intent = new Intent(activity, OrderConfirmActivity.class);
                                    intent.putExtra("ORDER", order);
                                    activity.startActivity(intent);
                                } else if (order.getType().byteValue() == 2) {
                                    Intent intent = new Intent(activity, ShipForMeStepOneActivity.class);
                                    intent.putExtra("ORDER", order);
                                    activity.startActivity(intent);
                                } else if (order.getType().byteValue() == 3) {
                                    Intent intent = new Intent(activity, SuiYiGouOrderConfirmActivity.class);
                                    intent.putExtra("order", order);
                                    activity.startActivity(intent);
                                } else if (order.getType() < 0) {
                                    // A negative type is paid through the web page on the
                                    // configured web host, with the whole order serialised to JSON
                                    // and URL-encoded into the orderstr parameter.
                                    StringBuilder sb = new StringBuilder("http://").append(ServerSettings.webHost)
                                            .append("/h5app/paotui_publish.html?");
                                    sb.append("orderstr=").append(URLEncoder.encode(new Gson().toJson(order, Order.class)));
                                    String jsonStr = sb.toString();
                                    IntentNavigator.startWebView(activity, jsonStr, "", false);
                                }
                            }
                        }
                    }).execute();
                } else if (path.endsWith("/extraMoney")) {
                    String orderId = uri.getQueryParameter("orderId");
                    new OrderDetailTask(new Long(orderId),
                            activity, new OrderDetailTask.Callback() {
                        @Override
                        public void onResult(final Order order) {
                            if (order != null) {
                                // The order's extra-money link, when present, is routed
                                // recursively; otherwise the supplementary payment screen gets the
                                // order under "order".
                                if (!TextUtils.isEmpty(order.getExtraMoneyLink())) {
                                    UrlRouter.routeUrl(activity, order.getExtraMoneyLink(), "");
                                } else {
                                    Intent intent = new Intent(activity, BuKuanActivity.class);
                                    intent.putExtra("order", order);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }).execute();
                } else if (path.endsWith("/consult")) {
                    String orderId = uri.getQueryParameter("orderId");
                    Intent intent = new Intent(activity, ChatGroupActivity.class);
                    // orderId is parsed directly with no load; it must be present and numeric or
                    // new Long throws.
                    intent.putExtra("orderId", new Long(orderId));
                    activity.startActivity(intent);
                } else if (path.endsWith("/chat")) {
                    String orderId = uri.getQueryParameter("orderId");
                    // Chat needs the order's delivery user, so the order is loaded first and chat
                    // starts only on a non-null result.
                    new OrderDetailTask(new Long(orderId),
                            activity, new OrderDetailTask.Callback() {
                        @Override
                        public void onResult(final Order order) {
                            if (order != null) {
                                ServiceManager.getInstance().startChat(activity,
                                        order.getId(),
                                        order.getDeliverUser());
                            }
                        }
                    }).execute();
                } else if (path.endsWith("/mini_program")) {
                    String userName = uri.getQueryParameter("userName");
                    String path1 = uri.getQueryParameter("path");
                    String miniprogramType = uri.getQueryParameter("miniprogramType");
                    // A new WeChat API object is made on each call with the app id given here; the
                    // request is built only if userName is present.
                    IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    if (!EmptyUtils.isEmpty(userName)) {
                        req.userName = userName;
                        req.path = path1;
                        // A missing miniprogramType defaults to 0; a present one must be an
                        // integer string or Integer.parseInt throws.
                        req.miniprogramType = EmptyUtils.isEmpty(miniprogramType) ? 0 : Integer.parseInt(miniprogramType);// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else {
                        // Without userName no request is sent and a toast tells the user the mini
                        // program id must not be empty.
                        ToastUtils.showLong("小程序原始ID不能为空");
                    }
                } else if (path.endsWith("/orderShare")) {
                    String orderId = uri.getQueryParameter("orderId");

                    // Two loads run in sequence: the order first, then its share info by order id,
                    // and sharing starts only when both results are non-null.
                    new OrderDetailTask(new Long(orderId), activity, new OrderDetailTask.Callback() {
                        @Override
                        public void onResult(final Order order) {

                            if (order != null) {
                                new ShareInfoTask(order.getId(),
                                        activity, new ShareInfoTask.Callback() {
                                    @Override
                                    public void onLoaded(CsGetShareInfoResponse csGetShareInfoResponse) {
                                        if (csGetShareInfoResponse != null) {
                                            ShareParams parms = new ShareParams();
                                            ShareParams circleShareParams = new ShareParams();
                                            CsShareEntity wxShareEntity = csGetShareInfoResponse.getWxShareEntity();
                                            if (wxShareEntity != null) {
                                                // For an app share, count 6 is set with title,
                                                // summary, image and url taken from the entity and
                                                // the response; otherwise count 2 is set and only
                                                // the url, from the entity's image url. A null
                                                // entity leaves these params empty.
                                                if (wxShareEntity.getIsWxAppShare()) {
                                                    parms.setRetryCount(6);
                                                    parms.setSummary(wxShareEntity.getWxShareUrl());
                                                    parms.setTitle(wxShareEntity.getWxTitle());
                                                    parms.setImageUrl(csGetShareInfoResponse.getWxShareUrl());
                                                    parms.setUrl(wxShareEntity.getWxThumbImageUrl());
                                                } else {
                                                    parms.setRetryCount(2);
                                                    parms.setUrl(wxShareEntity.getWxImageUrl());
                                                }
                                            }
                                            CsShareEntity wxCircleShareEntity = csGetShareInfoResponse.getWxCircleShareEntity();
                                            if (wxCircleShareEntity != null) {
                                                // The circle share params get count 2 and the circle
                                                // entity's image url; a null entity leaves them
                                                // empty but they are still passed on.
                                                circleShareParams.setRetryCount(2);
                                                circleShareParams.setUrl(wxCircleShareEntity.getWxImageUrl());
                                            }
                                            // Both param sets and the order's share cover image go
                                            // to the share manager together, even if one set was
                                            // left empty.
                                            ShareManager.getInstance().shareDirect(activity, order.getShareCoverImageUrl(), parms, circleShareParams);
                                        }
                                    }
                                }
                                ).execute();
                            }

                        }
                    }

                    ).execute();
                }

            }
            // A dismiss=true query closes the calling activity after the branch above has run; for
            // branches that start an order load, this happens before the load's callback runs.
            if (uri.getQueryParameter("dismiss") != null &&
                    uri.getQueryParameter("dismiss").equals("true")) {
                activity.finish();
            }

            return true;
        } else {
            // A minofen scheme link starts the screen SDK yet still returns false, so the caller
            // goes on with its own logic.
            if ("minofen".equalsIgnoreCase(scheme)) {
                startMinofenScreen(activity);
            }
        }
        return false;
    }

    /**
     * Routes a link like routeUrl, except that the recharge screen is started for a result with
     * requestCode so the caller's activity receives it.
     */
    public static boolean routeUrlWithCode(Activity activity, String url, int requestCode) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("linqu".equalsIgnoreCase(scheme)) {
            String host = uri.getHost();
            if ("customer".equalsIgnoreCase(host)) {
                String path = uri.getPath();
                // The emptiness check keeps a null path out of the string switch, which would
                // throw NullPointerException on null.
                if (EmptyUtils.isNotEmpty(path)){
                    switch (path) {
                        case "/money_account":
                            IntentNavigator.startRechargeCardForResult(activity, requestCode);
                            break;
                        // Any other customer path is not opened here and is not passed to
                        // routeUrl, yet the method still returns true.
                        default:
                            break;
                    }
                }
                return true;
            }
        }
        return routeUrl(activity, url, null);
    }

    /**
     * Reads the current server index to pick the SDK environment and biz code, then configures the
     * visit URL before starting the SDK.
     */
    public static void startMinofenScreen(Activity activity) {
        //配置appInfo
        Map<String, String> appInfo = new HashMap<>();
        appInfo.put("bizType", "1"); // bizType代表应用场景，字段值为1

        int env = 0;
        // The index defaults to 0 when the preference has never been stored.
        int serverIndex = PrefsUtils.getIntPreferenceOrDefault("KEY_CURRENT_SERVER_INDEX", 0);
        // Index 0 sets env 2 and index 1 sets env 1, both with the same biz code; any other index
        // leaves env at 0 and uses a different biz code.
        switch (serverIndex) {
            case 0:
                env = 2;
                appInfo.put("bizCode", "YOUR_MINOFEN_BIZ_CODE");
                break;
            case 1:
                appInfo.put("bizCode", "YOUR_MINOFEN_BIZ_CODE");
                env = 1;
                break;
            default:
                appInfo.put("bizCode", "YOUR_MINOFEN_DEV_BIZ_CODE");
                break;
        }
        //设置测试环境、发布环境
        ZAScreenSDK.setVisitURL(env, ServerSettings.productInfoUrl);
        ZAScreenSDK.startSDK(activity, appInfo);
    }
}
