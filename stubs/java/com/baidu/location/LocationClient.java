// Stand-in for the Baidu Location SDK's LocationClient (not served by Maven Central): start()/requestLocation() report the point of -Dstub.location=lat,lng (default Shanghai, 31.2304,121.4737) to the registered listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean fixPending;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        postFix();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postFix();
        return 0;
    }

    /** One fix per burst of start()/requestLocation() calls; none once stopped. */
    private void postFix() {
        if (fixPending) {
            return;
        }
        fixPending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fixPending = false;
                if (!started) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentLocation() {
        String[] point = System.getProperty("stub.location", "31.2304,121.4737").split(",");
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(point[0].trim());
        location.longitude = Double.parseDouble(point[1].trim());
        List<PoiStore.Entry> nearest = PoiStore.nearby(new LatLng(location.latitude, location.longitude), null, 0);
        if (option.isNeedAddress && !nearest.isEmpty()) {
            PoiStore.Entry place = nearest.get(0);
            location.city = place.city;
            location.district = place.district;
            location.street = place.street;
            location.streetNumber = place.streetNumber;
            location.addrStr = "中国" + place.city + place.address;
        }
        if (option.isNeedLocationPoiList) {
            location.poiList = new ArrayList<Poi>();
            for (PoiStore.Entry place : PoiStore.nearby(new LatLng(location.latitude, location.longitude), null, 1000)) {
                location.poiList.add(new Poi(place.name));
            }
        }
        return location;
    }
}
