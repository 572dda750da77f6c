// Stand-in for the Baidu Location SDK's BDLocation (not served by Maven Central): a location fix with the address of the nearest place in stubs/poi.json.
package com.baidu.location;

import java.util.List;

public class BDLocation {

    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    String city;
    String district;
    String street;
    String streetNumber;
    String addrStr;
    List<Poi> poiList;

    BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
