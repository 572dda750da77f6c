/*
 * Shows a map centred on the user's current address, plots nearby deliverers as icon markers, and
 * lets the user pan the map to pick the delivery point before confirming an order. onCreate reads
 * the stored address, centres the map at zoom 15 and makes the first fetchDelivers call. Each
 * finished pan writes the new centre into latitude and longitude and calls reverseGeocode. Its
 * listener updates the address label and selectedAddress, then fetches deliverers again.
 * FetchDeliversTask runs the nearby-deliverers action off the main thread; on success it replaces
 * delivers and calls addMarkers, which redraws all markers. The confirm button reads the shared
 * latitude, longitude and selectedAddress fields to build the order.
 */
package com.fennetor.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.framework.core.utils.UnitUtils;
import com.google.gson.Gson;
import com.fennetor.customer.R;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.customer.widget.LinkColorTextView;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.UserAddress;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import app.action.ActionRegistry;
import app.action.NearbyDeliversTask;
import app.common.UserManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeliversMapActivity extends ParentActivity {

    /**
     * onDestroy sets this to null, and the image callbacks in addMarkers check it so markers are
     * not added after the map is gone.
     */
    public MapView mapView = null;
    public BaiduMap baiduMap = null;

    private TextView addressLabel;
    private LinkColorTextView deliverCountView;

    /**
     * Each successful fetch replaces this list. The asynchronous icon callbacks read the field
     * when they run, so they place markers from the latest list rather than the one they started
     * with.
     */
    public List<DeliverUser> delivers;
    /**
     * The currently selected point. It starts from the stored address, or stays at the default 0,0
     * when there is none. Map pans and the address reset update it, and both the fetch parameters
     * and the order read it.
     */
    private double latitude, longitude;
    /**
     * The stored address's position, kept so the address layout click can jump back to it.
     */
    private LatLng center = null;
    /**
     * The address text written into the order. It is either fullAddress or a "name\naddress"
     * string built from a reverse-geocode result.
     */
    private String selectedAddress;
    private UserAddress userAddress;

    /**
     * Both are built once in onCreate. addressTitle stays null when both the community name and
     * the street are empty.
     */
    private String fullAddress, addressTitle;

    private GeoCoder geoCoder;

    /**
     * Sends the current coordinates under the keys LATITUDE and LONGITUDE. Each call starts a new
     * task without cancelling earlier ones, and every task that completes overwrites delivers and
     * redraws the markers.
     */
    private void fetchDelivers() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("LATITUDE", latitude);
        params.put("LONGITUDE", longitude);
        new FetchDeliversTask().execute(params);
    }

    /**
     * Replaces the geocoder's listener on every call, then requests the address of the current
     * latitude and longitude.
     */
    private void reverseGeocode() {

        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                // On a null result or any error, the label and selectedAddress keep their previous
                // values and no fetch is made.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }

                List<PoiInfo> lstPoi = result.getPoiList(); //得到搜索结果

                // Deliverers are refetched only when at least one POI came back, and the first POI
                // is used as the address. The label shows its name, or its address if the name is
                // empty.
                if (lstPoi != null && lstPoi.size() > 0) {
                    fetchDelivers();
                    PoiInfo poiInfo = lstPoi.get(0);
                    if (!TextUtils.isEmpty(poiInfo.name)) {
                        setAddressLabel(poiInfo.name);
                    } else {
                        setAddressLabel(poiInfo.address);
                    }
                    // Follows the same two-line layout as fullAddress, with null parts treated as
                    // empty; for example, name "A" with a null address gives "A\n".
                    selectedAddress = (poiInfo.name == null ? "" : poiInfo.name) + "\n" + (poiInfo.address == null ? "" : poiInfo.address);
                }
            }
        };

        geoCoder.setOnGetGeoCodeResultListener(listener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(latitude, longitude)));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void addMarkers() {

        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.icon_marka);
        builder.showImageForEmptyUri(R.drawable.icon_marka);
        builder.showImageOnFail(R.drawable.icon_marka);
        builder.resetViewBeforeLoading(false);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        builder.bitmapConfig(Bitmap.Config.RGB_565);

        final DisplayImageOptions displayOptions = builder.build();

        final ImageSize targetSize = new ImageSize(UnitUtils.dip2px(this, 50), UnitUtils.dip2px(this, 50));

        // The set removes duplicates so each icon image is requested once; for example, five
        // deliverers sharing two URLs cause two loads.
        Set<String> iconUrls = new HashSet<>();
        // Removes every overlay first, so markers from a previous fetch do not stay on the map.
        baiduMap.clear();

        for(DeliverUser user : delivers){
            iconUrls.add(user.getMapIconUrl());
        }

        for(final String imgUrl : iconUrls){
            ImageLoader.getInstance().loadImage(imgUrl, targetSize, displayOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String arg0, View arg1) {}

                @Override
                public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {}

                @Override
                public void onLoadingComplete(String imgUrl, View arg1, Bitmap bitmapIcon) {

                    if(delivers != null && delivers.size() > 0){
                        Bitmap newIcon = bitmapIcon;

                        try {
                            // Enlarges the icon 1.5 times on each side; for example, 60 wide by 40
                            // high becomes 90 by 60. Height is passed before width to match
                            // scaleBitmap's parameters. If scaling throws an Exception or an
                            // Error, the unscaled bitmap is used instead.
                            newIcon = scaleBitmap(bitmapIcon, 1.5f * bitmapIcon.getHeight(), 1.5f * bitmapIcon.getWidth());
                        }catch (Exception e){
                            e.printStackTrace();
                        }catch (Error er){
                        }

                        // A single descriptor is shared by every marker whose deliverer uses this
                        // URL.
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromBitmap(newIcon);
                        for(DeliverUser user : delivers){
                            // The callback's imgUrl parameter, which is the URI the loader
                            // reports, shadows the loop variable. Each deliverer with a matching
                            // icon URL gets one marker at their coordinates.
                            if(user.getMapIconUrl().equals(imgUrl)){
                                LatLng latLng = new LatLng(user.getLatitude(), user.getLongitude());
                                MarkerOptions option = new MarkerOptions().position(latLng).icon(mCurrentMarker).zIndex(9).draggable(false);
                                if(mapView != null){
                                    Marker marker = (Marker)(baiduMap.addOverlay(option));
                                }
                            }
                        }
                    }
                }
                @Override
                public void onLoadingCancelled(String arg0, View arg1) {}
            });
        }
    }

    private void setAddressLabel(String label) {
        addressLabel.setText(label);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init(R.layout.activity_delivers_layout);
        getSupportActionBar().hide();
        setupTitleOnly("", true);

        deliverCountView = (LinkColorTextView)findViewById(R.id.deliver_count_view);

        setupImmersiveStatusBar();
        setLightStatusBar();
        // 获取地图控件引用
        mapView = (MapView) findViewById(R.id.baidu_map);
        baiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        addressLabel = (TextView)findViewById(R.id.address_label);
        // The stored address may be null; in that case the coordinates stay 0,0 and the address
        // texts stay null.
        userAddress = UserManager.getCurrentAddress();

        if(userAddress != null){
            latitude = this.userAddress.getLatitude();
            longitude = this.userAddress.getLongitude();
            // The title prefers the community name and falls back to the street.
            if(!TextUtils.isEmpty(userAddress.getCommunityName())){
                addressTitle = userAddress.getCommunityName();
            }else if(!TextUtils.isEmpty(userAddress.getStreet())){
                addressTitle = userAddress.getStreet();
            }
            // For example, community "C", street "S" and door "12" give "C\nS 12". Null parts
            // become empty strings.
            fullAddress = (userAddress.getCommunityName() == null ? "" : userAddress.getCommunityName())
                    + "\n" + (userAddress.getStreet() == null ? "" : userAddress.getStreet())
                    + " " + (userAddress.getDoorNumber() != null ? userAddress.getDoorNumber() : "");
            selectedAddress = fullAddress;
        }

        center = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(15).build());
        baiduMap.setMapStatus(status);

        geoCoder = GeoCoder.newInstance();
        setAddressLabel(addressTitle);
        // This first fetch uses the stored address's coordinates; later fetches come from pans or
        // from the address reset.
        fetchDelivers();

        findViewById(R.id.address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coordinates are set before the map moves, so if the move reports a finished
                // change, the listener sees them equal to the target and skips reverse geocoding.
                // The address text is restored from the stored address directly.
                if(center != null){
                    latitude = center.latitude;
                    longitude = center.longitude;
                    MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(center);
                    baiduMap.setMapStatus(status);
                    selectedAddress = fullAddress;
                    setAddressLabel(addressTitle);
                    fetchDelivers();
                }
            }
        });

        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeliversMapActivity.this, SuiYiGouOrderConfirmActivity.class);
                // Starts from an order parsed from a fixed URI and fills in the selected point,
                // the contact details from the stored address and selectedAddress. It expects the
                // order to contain at least one item, which receives an empty photo list.
                Order order = UserManager.parseOrderFromUri("linqu://customer/suiyigou", new Order());
                order.setLatitude(latitude);
                order.setLongitude(longitude);
                if(userAddress != null){
                    order.setCustomerPhone(userAddress.getContactPhone());
                    order.setCustomerName(userAddress.getContactName());
                }
                order.setCustomerAddress(selectedAddress);

                List<SuiyigouOrderItem> orderItems = order.getSuiyigouOrderItems();
                ArrayList<String> photoUrls = new ArrayList<String>();
                orderItems.get(0).setPhotoUrls(photoUrls);
                intent.putExtra("order", order);
                startActivity(intent);
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {}
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {}

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng target = mapStatus.target;
                Log.v("shopapp-debug", "onMapStatusChangeFinish" + new Gson().toJson(mapStatus.target));

                // Uses exact comparison: a finished change at the already stored point does
                // nothing. Any other target updates the coordinates and triggers reverse
                // geocoding, which in turn refetches deliverers.
                if(target.latitude == latitude && target.longitude == longitude){}
                else{
                    latitude = target.latitude;
                    longitude = target.longitude;
                    reverseGeocode();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the geocoder and the map view before the superclass teardown. mapView is then
        // nulled so the pending icon callbacks skip adding markers.
        geoCoder.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Forwards the lifecycle event to the map view, as onPause does below.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * The scale factors are target size divided by actual size; for example, a 40-pixel width
     * scaled to 60 gives a factor of 1.5. The bitmap is redrawn through the matrix with filtering
     * on.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, Float newHeight, Float newWidth) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / width, newHeight / height);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public class FetchDeliversTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

        @Override
        public Map<String, Object> doInBackground(Map<String, Object>... params) {
            // With no parameter map there is nothing to send, so the task yields null.
            if (params == null || params.length == 0)
                return null;
            Map<String, Object> param = params[0];
            // Runs the nearby-deliverers action synchronously on the background thread and hands
            // its result map to onPostExecute.
            return ActionRegistry.getNearbyDeliversTask().execute(param);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {

            // Only STATUS 0 is treated as success; any other status leaves the list, count and
            // markers as they were.
            Integer status = (Integer) result.get("STATUS");
            if (status == 0) {
                delivers = (List<DeliverUser>) result.get(NearbyDeliversTask.resultKey);
                // A missing TOTAL_COUNT is shown as 0 in the formatted count text.
                Integer totalCount = (Integer)result.get("TOTAL_COUNT");
                if(totalCount == null){
                    totalCount = 0;
                }
                deliverCountView.setLinkText(String.format(getString(R.string.format_deliver_count), "" + totalCount), DeliversMapActivity.this);
                // A null list is still stored, but the markers are not redrawn, so the previous
                // markers stay on the map.
                if (delivers != null) {
                    addMarkers();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
