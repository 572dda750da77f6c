// Stand-in for the Baidu Map SDK demo's DrivingRouteOverlay (not served by Maven Central): marks the start and end of a driving route and centres the map on them.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public final void addToMap() {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartMarker())));
        overlays.add(baiduMap.addOverlay(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getTerminalMarker())));
    }

    public void zoomToSpan() {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(routeLine.getStarting().getLocation())
                .include(routeLine.getTerminal().getLocation()).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
