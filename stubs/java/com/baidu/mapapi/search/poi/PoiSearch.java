// Stand-in for the Baidu Map SDK's PoiSearch (not served by Maven Central): keyword and nearby searches over stubs/poi.json, answered on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: results still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        List<PoiStore.Entry> found = PoiStore.nearby(option.location, option.keyword, option.radius);
        deliver(new PoiResult(PoiStore.page(found, option.pageNum, option.pageCapacity)));
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null) {
            return false;
        }
        List<PoiStore.Entry> found = new ArrayList<PoiStore.Entry>();
        for (PoiStore.Entry e : PoiStore.all()) {
            if (PoiStore.inCity(e, option.city) && PoiStore.matches(e, option.keyword)) {
                found.add(e);
            }
        }
        deliver(new PoiResult(PoiStore.page(found, option.pageNum, option.pageCapacity)));
        return true;
    }

    private void deliver(final PoiResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
