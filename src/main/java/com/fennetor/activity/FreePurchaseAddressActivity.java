/*
 * Lets the user pick a purchase address from a list filled in one of three ways: saved addresses
 * fetched by GetAddressTask when getParam() is "2", the address history stored as JSON under the
 * "addressHistory" preference, or a nearby POI search around the device location when there is no
 * history. Typing in the search box runs a city POI search on each change, and clearing the box
 * goes back to locating. Both POI searches report to poiListener, which turns results into
 * UserAddress entries. onItemClick reads the addresses field by row position and passes that entry
 * to FreePurchaseAddressSupplyActivity.
 */
package com.fennetor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.google.gson.Gson;
import com.hyphenate.chatlinqu.R;
import com.fennetor.customer.parent.LinquParentActivity;
import com.fennetor.entity.HistoryAddress;
import com.welrotra.datatype.UserAddress;

import app.core2.AppContext;
import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.list.adapter.AddressAdapter;
import app.core.list.adapter.CommonAddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreePurchaseAddressActivity extends LinquParentActivity {


    @ViewInject(R.id.list)
    public ListView listView;
    @ViewInject(R.id.et_search)
    public EditText searchEdit;
    public AddressAdapter addressAdapter;

    /**
     * Backing list for whichever adapter is shown. Each path that sets an adapter builds it from
     * this list, which keeps list rows and positions in step.
     */
    public List<UserAddress> addresses = new ArrayList<UserAddress>();
    public boolean loading;
    /**
     * City used by searchCity. In history mode it is taken from the stored user address, and each
     * accepted location fix replaces it.
     */
    public String city = "";
    /**
     * Set true when the list shows the saved addresses from GetAddressTask, and set false once POI
     * results replace them.
     */
    public boolean hasCommonAddresses;
    /**
     * Current search instance. newSearch replaces it and onDestroy releases it, so at most one is
     * held at a time.
     */
    private PoiSearch poiSearch;

    /**
     * Destroys the previous instance before creating the next one, so each new search leaves only
     * one PoiSearch alive.
     */
    private PoiSearch newSearch() {
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        poiSearch = PoiSearch.newInstance();
        return poiSearch;
    }

    @OnClick(R.id.but_clear)
    public void doDelText(View view) {
        searchEdit.setText("");
    }

    @OnClick(R.id.btn_serach)
    public void doSearch(View view) {
        // An empty box only shows a toast. Otherwise the search runs with searchNow true, which
        // shows the loading dialog and hides the keyboard.
        String words = searchEdit.getText().toString();
        if (TextUtils.isEmpty(words)) {
            responseNotifier.showToastText("请输入搜索关键字");
            return;
        }
        searchCity(words, true);
    }

    /**
     * 根据关键字在当前城市搜索
     */
    public final void searchCity(String word, boolean searchNow) {

        // With searchNow false a city search fires on every text change. The latest search replaces
        // the list when its result arrives.
        if (searchNow) {
            showDefaultLoading();
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Every search uses a new PoiSearch and releases the previous one; only the latest
        // search's response fills the list.
        PoiSearch nearbySearch = newSearch();
        // Asks for the first page of up to 30 results for the keyword, limited to the current
        // city.
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.pageCapacity(30);
        citySearchOption.pageNum(0);
        citySearchOption.keyword(word);
        citySearchOption.city(city);
        nearbySearch.setOnGetPoiSearchResultListener(poiListener);
        nearbySearch.searchInCity(citySearchOption);

    }

    /**
     * A null point is ignored. Otherwise this searches the fixed keyword within radius 3000 of the
     * point, takes the first page of 30 nearest first, and then shows the loading dialog that
     * poiListener dismisses.
     */
    public final void searchNearby(LatLng point) {

        if (point == null) {
            return;
        }
        PoiSearch nearbySearch = newSearch();

        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.location(point);
        poiNearbySearchOption.pageCapacity(30);
        poiNearbySearchOption.pageNum(0);
        poiNearbySearchOption.radius(3000);
        poiNearbySearchOption.keyword("小区");
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);

        nearbySearch.setOnGetPoiSearchResultListener(poiListener);
        nearbySearch.searchNearby(poiNearbySearchOption);
        showDefaultLoading();
    }

    /**
     * 显示周边及城市搜索结果
     */
    public OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {

            // The dialog is dismissed before any check, so it also closes on errors.
            dismissLoadingDialog();
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<PoiInfo> poiInfoList = result.getAllPoi();
                List<UserAddress> resultAddresss = new ArrayList<UserAddress>();
                // A null or empty POI list leaves the current list and title untouched. Entries
                // without a location are skipped, so a result in which every entry lacks one
                // empties the list.
                if (poiInfoList != null && poiInfoList.size() > 0) {
                    for (PoiInfo poiInfo : poiInfoList) {
                        if (poiInfo.location == null) {
                            continue;
                        }

                        UserAddress userAddress = new UserAddress();
                        userAddress.setCity(poiInfo.city);
                        userAddress.setLatitude(poiInfo.location.latitude);
                        userAddress.setLongitude(poiInfo.location.longitude);
                        userAddress.setCommunityName(poiInfo.name);
                        userAddress.setStreet(poiInfo.address);
                        resultAddresss.add(userAddress);
                    }
                    addresses.clear();
                    addresses.addAll(resultAddresss);
                    // The adapter is rebuilt from the refilled addresses so that onItemClick
                    // positions line up with the rows.
                    addressAdapter = new AddressAdapter(mContext, responseNotifier.toObjectMaps(addresses));
                    listView.setAdapter(addressAdapter);
                    loading = false;
                    // Marks the list as POI results rather than saved addresses and relabels the
                    // header.
                    hasCommonAddresses = false;
                    responseNotifier.setActivityText(R.id.txt_action_left, "搜索结果");
                }
            } else {
                // Any error code shows a toast and keeps the current list.
                responseNotifier.showToastText("搜索附近出错了");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.free_purchase_address_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the last search instance created by newSearch.
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupView() {
        showTitleOnly("购买地址", true);
        listView.setOnItemClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty box runs a city search without hiding the keyboard and shows the
                // clear button. An empty box, including the one doDelText leaves, starts locating
                // again and hides the button.
                if (s != null && s.length() > 0) {
                    searchCity(s.toString(), false);
                    findViewById(R.id.but_clear).setVisibility(View.VISIBLE);
                } else {
                    initLocation();
                    findViewById(R.id.but_clear).setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void setupData() {

        // Param "2" selects saved-address mode. Any other value, including null, uses the history
        // or the device location.
        if ("2".equals(getParam())) {
            // 获取常用地址
            showTitleOnly("收货地址", true);
            responseNotifier.setActivityText(R.id.txt_action_left, "常用地址");
            new GetAddressTask().execute();
        } else {

            city = AppContext.getInstance().getUserAddress().getCity();
            String addressHistory = responseNotifier.getPref("addressHistory");
            logger.e(addressHistory);
            Gson gson = new Gson();
            HistoryAddress historyAddress = null;
            try {
                // A parse failure leaves historyAddress null and falls through to the reset branch
                // below.
                historyAddress = gson.fromJson(addressHistory, HistoryAddress.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (historyAddress != null && historyAddress.getAddresses() != null) {
                // History entries are shown as stored, newest first, because saveToHistory inserts
                // at index 0.
                addresses = historyAddress.getAddresses();

                addressAdapter = new AddressAdapter(mContext, responseNotifier.toObjectMaps(addresses));
                listView.setAdapter(addressAdapter);
            } else {
                // Clears the stored value so an empty or bad history is not parsed again, then
                // locates the device for a nearby search.
                responseNotifier.savePref("addressHistory", "");
                initLocation();
                responseNotifier.setActivityText(R.id.txt_action_left, "搜索结果");
            }
        }

    }

    /**
     * Fetches the current user's saved addresses off the main thread and shows them with
     * CommonAddressAdapter. onPreExecute shows the loading dialog and onPostExecute closes it.
     */
    public class GetAddressTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public Map<String, Object> doInBackground(Void... params) {

            ProtocolAction action = ActionRegistry.getUserAddressTask();
            Map<String, Object> performParams = new HashMap<String, Object>();
            performParams.put("USER_ID", UserManager.getCurrentUser().getId());
            return action.execute(performParams);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(Map<String, Object> result) {
            dismissLoadingDialog();
            // STATUS 0 means success. Any other value shows STATUS_MESSAGE in a long toast.
            if ((Integer) result.get("STATUS") == 0) {
                List<UserAddress> userAddrs = (List<UserAddress>) result.get("USER_ADDRESS_LIST");
                if (userAddrs != null && !userAddrs.isEmpty()) {
                    hasCommonAddresses = true;
                    UserAddress currentAddress = UserManager.getCurrentAddress();
                    // A current address with no id is unsaved, so it is put first. For example,
                    // saved [A, B] plus unsaved C gives [C, A, B], and row 0 then selects C.
                    if (currentAddress != null && currentAddress.getId() == null) {
                        userAddrs.add(0, currentAddress);
                    }
                    addresses = userAddrs;
                    final CommonAddressAdapter commonAddressAdapter = new CommonAddressAdapter(mContext, responseNotifier.toObjectMaps(addresses));
                    listView.setAdapter(commonAddressAdapter);
                } else {
                    // With no saved addresses, the list falls back to this activity's own
                    // addresses plus the unsaved current address, if there is one.
                    hasCommonAddresses = true;
                    UserAddress currentAddress = UserManager.getCurrentAddress();
                    if (currentAddress != null && currentAddress.getId() == null) {
                        addresses.add(0, currentAddress);
                    }
                    final CommonAddressAdapter commonAddressAdapter = new CommonAddressAdapter(mContext, responseNotifier.toObjectMaps(addresses));
                    listView.setAdapter(commonAddressAdapter);

                }
            } else {
                String statusMessage = (String) result.get("STATUS_MESSAGE");
                Toast.makeText(mContext, statusMessage, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            showDefaultLoading();
            super.onPreExecute();
        }

    }

    @Override
    public void onReceiveLocation(final BDLocation bdLocation) {

        // The fix is handled on the UI thread because it updates the list and starts a search.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                double longitude = bdLocation.getLongitude();
                double latitude = bdLocation.getLatitude();

                final LatLng point = new LatLng(latitude, longitude);
                // A fix with either coordinate under 10 in absolute value is rejected. For
                // example, latitude 0.0 and longitude 0.0 show a toast and return before the
                // listener is removed, so a later fix can still arrive.
                if (Math.abs(longitude) < 10 || Math.abs(latitude) < 10) {
                    responseNotifier.showToast(R.string.com_str_cannot_find_location);
                    return;
                }
                city = bdLocation.getCity();
                // Listening stops after the first accepted fix, so each location request leads to
                // one nearby search.
                locationClient.unRegisterLocationListener(FreePurchaseAddressActivity.this);
                locationClient.stop();
                searchNearby(point);
            }
        });
    }

    @Override
    public void onClick(View arg0) {
    }

    @Override
    public void sendRequest() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (addresses != null) {
            // position indexes addresses directly, which relies on the adapter having been built
            // from this same list.
            UserAddress userAddress = addresses.get(position);
            responseNotifier.startActivityWithStringParam(FreePurchaseAddressSupplyActivity.class, userAddress, getParam(), false);
        }
    }

    @Override
    public void onConnectHotSpotMessage(String arg0, int arg1) {

    }

}
