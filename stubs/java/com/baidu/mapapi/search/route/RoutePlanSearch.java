// Stand-in for the Baidu Map SDK's RoutePlanSearch (not served by Maven Central): one driving route from the start to the end when every given point has a location, answered on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: results still on their way reach no listener. */
    public void destroy() {
        listener = null;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            return false;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(option.from.location);
        if (option.passBy != null) {
            for (PlanNode node : option.passBy) {
                points.add(node.location);
            }
        }
        points.add(option.to.location);
        List<DrivingRouteLine> lines = points.contains(null) ? null : Collections.singletonList(
                new DrivingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location)));
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }
}
