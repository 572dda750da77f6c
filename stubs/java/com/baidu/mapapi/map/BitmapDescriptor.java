// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by Maven Central): the image of a marker; nothing is drawn, so it holds no pixels and the caller's bitmap is never recycled.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }

    public void recycle() {
    }
}
