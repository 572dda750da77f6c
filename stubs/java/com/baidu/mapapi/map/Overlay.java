// Stand-in for the Baidu Map SDK's Overlay (not served by Maven Central): an item on a map that can be removed again.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
