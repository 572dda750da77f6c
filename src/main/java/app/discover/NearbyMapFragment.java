/*
 * Shows a map of nearby deliverers under a row of category tabs and a row of subcategory tabs,
 * plus a scrolling tip banner. Each time the fragment resumes, setupData centres the map on the
 * user's current address and starts three background loads: nearby deliverers, tip messages, and
 * categories (skipped when FenneTorApp already holds them). When deliverers arrive,
 * updateCountMarker rebuilds the tabs, which places one icon marker per deliverer, and adds a
 * marker showing the deliverer count. The marker click listener reads the shared
 * selectedCategoryIndex and selectedSubCategoryIndex to open the selected subcategory's link, and
 * markerLoadGeneration makes sure only the newest icon load places markers.
 */
package app.discover;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.common.R;
import com.framework.core.utils.UnitUtils;
import com.fennetor.protocol.CsPaotuiCategory;
import com.fennetor.protocol.CsPaotuiCategoryRequest;
import com.fennetor.protocol.CsPaotuiCategoryResponse;
import com.fennetor.protocol.CsPaotuiSubCategory;
import com.fennetor.widget.VerticalScrollTextView;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.DeliverUser;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import app.action.ActionRegistry;
import app.action.NearbyDeliversTask;
import app.action.OrderMessagesTask;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.UrlRouter;
import app.permissions.ListPageFragment;
import app.popup.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyMapFragment extends ListPageFragment implements
        BDLocationListener {
    private MapView mapView = null;
    private BaiduMap baiduMap = null;
    public LocationClient locationClient = null;

    private LinearLayout categoryLayout;
    private LinearLayout subCategoryLayout;
    /**
     * Holds the tip messages from the order messages action; SubCategoryLoadTask replaces it and
     * hands it to scrollTipView.
     */
    private List<String> subCategoryTags = new ArrayList<String>();
    /**
     * Stays null until a NearbyUserLoadTask succeeds; the icon load callback places no markers
     * while it is null or empty.
     */
    private List<DeliverUser> deliverUsers;
    /**
     * Index into categoryResponse.getCategories(); every category change resets
     * selectedSubCategoryIndex to 0 before calling selectCategory.
     */
    private int selectedCategoryIndex = 0;
    private int selectedSubCategoryIndex = 0;
    /**
     * Set from TOTAL_COUNT; while it stays 0, updateCountMarker shows no count marker.
     */
    private int nearbyUserCount;
    private VerticalScrollTextView scrollTipView;
    private RelativeLayout tipLayout;

    private CsPaotuiCategoryResponse categoryResponse;
    private LayoutInflater inflater;

    private double userLongitude;
    private double userLatitude;

    /**
     * Every marker shares this listener, deliverer markers and the count marker alike, so a click
     * opens the link of the currently selected subcategory rather than anything tied to the
     * marker. It needs categoryResponse to be loaded. Returning false leaves the map's default
     * click handling in place.
     */
    public BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        public boolean onMarkerClick(final Marker marker) {
            CsPaotuiCategory category = categoryResponse.getCategories().get(selectedCategoryIndex);
            // A category with no subcategories has size 0, so index 0 fails this check and the
            // click does nothing.
            if (selectedSubCategoryIndex >= category.getSubCategories().size()) return false;
            CsPaotuiSubCategory subCategory = category.getSubCategories().get(selectedSubCategoryIndex);
            UrlRouter.routeUrl(getActivity(), subCategory.getLinkUrl(), subCategory.getName());
            return false;
        }
    };
    /**
     * Deliverer markers currently on the map, kept so the next refresh can remove them.
     */
    private ArrayList<Marker> userMarkers = new ArrayList<Marker>();
    /**
     * Incremented by every refreshUserMarkers call; an icon callback acts only if its captured
     * value still matches.
     */
    private int markerLoadGeneration = 0;

    /**
     * Starts the marker refresh for the new category's icon, resets every category tab to the grey
     * style and highlights the chosen one. It then rebuilds the subcategory row from scratch, one
     * view per subcategory, and highlights the first, matching the 0 that callers store in
     * selectedSubCategoryIndex.
     */
    private void selectCategory(int position) {
        refreshUserMarkers(categoryResponse.getCategories().get(position).getIconUrl());
        for (int i = 0; i < categoryLayout.getChildCount(); i++) {
            TextView tabItemTextView = (TextView) categoryLayout.getChildAt(i).findViewById(R.id.tab);
            tabItemTextView.setBackgroundResource(R.drawable.transparent);
            tabItemTextView.setTextColor(Color.argb(255, 153, 153, 153));
        }
        TextView tabItemTextView = (TextView) categoryLayout.getChildAt(position).findViewById(R.id.tab);
        tabItemTextView.setBackgroundResource(R.drawable.category_selected_bg);
        tabItemTextView.setTextColor(Color.parseColor("#f85444"));
        subCategoryLayout.removeAllViews();
        for (int i = 0; i < categoryResponse.getCategories().get(position).getSubCategories().size(); i++) {
            LinearLayout tabItemView = (LinearLayout) inflater.inflate(R.layout.discover_toolbar_items, null);
            // The click handler reads this tag back as an Integer to learn which subcategory was
            // tapped.
            tabItemView.setTag(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            subCategoryLayout.addView(tabItemView, layoutParams);
            TextView tab = (TextView) tabItemView.findViewById(R.id.category);
            tab.setText(categoryResponse.getCategories().get(position).getSubCategories().get(i).getName());
            tabItemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedIndex = (Integer) v.getTag();
                    // Turns every subcategory label grey, then colours only the tapped one, so
                    // exactly one stays highlighted.
                    for (int i = 0; i < subCategoryLayout.getChildCount(); i++) {
                        TextView tabItemTextView = (TextView) subCategoryLayout.getChildAt(i).findViewById(R.id.category);
                        tabItemTextView.setTextColor(Color.parseColor("#999999"));
                    }
                    TextView tabItemTextView = (TextView) subCategoryLayout.getChildAt(selectedIndex).findViewById(R.id.category);
                    tabItemTextView.setTextColor(Color.parseColor("#f85444"));
                    selectedSubCategoryIndex = selectedIndex;
                }
            });
        }
        // A category with no subcategories leaves the row empty, so there is nothing to highlight.
        if (subCategoryLayout.getChildCount() > 0) {
            TextView tabItemTextView2 = (TextView) subCategoryLayout.getChildAt(0).findViewById(R.id.category);
            tabItemTextView2.setTextColor(Color.parseColor("#f85444"));
        }
    }

    /**
     * Rebuilds the category tab row from categoryResponse, with each tab tagged by its index.
     * Every call ends by selecting category 0, so a rebuild returns the user to the first category
     * even if another was selected.
     */
    private void rebuildCategoryViews() {
        categoryLayout.removeAllViews();
        for (int i = 0; i < categoryResponse.getCategories().size(); i++) {
            CsPaotuiCategory category = categoryResponse.getCategories().get(i);
            LinearLayout tabItemView = (LinearLayout) inflater.inflate(R.layout.category_tab_normal, null);
            tabItemView.setTag(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            categoryLayout.addView(tabItemView, layoutParams);
            TextView tab = (TextView) tabItemView.findViewById(R.id.tab);
            tab.setText(category.getName());
            tabItemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int selectedIndex = (Integer) v.getTag();
                    selectedCategoryIndex = selectedIndex;
                    selectedSubCategoryIndex = 0;
                    selectCategory(selectedIndex);
                }
            });
        }
        selectedCategoryIndex = 0;
        selectedSubCategoryIndex = 0;
        selectCategory(0);
    }

    /**
     * Removes the previous deliverer markers at once, then loads the category icon through the
     * image loader. It requests 50dp by 50dp, memory and disk cached, in RGB_565, and adds one
     * marker per deliverer when the load finishes.
     */
    private void refreshUserMarkers(final String iconUrl) {
        for (Marker marker : userMarkers) {
            marker.remove();
        }
        userMarkers.clear();
        // Example: two quick selections take generations 1 and 2; when the first icon arrives it
        // sees 1 != 2 and returns, so only the second category's icon is drawn.
        final int generation = ++markerLoadGeneration;
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        options.showImageOnLoading(R.drawable.pimg);
        options.showImageForEmptyUri(R.drawable.pimg);
        options.showImageOnFail(R.drawable.pimg);
        options.resetViewBeforeLoading(false);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.imageScaleType(ImageScaleType.EXACTLY);
        options.bitmapConfig(Bitmap.Config.RGB_565);
        final com.nostra13.universalimageloader.core.DisplayImageOptions configOptions = options.build();
        double longtitude = UserManager.getCurrentAddress().getLatitude();
        double latitude = UserManager.getCurrentAddress().getLongitude();
        LatLng p1 = new LatLng(longtitude, latitude);
        // 50 dip is converted to pixels for this device, so the icon keeps the same physical size
        // on any screen density.
        com.nostra13.universalimageloader.core.assist.ImageSize targetImageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(UnitUtils.dip2px(mContext, 50), UnitUtils.dip2px(mContext, 50));
        // Load the category icon once, then place it as a marker for every nearby deliverer
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(iconUrl, targetImageSize, configOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            public void onLoadingComplete(String imageUri, View view, Bitmap markerBitmap) {
                if (generation != markerLoadGeneration) {
                    return;
                }
                // If deliverers have not arrived yet, nothing is placed here. The later
                // updateCountMarker call rebuilds the tabs, which starts a new load once
                // deliverUsers is set.
                if (deliverUsers != null && deliverUsers.size() > 0) {
                    for (DeliverUser user : deliverUsers) {
                        LatLng p11 = new LatLng(user.getLatitude(), user.getLongitude());
                        // Each marker gets its own descriptor, built from the same loaded bitmap.
                        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(markerBitmap);

                        // zIndex 9 draws deliverer markers below the count marker, which uses 10.
                        OverlayOptions screenPointOption = new MarkerOptions().position(p11)
                                .icon(markerIcon)
                                .zIndex(9).draggable(false);
                        // onDestroy sets mapView to null, so a load that finishes after the
                        // fragment is destroyed adds no overlays.
                        if (mapView != null) {
                            Marker marker = (Marker) baiduMap.addOverlay(screenPointOption);
                            userMarkers.add(marker);
                        }
                    }
                }
            }

            public void onLoadingStarted(String imageUri, View view) {
            }

            // If the icon fails, loading or cancelled, no deliverer markers are added for this
            // selection.
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    private Marker locationMarker = null;

    /**
     * Called after the deliverer load. It rebuilds the category tabs when categories exist, which
     * also refreshes the deliverer markers. It then renders the hidden marker_layout, holding the
     * count, into a bitmap and pins it at the user's address.
     */
    public void updateCountMarker() {
        if (categoryResponse != null && categoryResponse.getCategories().size() > 0) {
            rebuildCategoryViews();
        }
        if (nearbyUserCount > 0) {
            double longtitude = UserManager.getCurrentAddress().getLatitude();
            double latitude = UserManager.getCurrentAddress().getLongitude();
            // LatLng takes latitude first, so the value read from getLatitude is passed as the
            // first argument.
            LatLng p1 = new LatLng(longtitude, latitude);
            RelativeLayout countLayout = (RelativeLayout) rootView.findViewById(R.id.marker_layout);
            countLayout.setVisibility(View.VISIBLE);
            TextView countView = (TextView) countLayout.findViewById(R.id.count);
            countView.setText("当前有" + nearbyUserCount + "人为您服务");
            // Render the count layout into a bitmap to use it as the marker icon
            countLayout.requestLayout();
            countLayout.setDrawingCacheEnabled(true);
            countLayout.buildDrawingCache();
            Bitmap countBitmap = countLayout.getDrawingCache();
            if (countBitmap != null) {
                BitmapDescriptor bitmap2 = BitmapDescriptorFactory
                        .fromBitmap(countBitmap);
                OverlayOptions option2 = new MarkerOptions().position(p1).icon(bitmap2).zIndex(10);
                if (mapView != null) {
                    // Only one count marker is kept: the previous one is removed before the new
                    // one is added.
                    if (locationMarker != null) {
                        locationMarker.remove();
                    }
                    locationMarker = (Marker) baiduMap.addOverlay(option2);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = init(R.layout.discover_map_list, container);
        // On API 19 and above, status_bar_view is given the system status bar height. The height
        // stays 0 when the platform dimen resource is not found.
        if (Build.VERSION.SDK_INT >= 19) {
            // 获取状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // 绘制一个和状态栏一样高的矩形
            android.widget.LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);

            View statusBarView = rootView.findViewById(R.id.status_bar_view);
            statusBarView.setLayoutParams(linearLayoutParams);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // mapView is set to null after the map is destroyed, and the image callback and
        // updateCountMarker check for this.
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onReceiveLocation(final BDLocation location) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (location == null) {
                    return;
                }
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // Drops any fix with either coordinate under 10 in magnitude; for example, a (0,
                // 0) fix returns here. The listener stays registered until a fix passes this
                // check.
                if (Math.abs(longitude) < 10 || Math.abs(latitude) < 10)
                    return;
                userLongitude = longitude;
                userLatitude = latitude;
                // After the first accepted fix, the fragment unregisters and stops the client, so
                // only one fix is stored.
                locationClient.unRegisterLocationListener(NearbyMapFragment.this);
                locationClient.stop();
            }
        });
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
        // setupData runs on every resume, so the map position and all three loads are refreshed
        // each time the fragment returns to the foreground.
        setupData();
    }

    @Override
    public void setupData() {
        // The map SDK is initialised with the application context before the map is used.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        final double longtitude = UserManager.getCurrentAddress().getLatitude();
        final double latitude = UserManager.getCurrentAddress().getLongitude();
        LatLng p1 = new LatLng(longtitude, latitude);
        ImageView myLocationView = (ImageView) rootView.findViewById(R.id.my_location);
        // The button recentres on the coordinates captured when setupData ran, at the same zoom
        // level 15 as the initial view.
        myLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng p1 = new LatLng(longtitude, latitude);
                MapStatus mMapStatus = new MapStatus.Builder().target(p1).zoom(15).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                baiduMap.setMapStatus(mMapStatusUpdate);
            }
        });
        MapStatus mMapStatus = new MapStatus.Builder().target(p1).zoom(15).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
        // The listener is removed before it is set, so repeated resumes do not register it twice.
        baiduMap.removeMarkerClickListener(markerClickListener);
        baiduMap.setOnMarkerClickListener(markerClickListener);
        scrollTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows whichever tip is scrolled into view when tapped.
                MessageDialog alertDialog = new MessageDialog(getActivity(), R.style.DialogStyle, scrollTipView.getCurrentText());
                Window window = alertDialog.getWindow();
                window.getAttributes().gravity = Gravity.CENTER;
                alertDialog.show();
            }
        });

        // Both requests send the current address's coordinates under LATITUDE and LONGITUDE keys.
        Map<String, Object> deliversRequest = new HashMap<String, Object>();
        deliversRequest.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
        deliversRequest.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
        NearbyUserLoadTask userTask = new NearbyUserLoadTask();
        userTask.execute(deliversRequest);

        Map<String, Object> subCategoryRequest = new HashMap<String, Object>();
        subCategoryRequest.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
        subCategoryRequest.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
        SubCategoryLoadTask task = new SubCategoryLoadTask();
        task.execute(subCategoryRequest);

        // Categories are fetched once and cached in FenneTorApp; later resumes reuse the cached
        // response without a request.
        if (FenneTorApp.getCategory() == null) {
            new CategoryLoadTask().execute();
        } else {
            categoryResponse = FenneTorApp.getCategory();
            if (categoryResponse != null && categoryResponse.getCategories().size() > 0) {
                if (categoryResponse.getCategories().get(0).getIconUrl() != null) {
                    // rebuildCategoryViews calls selectCategory(0), which refreshes again and
                    // bumps the generation, so this first load is superseded and its callback
                    // returns early.
                    refreshUserMarkers(categoryResponse.getCategories().get(0).getIconUrl());
                }
                rebuildCategoryViews();
            }
        }
    }

    @Override
    public void setupView(View view) {
        showEmptyState("跑腿", false);
        mapView = (MapView) rootView.findViewById(com.hyphenate.easeui.R.id.bmapView);
        categoryLayout = (LinearLayout) rootView.findViewById(R.id.category_layout);
        subCategoryLayout = (LinearLayout) rootView.findViewById(R.id.subcategory_layout);
        scrollTipView = (VerticalScrollTextView) rootView.findViewById(R.id.tip_scroll_view);
        tipLayout = (RelativeLayout) rootView.findViewById(R.id.tip_layout);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onConnectHotSpotMessage(String message, int type) {
    }

    /**
     * Fetches the category list with an empty request through the registered category action and
     * caches it.
     */
    private class CategoryLoadTask extends AsyncTask<Void, Void, Map<String, Object>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... voids) {
            Map<String, Object> params = new HashMap<String, Object>();
            ProtocolAction userProtocolAction = ActionRegistry.getPaotuiCategoryAction();
            CsPaotuiCategoryRequest request = new CsPaotuiCategoryRequest();
            params.put("request", request);
            return userProtocolAction.execute(params);
        }

        @Override
        protected void onPostExecute(final Map<String, Object> result) {
            // STATUS 0 means success; any other value leaves the tabs as they were.
            Integer status = (Integer) result.get("STATUS");
            if (status == 0) {
                CsPaotuiCategoryResponse response = (CsPaotuiCategoryResponse) result
                        .get("response");
                categoryResponse = response;
                // Caches the response for the whole app, so the next setupData takes the cached
                // branch.
                FenneTorApp.setCategory(response);
                if (categoryResponse != null && categoryResponse.getCategories().size() > 0) {
                    rebuildCategoryViews();
                }
            }
        }
    }

    /**
     * Runs the order messages action and feeds the returned strings to the scrolling tip banner.
     */
    private class SubCategoryLoadTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Map<String, Object>... params) {
            // With no parameters, null is returned without running the action.
            if (params == null || params.length == 0) {
                return null;
            }
            Map<String, Object> requestParams = params[0];
            ProtocolAction subCategoryAction = ActionRegistry.getOrderMessagesTask();
            return subCategoryAction
                    .execute(requestParams);
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
        }


        @Override
        protected void onPostExecute(final Map<String, Object> result) {
            Integer status = (Integer) result.get("STATUS");
            if (status == 0) {
                subCategoryTags = (List<String>) result.get(OrderMessagesTask.messagesKey);
                // An empty or missing list leaves tipLayout in its current visibility.
                if (subCategoryTags != null && subCategoryTags.size() > 0) {
                    tipLayout.setVisibility(View.VISIBLE);
                    scrollTipView.setList(subCategoryTags);
                    // setList replaces the text on each successful load, but scrolling is started
                    // only once per fragment instance.
                    if (tipsStarted == false) {
                        scrollTipView.startScrolling();
                        tipsStarted = true;
                    }
                }
            } else {
                // A failed status hides the tip banner.
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set after the first startScrolling call so later loads only swap the list.
     */
    private boolean tipsStarted = false;

    /**
     * Loads the deliverers near the current address, along with their total count.
     */
    private class NearbyUserLoadTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, Object> doInBackground(Map<String, Object>... params) {
            if (params == null || params.length == 0) {
                return null;
            }
            Map<String, Object> requestParams = params[0];
            ProtocolAction deliverAction = ActionRegistry.getNearbyDeliversTask();
            return deliverAction
                    .execute(requestParams);
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
        }


        @Override
        protected void onPostExecute(final Map<String, Object> result) {
            Integer status = (Integer) result.get("STATUS");
            if (status == 0) {
                deliverUsers = (List<DeliverUser>) result.get(NearbyDeliversTask.resultKey);
                Integer count = (Integer) result.get("TOTAL_COUNT");
                // When TOTAL_COUNT is missing, the previous count is kept.
                if (count != null) {
                    nearbyUserCount = count;
                }
                // Called only on success, so a failed load changes no markers.
                updateCountMarker();
            }
        }
    }
}
