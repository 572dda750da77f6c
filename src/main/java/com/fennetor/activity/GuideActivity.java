/*
 * Runs the first-launch guide: four pages in a ViewPager with indicator dots, a privacy-agreement
 * dialog over them, and a location lookup that picks a default address. onCreate starts location;
 * onReceiveLocation retries up to three times on a null fix or a coordinate under 10 in magnitude,
 * else stops the client and, when no current address exists, calls searchNearby. The nearest POI
 * becomes a UserAddress that saveUserAddress stores locally before UpdateUserAddressTask sends it
 * to the server and stores what comes back. The enter button, or an unsettled drag on the last
 * page, calls openNextScreen, which picks MainActivity or community search.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.eventbus.EventReceiver;
import com.fennetor.customer.activity.MainActivity;
import com.fennetor.entity.NormalDiaEntry;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import app.ui.dialog2.DialogFactory;
import permission.LocationPermissions;
import app.widget.listener.SelectionListener;
import app.action.ProtocolAction;
import app.action.UserTask;
import app.common.UserManager;
import app.common.PrefsUtils;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * 引导页：展示引导页卡，并通过定位获取附近小区作为默认地址
 */
@RuntimePermissions
public class GuideActivity extends Activity implements BDLocationListener, EventReceiver {

    // 页卡视图管理器
    public ViewPager viewPager;
    // 页卡内容
    public ArrayList<View> pageViews;
    public ImageView dotView;
    /**
     * One indicator per page, indexed like pageViews and sized from it in onCreate.
     */
    public ImageView[] dots;
    public ViewGroup guideView; // 用GroupView对象来填充这个类布局页面
    public ViewGroup dotContainer;
    /**
     * The agreement dialog, assigned from showCenterDialog's return; its listener null-checks it
     * before dismissing.
     */
    public Dialog dialog;

    //定位相关
    public LocationClient locationClient = null;
    /**
     * Set from every non-null fix, including ones then rejected by the range check; searchNearby
     * does nothing while it is null.
     */
    public LatLng userLocation;

    /**
     * Attached by the adapter only to the enter button of the last page.
     */
    public View.OnClickListener enterClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            openNextScreen();
        }
    };

    /**
     * Sends an address to the server on a worker thread; on STATUS 0 it replaces the session user
     * and address with the reply's copies and persists them, otherwise it only logs, leaving the
     * address already saved by saveUserAddress in place.
     */
    public class UpdateUserAddressTask extends AsyncTask<Void, Void, Map<String, Object>> {
        public UserAddress address;

        public UpdateUserAddressTask(UserAddress address) {
            this.address = address;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.d("updateUserAddressTask", "onPreExecute");
        }

        @Override
        public Map<String, Object> doInBackground(Void... unused) {
            Log.d("UpdateUserTask", "doInBackground");
            Map<String, Object> parameters = new HashMap<String, Object>();
            ProtocolAction action = UserTask.getLongitude();
            parameters.put("USER_ACTION", UserTask.editUserAction);
            parameters.put("USER", UserManager.getCurrentUser());
            parameters.put("USER_ADDRESS", address);
            return action.execute(parameters);
        }

        @Override
        public void onPostExecute(Map<String, Object> results) {
            // Expects a STATUS entry holding an Integer; 0 is the only success value.
            int retcode = (Integer) results.get("STATUS");
            if (retcode == 0) {
                Log.d("UpdateUserAddress", "update user address successfuly");
                User user = (User) results.get("USER");
                // USER and USER_ADDRESS are each applied and saved only when present, so a reply
                // carrying just one of them updates just that one.
                if (user != null) {
                    UserManager.getSession().setUser(user);
                    PrefsUtils.saveUser();
                }
                UserAddress userAddress = (UserAddress) results.get("USER_ADDRESS");
                if (userAddress != null) {
                    UserManager.getSession().setUserAddress(userAddress);
                    PrefsUtils.saveUserAddress();
                }
            } else {
                Log.d("UpdateUserAddress", "update user address fail");
            }
        }
    }

    /**
     * Marked for PermissionsDispatcher as needing fine and coarse location; it uses
     * locationClient, so startLocation must have created it first.
     */
    @NeedsPermission({"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    public void requestLocation() {
        locationClient.start();
        locationClient.requestLocation();
    }

    /**
     * Opens the next screen when the user drags on the last page and the pager goes idle without
     * settling; DRAGGING clears reachedEnd and SETTLING sets it.
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        public boolean reachedEnd = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    reachedEnd = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    reachedEnd = true;
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    // Trace: swiping from page 3 to page 4 goes DRAGGING, SETTLING, IDLE, so
                    // reachedEnd is true and nothing happens; a further drag on page 4 that ends
                    // without SETTLING leaves reachedEnd false and openNextScreen runs.
                    if (viewPager.getCurrentItem() == pageViews.size() - 1 && !reachedEnd) {
                        openNextScreen();
                    }
                    reachedEnd = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int arg0) {
            // 设置底部小点选中状态
            for (int i = 0; i < dots.length; i++) {
                // Each pass sets the selected dot and resets dot i when it differs, so for page 2
                // of 4 the result is dot 2 as dot_selected and dots 0, 1 and 3 as dot_normal.
                dots[arg0].setBackgroundResource(R.drawable.dot_selected);
                if (arg0 != i) {
                    dots[i].setBackgroundResource(R.drawable.dot_normal);
                }
            }
        }

    }

    /**
     * Creates the client only once and reuses it on retries; every call asks for the location
     * permission again through LocationPermissions.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = UserManager.createLocationClient(this);
        }
        LocationPermissions.requestLocationPermission(this);
    }


    @Override
    public void onReceiveLocation(final BDLocation bdLoc) {
        // The handler is posted to the UI thread because it updates activity fields and may start
        // the search and the AsyncTask.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bdLoc == null) {
                    // retryCount is shared with the range check below, so null and out-of-range
                    // fixes together get at most three restarts; after that no address is chosen
                    // from location.
                    if (retryCount < 3) {
                        retryCount += 1;
                        startLocation();
                    }
                    return;
                }
                double longitude = bdLoc.getLongitude();
                double latitude = bdLoc.getLatitude();
                userLocation = new LatLng(latitude, longitude);
                int errorcode = bdLoc.getLocType();
                Log.d("onReceiveLocation", "LocType:" + errorcode + ",lon:" + longitude + ",lat:" + latitude);
                // A fix is rejected when either coordinate is under 10 in magnitude, e.g. 0.0, 0.0
                // or latitude 3.2; longitude 116.4 with latitude 39.9 passes.
                if (Math.abs(longitude) < 10 || Math.abs(latitude) < 10) {
                    if (retryCount < 3) {
                        retryCount += 1;
                        startLocation();
                    }
                    return;
                }
                // A usable fix ends location updates for this screen; the search runs only when no
                // current address is stored, so an existing address is not replaced from here.
                locationClient.unRegisterLocationListener(GuideActivity.this);
                locationClient.stop();
                if (UserManager.getCurrentAddress() == null) {
                    searchNearby(0);
                }
            }
        });
    }

    @Override
    public void onConnectHotSpotMessage(String arg0, int arg1) {

    }

    /**
     * Asks for one page of up to 30 POIs matching the keyword 小区 within radius 1000 of
     * userLocation, nearest first; this activity only requests page 0.
     */
    public final void searchNearby(int page) {
        if (userLocation == null) {
            return;
        }
        final PoiSearch poiSearch = PoiSearch.newInstance();
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.location(userLocation);
        option.pageCapacity(30);
        option.pageNum(page);
        option.radius(1000);
        option.keyword("小区");
        option.sortType(PoiSortType.distance_from_near_to_far);
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only a NO_ERROR result with at least one POI is used, and only its first entry,
                // the nearest under this sort; its city, coordinates, name and address fill a new
                // UserAddress.
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> records = poiResult.getAllPoi();
                    if (records != null && records.size() > 0) {
                        PoiInfo poiInfo = records.get(0);
                        UserAddress address = new UserAddress();
                        address.setCity(poiInfo.city);
                        address.setLatitude(poiInfo.location.latitude);
                        address.setLongitude(poiInfo.location.longitude);
                        address.setCommunityName(poiInfo.name);
                        address.setStreet(poiInfo.address);
                        saveUserAddress(address);
                    }
                }
                // Destroyed after any result, success or not, so each searchNearby call uses its
                // own PoiSearch.
                poiSearch.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        poiSearch.searchNearby(option);
    }

    /**
     * Stamps the address with the current user's id, so a current user must exist; storing it in
     * the session and preferences before the server call keeps it locally even when the server
     * update fails, while a successful reply may replace it.
     */
    public final void saveUserAddress(final UserAddress address) {
        address.setUserId(UserManager.getCurrentUser().getId());
        UserManager.getSession().setUserAddress(address);
        PrefsUtils.saveUserAddress();
        UpdateUserAddressTask task = new UpdateUserAddressTask(address);
        task.execute();
    }

    /**
     * Counts restarts from both failure cases in onReceiveLocation; it is never reset, so the
     * limit of three holds for the whole life of the activity.
     */
    public int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting location here also creates locationClient, which requestLocation and onDestroy
        // both use.
        startLocation();
        //注册消息接收
        EventBus.createtInstance().register(this);
        // 将要分页显示的View装入数组中
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(12, 12);
        // Each dot is added with these params, 12 by 12 with a 20 left margin, which replace the
        // 20 by 20 params set on the view in the loop.
        mParams.setMargins(20, 0, 0, 0);
        LayoutInflater mInflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        // Pages appear in this order; the fourth layout must contain the button_enter view that
        // the adapter wires to enterClickListener.
        pageViews.add(mInflater.inflate(R.layout.activity_guide1, null));
        pageViews.add(mInflater.inflate(R.layout.activity_guide2, null));
        pageViews.add(mInflater.inflate(R.layout.activity_guide3, null));
        pageViews.add(mInflater.inflate(R.layout.activity_guide4, null));
        // 创建imageviews数组，大小是要显示的图片的数量
        dots = new ImageView[pageViews.size()];

        // 从指定的XML文件加载视图
        guideView = (ViewGroup) mInflater.inflate(R.layout.activity_guide, null); // 创建一个布局对象
        dotContainer = (ViewGroup) guideView.findViewById(R.id.guide_indicator);
        // 获取布局中的ViewPager视图
        viewPager = (ViewPager) guideView.findViewById(R.id.guide_viewpager);

        // 循环取得小点图片
        for (int i = 0; i < pageViews.size(); i++) {
            dotView = new ImageView(GuideActivity.this);
            dotView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
            dotView.setPadding(30, 0, 30, 0);
            dots[i] = dotView;
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.banner_page_indicator_focus); // 默认进入第一个页面，第一个小点图片设为选中状态
            } else {
                dots[i].setBackgroundResource(R.drawable.banner_page_indicator);
            }
            dotContainer.addView(dots[i], mParams);
        }

        setContentView(guideView);

        // 设置数据适配器，为ViewPager组件提供数据
        viewPager.setAdapter(new GuidePagerAdapter());
        // 设置监听，主要是设置点点的背景
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
        // On KitKat and later, FLAG_TRANSLUCENT_STATUS is OR-ed into the existing window flags,
        // keeping the others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            final int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }

        // The agreement text is one string; each <LQUrl> segment pairs a display title and a link,
        // separated by |.
        NormalDiaEntry entry = new NormalDiaEntry();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("请你务必审慎阅读、充分理解\"");
        stringBuilder.append("用户协议“和“隐私政策\"各条款，包括但不限于:");
        stringBuilder.append("为了向你提供代购，代送，跑腿等服务,我们需要使用您拍照，打电话等权限。");
        stringBuilder.append("你可以在设置\"中查看、变更、删除个人信息并管理你的授权");
        stringBuilder.append("你可阅读<LQUrl>《用户协议》|https://docs.example/app/user-agreement?title=用户协议</LQUrl>");
        stringBuilder.append("和<LQUrl>《隐私政策》|https://pages.example/?page_id=11880&title=隐私政策</LQUrl>了解详细信息。");
        stringBuilder.append("如你同意，请点击\"同意\"开始接受我们的服务。");
        entry.setTitle2(stringBuilder.toString());
        dialog = DialogFactory.showCenterDialog(GuideActivity.this, entry, R.layout.normal_diadlog_layout_new,
                new SelectionListener<Entry>() {
                    @Override
                    public void onSelectionChanged(Entry object, boolean selected) {
                        // Choices arrive as Entry objects named by their intent action: the cancel
                        // action dismisses the dialog and closes the guide, the ok action only
                        // dismisses it, and the link action routes the WrapperObj's URL data
                        // through UrlRouter with the dialog left open.
                        if (object != null) {
                            String action = object.getIntent().getAction();
                            if (!TextUtils.isEmpty(action)) {
                                if (object instanceof Entry) {
                                    if ("com.normal.dia.cancle".equals(action)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        GuideActivity.this.finish();
                                    } else if ("com.normal.dia.ok".equals(action)) {
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    } else if ("com.goto.link".equals(action)) {
                                        String url = (String) ((WrapperObj) object).getData();
                                        if (!TextUtils.isEmpty(url)) {
                                            UrlRouter.routeUrl(GuideActivity.this, url, "");
                                        }
                                    }
                                }

                            }
                        }
                    }
                });
        // The dialog ignores back presses and outside touches, so the user has to pick one of its
        // actions.
        dialog.setCancelable(false);

    }


    /**
     * Only event code 1112 is handled, by finishing the activity; other codes are ignored.
     */
    @Override
    public void onEvent(int eventCode, Object event) {
        switch (eventCode) {
            case 1112: {
                this.finish();
                break;
            }
        }
    }

    /**
     * locationClient is non-null here because onCreate always calls startLocation.
     */
    @Override
    protected void onDestroy() {
        EventBus.createtInstance().unregister(this);
        locationClient.unRegisterLocationListener(this);
        locationClient.stop();
        super.onDestroy();
    }


    /**
     * Marks the guide as shown, then opens MainActivity and finishes when an address exists;
     * otherwise it sets KEY_START_SELECT_LOCATION to 1 and opens community search, leaving this
     * activity open underneath.
     */
    public final void openNextScreen() {
        markGuideShown();

        if (UserManager.getCurrentAddress() != null) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            PrefsUtils.setIntPreference("KEY_START_SELECT_LOCATION", 1);
            CommunitySearchActivity.startFromContext(this, true);
        }
    }

    public final void markGuideShown() {
        PrefsUtils.setBooleanPreference("KEY_HAS_SHOWN_GUIDE_ACTIVITY", true);

    }

    // 填充ViewPager的数据适配器
    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Removes the view from the pager but keeps it in pageViews, so returning to the page
         * re-adds the same instance.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }

        /**
         * Adds the cached view for the position; for the last page button_enter is found through
         * the pager because that page was just added to it.
         */
        @Override
        public Object instantiateItem(View arg0, final int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            if (arg1 == pageViews.size() - 1) {
                View btnEnter = arg0.findViewById(R.id.button_enter);

                btnEnter.setOnClickListener(enterClickListener);
            }

            return pageViews.get(arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
