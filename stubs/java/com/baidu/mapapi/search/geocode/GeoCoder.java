// Stand-in for the Baidu Map SDK's GeoCoder (not served by Maven Central): address lookup and reverse geocoding over stubs/poi.json, answered on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiStore;

import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: results still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }

    /** The first place in the city whose name or address contains the address, or is contained in it. */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.address == null || option.address.isEmpty()) {
            return false;
        }
        PoiStore.Entry found = null;
        for (PoiStore.Entry e : PoiStore.all()) {
            if (PoiStore.inCity(e, option.city) && (PoiStore.matches(e, option.address)
                    || option.address.contains(e.name) || option.address.contains(e.address))) {
                found = e;
                break;
            }
        }
        final GeoCodeResult result = found == null ? new GeoCodeResult(null, null)
                : new GeoCodeResult(found.location, found.address);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Up to ten places, nearest to the point first. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        List<PoiStore.Entry> nearest = PoiStore.nearby(option.location, null, 0);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, PoiStore.page(nearest, 0, 10));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
