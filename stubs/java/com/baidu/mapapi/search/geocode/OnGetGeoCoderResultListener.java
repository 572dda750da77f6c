// Stand-in for the Baidu Map SDK's OnGetGeoCoderResultListener (not served by Maven Central): receives geocoding results.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
