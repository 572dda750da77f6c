/*
 * Shows a live map for one order: the delivery destination, the merchants or errand destinations,
 * and the courier's latest position, with a driving route between them. Each resume starts a
 * daemon timer that asks for the courier location after one second and then every minute. When a
 * location reply reaches setupResponse, the map is cleared, showMapMarkers redraws the markers and
 * starts a driving search, and routePlanListener draws the result. The destroyed flag, set first
 * in onDestroy, makes late replies and route results do nothing. Chat buttons and an
 * unread-message icon open the courier or Daojia chat; EventBus events refresh the icon.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.common.utils.utilcode.util.EmptyUtils;
import com.hyphenate.easeui.R;
import com.fennetor.customer.widget.LinkColorTextView;
import com.fennetor.protocol.CsGetLocationResponse;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.push.HXMessageNumController;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;
import com.umeng.analytics.MobclickAgent;

import app.stats.EventLogger;
import app.util.cache.TimedTag;
import app.common.OrderNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the click listener for the back layout, the message icon and the chat button;
 * onClick picks the action by view id.
 */
public class OrderTrackMapActivity extends BaseActionBarActivity implements View.OnClickListener {
    // 地图控件
    public MapView mapView = null;
    public BaiduMap baiduMap = null;
    public Order order = null;
    public DeliverUser deliverUser = null;
    public Timer refreshTimer = null;
    /**
     * Filled from the LATITUDE and LONGITUDE extras. getDoubleExtra returns a primitive with a
     * default of 0, so a missing extra gives 0.0 rather than null.
     */
    public Double userLatitude = null;
    public Double userLongitude = null;
    public String logTag = "OrderTrackMapActivity";


    // 图标: 收货地址, 配送员, 商家, 代送目的地
    public BitmapDescriptor destMarkerIcon = null;
    public BitmapDescriptor courierMarkerIcon = null;
    public BitmapDescriptor merchantMarkerIcon = null;
    public BitmapDescriptor daisongMarkerIcon = null;
    public Button chatButton;
    public CardView normalTipCard;
    public ImageView messageIcon;
    /**
     * Holds icons created lazily after onCreate; onDestroy recycles each one and clears the list.
     */
    public ArrayList<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();
    /**
     * Set at the start of onDestroy. Asynchronous callbacks check it and return, so they never
     * draw on a torn-down map.
     */
    public boolean destroyed = false;
    public LinkColorTextView tipLinkText;
    public TextView remindText;
    public CardView remindCard;
    /**
     * The route search currently in use. showMapMarkers destroys the previous one before it
     * creates a new one, and onDestroy destroys the last one.
     */
    private RoutePlanSearch routeSearch = null;
    private BitmapDescriptor transparentMarkerIcon = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init(R.layout.track_map_activity);
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        View actionview = getLayoutInflater().inflate(
                R.layout.order_track_actionbar_view, null);
        actionview.findViewById(R.id.buttohn_contact_deliver)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contactDeliverUser();
                    }
                });

        actionview.findViewById(R.id.back_layout).setOnClickListener(this);
        messageIcon = (ImageView) actionview.findViewById(R.id.message_icon);
        messageIcon.setOnClickListener(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(
                actionview,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT));

        // The ORDER extra is required: order and its deliverer are used unguarded throughout,
        // including by the timer task.
        order = (Order) getIntent().getSerializableExtra("ORDER");
        userLatitude = getIntent().getDoubleExtra("LATITUDE", 0);
        userLongitude = getIntent().getDoubleExtra("LONGITUDE", 0);
        deliverUser = order.getDeliverUser();
        SDKInitializer.initialize(getApplicationContext());
        // Marker icons are decoded once per activity and reused on every refresh; onDestroy
        // recycles them.
        courierMarkerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_courier);
        merchantMarkerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.marker_merchant);
        destMarkerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.curloc_marker_icon);
        daisongMarkerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_daisong_destination);
        normalTipCard = findViewById(R.id.normal_tip_card);
        tipLinkText = findViewById(R.id.tip_link_text);
        remindText = findViewById(R.id.remind_message);
        remindCard = findViewById(R.id.remind_card);
        chatButton = (Button) findViewById(R.id.chat_button);
        chatButton.setOnClickListener(this);
        // Pairs with the unregister in onDestroy and is what lets onHxMsgNumEvent receive events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    public void contactDeliverUser() {
        // Asks permissionHelper for the location of this deliverer and order. Both the action bar
        // contact button and RefreshTask call it.
        permissionHelper.fetchLocation(deliverUser.getId(), order.getId());
    }

    @Override
    public void onDestroy() {
        // Set before anything else, so route results or location replies that arrive during
        // teardown see it and return.
        destroyed = true;
        super.onDestroy();
        mapView.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (destMarkerIcon != null) {
            destMarkerIcon.recycle();
            destMarkerIcon = null;
        }
        if (courierMarkerIcon != null) {
            courierMarkerIcon.recycle();
            courierMarkerIcon = null;
        }
        if (merchantMarkerIcon != null) {
            merchantMarkerIcon.recycle();
            merchantMarkerIcon = null;
        }
        if (daisongMarkerIcon != null) {
            daisongMarkerIcon.recycle();
            daisongMarkerIcon = null;
        }

        // This list holds the lazily made transparent icon, which the four checks above do not
        // cover.
        if (markerIcons != null) {
            for (BitmapDescriptor bmp : markerIcons) {
                bmp.recycle();
            }
            markerIcons.clear();
        }
        if (routeSearch != null) {
            routeSearch.destroy();
            routeSearch = null;
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread. onResume schedules it and
     * onPause cancels it.
     */
    public class RefreshTask extends TimerTask {

        @Override
        public void run() {
            contactDeliverUser();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHxMsgNumEvent(TimedTag action) {
        updateMessageIcon();
    }

    /**
     * Daojia orders open their chat with the order's own id and deliverer. Other orders use the
     * given id and the deliverUser field read in onCreate.
     */
    public final void openChat(long orderId) {
        EventLogger.logEventWithLabel(this, "track_nav_btn", "聊天");
        if (order.getIsDaojia()) {
            OrderNavigator.getInstance().openDaojiaChat(OrderTrackMapActivity.this, order.getId(), order.getDeliverUser());
        } else {
            OrderNavigator.getInstance().openDeliverChat(OrderTrackMapActivity.this, orderId, deliverUser);
        }
    }

    /**
     * Only driving results are handled, because this class requests driving searches only.
     */
    public OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {


        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // Results can arrive after the activity is destroyed; drawing then would touch a
            // released map.
            if (destroyed) {
                return;
            }
            // Any error code returns here, so only a fully successful search gets past this point.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // 起终点或途经点地址有岐义
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            } else 
            	{
                	if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    Log.d(logTag, "routeplan is ok");
                    if (baiduMap != null) {
                        // The overlay also becomes the map's marker click listener. Its start and
                        // end pins are transparent, so the markers added by showMapMarkers stay
                        // the visible ones.
                        LQDrivingRouteOverlay routeOverlay = new LQDrivingRouteOverlay(baiduMap);
                        baiduMap.setOnMarkerClickListener(routeOverlay);
                        if (result.getRouteLines() == null || result.getRouteLines().size() <= 0) {
                            return;
                        }
                        // Only the first route line is drawn. zoomToSpan then refits the camera to
                        // that route, replacing the bounds set in showMapMarkers.
                        routeOverlay.setData(result.getRouteLines().get(0));
                        routeOverlay.addToMap();
                        routeOverlay.zoomToSpan();
                    }
                }
            }
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {

        }
    };

    /**
     * Adds markers in order: the destination, then the errand destinations (order type 2) or the
     * merchants, then the courier, refitting the camera after each. It then starts a driving
     * search from the courier. Callers clear the map first, as setupResponse does, so that markers
     * do not pile up.
     */
    public final void showMapMarkers(CsGetLocationResponse response) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> pointList = new ArrayList<LatLng>();
        LatLng destPt = null;
        if (userLatitude != null && userLongitude != null) {
            destPt = new LatLng(userLatitude, userLongitude);
            pointList.add(destPt);
            builder.include(destPt);
            // The destination uses the daisong icon for type 2 orders and the ordinary destination
            // icon otherwise.
            if (order.getType() == 2) {
                 MarkerOptions destoo = new MarkerOptions()
                        .position(destPt)
                        .icon(daisongMarkerIcon);
                if (baiduMap != null) {
                    baiduMap.addOverlay(destoo);
                }
            } else {
                MarkerOptions destoo = new MarkerOptions()
                        .position(destPt)
                        .icon(destMarkerIcon);
                if (baiduMap != null) {
                    baiduMap.addOverlay(destoo);
                }
            }
        }
        List<PlanNode> passPlanNodes = new ArrayList<PlanNode>();
        // Each point also becomes a route waypoint. passPlanNodes keeps list order, so its first
        // entry is the first errand destination or the first merchant.
        if (order.getType() == 2) {
            List<DaisongOrderItem> daisongOrderItemList = order.getDaisongOrderItems();
            for (DaisongOrderItem item : daisongOrderItemList) {
                LatLng point = new LatLng(item.getDestLatitude(),
                        item.getDestLongitude());
                pointList.add(point);
                builder.include(point);
                PlanNode pn = PlanNode.withLocation(point);
                passPlanNodes.add(pn);
                // 添加目的地图标
                if (baiduMap != null) {
                    MarkerOptions mo = new MarkerOptions().position(point)
                            .icon(destMarkerIcon);
                    baiduMap.addOverlay(mo);
                    // Bounds are rebuilt from every point included so far, so after the loop the
                    // camera covers all of them.
                    MapStatusUpdate mu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                    baiduMap.setMapStatus(mu);
                }
            }
        } else {
            List<CsMerchant> merchantList = response.getMerchants();
            for (CsMerchant merchant : merchantList) {
                LatLng point = new LatLng(merchant.getLatitude().doubleValue(), merchant.getLongitude().doubleValue());
                pointList.add(point);
                builder.include(point);
                PlanNode pn = PlanNode.withLocation(point);
                passPlanNodes.add(pn);
                // 添加商家图标
                if (baiduMap != null) {
                    MarkerOptions mo = new MarkerOptions().position(point).icon(merchantMarkerIcon);
                    baiduMap.addOverlay(mo);
                    MapStatusUpdate mu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                    baiduMap.setMapStatus(mu);
                }
            }
        }

        Double latitude = response.getLatitude();
        Double longitude = response.getLongitude();
        // Without a courier position, no courier marker is added and no route search is made.
        if (latitude == null || longitude == null) {
            return;
        }
        // 得到配送员坐标
        LatLng lastPoint = new LatLng(latitude, longitude);


        pointList.add(lastPoint);
        builder.include(lastPoint);
        if (baiduMap != null) {
            // 添加配送员图标
            MarkerOptions mo = new MarkerOptions().position(lastPoint)
                    .icon(courierMarkerIcon);
            baiduMap.addOverlay(mo);
            MapStatusUpdate mu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.setMapStatus(mu);
        }
        // Only one search is kept alive: the previous one is destroyed before the new one replaces
        // it.
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        routeSearch = mSearch;
        PlanNode stNode = PlanNode.withLocation(lastPoint);
        PlanNode enNode = PlanNode.withLocation(destPt);
        Log.d(logTag, "lastPoint =" + lastPoint.toString() + ";endPoint=" + destPt.toString());
        // Status 5 drives straight from the courier to one target; other statuses add stops. For
        // type 2 at status 5 the route goes to the first errand destination. For type 2 otherwise
        // it passes the user point on the way there. For other types it passes every merchant
        // before reaching the user point.
        if (order.getStatus() == 5) {
            if (order.getType() == 2) {
                // passPlanNodes.get(0) requires at least one daisong item for type 2 orders.
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(passPlanNodes.get(0)));
            } else {
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
            }
        } else {
            if (order.getType() == 2) {
                List<PlanNode> endPoints = new ArrayList<PlanNode>();
                endPoints.add(enNode);
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).passBy(endPoints).to(passPlanNodes.get(0)));
            } else {
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).passBy(passPlanNodes).to(enNode));
            }
        }
        mSearch.setOnGetRoutePlanResultListener(routePlanListener);
    }

    /**
     * Shows the red icon when HXMessageNumController reports unread messages for this order and
     * deliverer. A missing order or deliverer, or a count of zero, falls through to the plain
     * icon.
     */
    public final void updateMessageIcon() {
        if (order != null && deliverUser != null) {
            int unReadMsgCount = HXMessageNumController.getInstance().getMessageNum(order.getId(), deliverUser.getHxUserId());
            if (unReadMsgCount > 0) {
                messageIcon.setImageResource(R.drawable.track_map_message_red_icon);
                return;
            }
        }
        messageIcon.setImageResource(R.drawable.track_map_message_icon);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops location polling while the screen is hidden. onResume builds a fresh
        // Timer because a cancelled Timer cannot be scheduled again.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        mapView.onPause();
        MobclickAgent.onPageEnd("OrderTrackMapActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderTrackMapActivity");
        MobclickAgent.onResume(this);
        mapView.onResume();
        // Daemon timer: the first refresh runs after 1000 ms, then every 60 * 1000 = 60000 ms.
        refreshTimer = new Timer(true);
        refreshTimer.schedule(new RefreshTask(), 1000, 60 * 1000);
        // Also rechecks unread messages, since some may have arrived while the screen was paused.
        updateMessageIcon();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.chat_button:
            case R.id.message_icon:
                openChat(order.getId());
                break;
        }
    }

    @Override
    public void setupResponse(int nRequestID, int nResultCode, HashMap map) {
        super.setupResponse(nRequestID, nResultCode, map);
        // Only request 28 is handled here; its response map is read as a CsGetLocationResponse.
        if (nRequestID == 28) {
            CsGetLocationResponse response = (CsGetLocationResponse) uiHelper
                    .obtainResponse(map);
            if (destroyed) {
                return;
            }
            // 移除所有图标
            if (mapView != null && mapView.getMap() != null) {
                // Clearing all overlays first keeps each minute's refresh from stacking new
                // markers and routes over the old ones.
                mapView.getMap().clear();
            }
            uiHelper.showMsg(R.string.location_refresh_success);
            showMapMarkers(response);
            updateRemindView(response);
        }
    }

    /**
     * When remindOrderEnable is true, the remind card shows the tip as plain text and hides the
     * text if there is no tip. Otherwise the normal card shows the tip as link text and is hidden
     * entirely when the tip is empty. A null flag counts as false.
     */
    public final void updateRemindView(CsGetLocationResponse response) {
        Boolean remindOrderEnable = response.getRemindOrderEnable();
        String tipMessage = response.getTipMessage();
        if (!EmptyUtils.isEmpty(remindOrderEnable) && remindOrderEnable) {
            remindCard.setVisibility(View.VISIBLE);
            normalTipCard.setVisibility(View.GONE);
            if (!EmptyUtils.isEmpty(tipMessage)) {
                remindText.setVisibility(View.VISIBLE);
                remindText.setText(tipMessage);
            } else {
                remindText.setVisibility(View.GONE);
            }
        } else {
            remindCard.setVisibility(View.GONE);
            normalTipCard.setVisibility(View.VISIBLE);
            if (!EmptyUtils.isEmpty(tipMessage)) {
                normalTipCard.setVisibility(View.VISIBLE);
                tipLinkText.setLinkText(tipMessage, this);
            } else {
                normalTipCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created on first use and kept in markerIcons so onDestroy recycles it; both route overlay
     * pins share this one instance.
     */
    private BitmapDescriptor transparentMarker() {
        if (transparentMarkerIcon == null) {
            transparentMarkerIcon = BitmapDescriptorFactory.fromResource(com.common.R.drawable.transparent);
            markerIcons.add(transparentMarkerIcon);
        }
        return transparentMarkerIcon;
    }

    /**
     * Route overlay whose start and terminal markers are the transparent icon, so only its route
     * line shows.
     */
    public class LQDrivingRouteOverlay extends DrivingRouteOverlay {

        public LQDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return transparentMarker();
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return transparentMarker();
        }
    }
}
