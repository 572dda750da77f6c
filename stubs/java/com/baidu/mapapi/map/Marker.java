// Stand-in for the Baidu Map SDK's Marker (not served by Maven Central): an icon placed at a position on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }
}
