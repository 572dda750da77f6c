/*
 * Shows a city picker: cities grouped by a sort key, a side index bar, and two header tag groups
 * for the located city and for hot cities. onCreate builds empty lists and adapters, starts
 * CityLoadTask to fetch cities in the background and calls initLocation. The city load and the
 * location fix can finish in either order. applyLocatedCity does nothing until both have data, so
 * whichever finishes second fills the located-city header. Tapping a tag calls onSelect, which
 * retries location, ignores a placeholder, or returns the city to the caller.
 */
package com.fennetor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.CityItem;
import widget.ItemAdapter;
import widget.SectionAdapter;
import widget.TagItem;
import app.model.item.SectionDecoration;
import app.model.item.base.TitledItem;
import app.action.ActionRegistry;

import com.baidu.location.BDLocation;
import com.fennetor.widget.sidebar.widget.SuperSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CitySelectNewActivity extends BaseActionBarActivity implements SectionAdapter.OnSelectListener {

    /**
     * Shared with cityAdapter and sectionDecoration from initCityLists; CityLoadTask clears and
     * refills this same list instead of replacing it.
     */
    public List<CityItem> cityItems = new ArrayList<>();
    /**
     * Index 0 is the located-city group and index 1 the hot-city group; applyLocatedCity,
     * setLocateFailed and CityLoadTask reach them by these positions.
     */
    public List<TagItem> cityGroups;
    /**
     * The header groups followed by the city items; the side bar and the section decoration read
     * this combined list.
     */
    public List<TitledItem> groupItems;
    public SuperSideBar sideBar;
    public TextView letterHint;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ItemAdapter cityAdapter;
    public SectionAdapter groupAdapter;
    public SectionDecoration sectionDecoration;

    public ProgressDialog progressDialog;

    public CityLoadTask cityLoadTask = null;

    /**
     * Text of the located-city header: the placeholder 定位中, then 定位失败 or the matched district or
     * city name. onSelect compares taps against the two placeholders.
     */
    public String locatingStatus = "定位中";

    private final String RESULT_KEY = "CITY";

    /**
     * Stays null until CityLoadTask succeeds; applyLocatedCity reads null as cities not loaded
     * yet.
     */
    public List<String> allCityNames = null;

    public String locatedCity = "";
    public String locatedDistrict = "";

    @Override
    public void onReceiveLocation(final BDLocation location) {
        Log.e("TAG", "curId = " + Thread.currentThread().getId());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null location counts as a failure, and the listener stays registered in that
                // case.
                if (location == null) {
                    // 定位失败
                    setLocateFailed();
                    return;
                }
                // After a fix the listener is removed and the client stopped before the city and
                // district are stored.
                locationClient.unRegisterLocationListener(CitySelectNewActivity.this);
                locationClient.stop();
                locatedCity = location.getCity();
                locatedDistrict = location.getDistrict();
                applyLocatedCity(true);
            }
        });
    }

    /**
     * Uses the district when it is itself one of the loaded city names, and otherwise the city.
     * The header's tag list is replaced in place. onPostExecute passes refresh false because it
     * notifies groupAdapter itself afterwards.
     */
    public final void applyLocatedCity(boolean refresh) {
        if (allCityNames == null || TextUtils.isEmpty(locatedCity)) {
            return;
        }

        if (allCityNames.contains(locatedDistrict)) {
            locatingStatus = locatedDistrict;
        } else {
            locatingStatus = locatedCity;
        }

        TagItem group = cityGroups.get(0);
        group.getTags().clear();
        group.getTags().add(locatingStatus);
        if (refresh) {
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads cities off the main thread; doInBackground sends a new empty request map to the city
     * action.
     */
    public class CityLoadTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public Map<String, Object> doInBackground(Map<String, Object>... params) {
            return ActionRegistry.getCityAction().execute(new HashMap<String, Object>());
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // STATUS 0 means success, and any other value leaves the list as it was. ALL_CITIES
            // maps each group key to its list of city names.
            int status = (Integer) result.get("STATUS");
            if (status == 0) {
                Map<String, List<String>> allCities = (Map<String, List<String>>) result.get("ALL_CITIES");
                Set<String> allCityGroups = allCities.keySet();
                // 排序按照A-Z
                List<String> allCityGroupsList = new ArrayList<>(allCityGroups);

                // Groups use natural string order; cities inside a group keep the order they
                // arrived in.
                Collections.sort(allCityGroupsList);

                cityItems.clear();
                allCityNames = new ArrayList<>();

                for (String group : allCityGroupsList) {
                    final List<String> citiesInGroup = allCities.get(group);
                    for (String cityName : citiesInGroup) {
                        CityItem cityItem = new CityItem();
                        // Sort and index tags both take the group key, which gives the headings
                        // and side bar letters.
                        cityItem.setSortTag(group);
                        cityItem.setIndexTag(group);
                        cityItem.setName(cityName);
                        cityItems.add(cityItem);
                        allCityNames.add(cityName);
                    }
                }

                // Fills the located-city header if the fix arrived before the cities; the notify
                // calls below redraw it.
                applyLocatedCity(false);
                List<String> hotCities = (List<String>) result.get("HOT_CITIES");
                // Server hot cities replace the two defaults only when the list is non-null and
                // non-empty.
                if (hotCities != null && hotCities.size() != 0) {
                    TagItem group = cityGroups.get(1);
                    group.setTags(hotCities);
                }

                // City items are appended after the header groups that initCityLists added.
                groupItems.addAll(cityItems);
                sideBar.getDataHelper().sortSourceData(cityItems);
                sideBar.setSourceData(groupItems);
                cityAdapter.setItems(cityItems);
                cityAdapter.notifyDataSetChanged();
                sectionDecoration.setData(groupItems);
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSelect(String text) {
        if (TextUtils.isEmpty(text)) {
            showProgress("定位中...");
            initLocation();
        } else if (!text.equals("定位中") && !text.equals("定位失败")) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_KEY, text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_city_select_new);
        setActionBarTitle("切换城市");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        sideBar = (SuperSideBar) findViewById(R.id.sidebar);
        letterHint = (TextView) findViewById(R.id.letter_hint);
        // The lists and adapters have to exist before the task and location callbacks run, since
        // both write into cityGroups and notify groupAdapter.
        initCityLists();
        cityLoadTask = new CityLoadTask();
        HashMap<String, Object> reqData = new HashMap<>();
        cityLoadTask.execute(reqData);
        initLocation();
    }


    /**
     * Builds the two header groups with their titles and side bar letters, and wraps the city
     * ItemAdapter in a SectionAdapter that shows them as header views. It then sets up the section
     * title decoration and the side bar.
     */
    public final void initCityLists() {
        groupItems = new ArrayList<>();
        cityGroups = new ArrayList<>();
        List<String> content = new ArrayList<>();
        content.add(locatingStatus);
        cityGroups.add(new TagItem(content, "定位城市", "定"));
        content = new ArrayList<>();
        content.add("上海市");
        content.add("北京市");
        cityGroups.add(new TagItem(content, "热门城市", "热"));

        groupItems.addAll(cityGroups);

        cityAdapter = new ItemAdapter(this, cityItems, this);
        groupAdapter = new SectionAdapter(cityAdapter, this, this);
        groupAdapter.setHeaderView(0, R.layout.city_single_tag, cityGroups.get(0));
        groupAdapter.setHeaderView(1, R.layout.view_tag_grid, cityGroups.get(1));
        recyclerView.setAdapter(groupAdapter);
        sectionDecoration = new SectionDecoration(this, cityItems);
        // A title height of 25 dp and a text size of 16 sp are converted to pixels for the current
        // display.
        int px25sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        sectionDecoration.setTitleHeight(px25sp);
        sectionDecoration.setTitleBackgroundColor(0xffefefef);
        int px16sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        sectionDecoration.setTitleTextSize(px16sp);
        sectionDecoration.setTitleTextColor(getResources().getColor(android.R.color.black));
        // The decoration gets the adapter's header view count minus the number of tag groups,
        // which is 2 here.
        sectionDecoration.setHeaderViewCount(groupAdapter.getHeaderViewCount() - cityGroups.size());
        recyclerView.addItemDecoration(sectionDecoration);

        SuperSideBar slideBar1 = sideBar;
        slideBar1.setHintTextView(letterHint);
        slideBar1.setNeedRealIndex(true);
        slideBar1.setLayoutManager(layoutManager);
    }

    /**
     * Replaces only the in-progress placeholder, so a later failure does not overwrite a city
     * already shown.
     */
    public final void setLocateFailed() {
        if (locatingStatus.equals("定位中")) {
            locatingStatus = "定位失败";
            TagItem group = cityGroups.get(0);
            group.getTags().clear();
            group.getTags().add(locatingStatus);
            groupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The cancelable dialog is created once and then reused with a new message.
     */
    public final void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(mContext, "", message);
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * Exceptions are caught here, for example when the delayed dismiss from onReceiveLocation runs
     * before any dialog exists and progressDialog is still null.
     */
    public final void dismissProgress() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }
}
