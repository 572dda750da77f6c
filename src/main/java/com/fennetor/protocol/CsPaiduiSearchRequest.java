/*
 * Describes a search request: a keyword, a city and a latitude and longitude point. It also
 * carries a type byte and a subType byte, which can take the values of the static constants
 * declared at the top.
 */
package com.fennetor.protocol;

public class CsPaiduiSearchRequest {
    /**
     * The TYPE_ constants are boxed Byte like the type field, with values 0, 1 and 2. Autoboxing
     * small byte values goes through the Byte.valueOf cache, so equals and == give the same answer
     * when comparing them.
     */
    public static Byte TYPE_BAIDU=0;
    public static Byte TYPE_CUSTOMER=1;
    public static Byte TYPE_AMAP=2;

    /**
     * The SUB_TYPE_ constants reuse 0 and 1, the same numbers as the first two TYPE_ constants. A
     * value therefore has meaning only in its own field, type or subType.
     */
    public static Byte SUB_TYPE_PLACE_TEXT=0;
    public static Byte SUB_TYPE_PLACE_AROUND=1;

    public String city;
    public String keyword;
    public Double latitude;
    public Double longitude;
    public Byte subType;
    public Byte type;

    public String getCity() {
        return city;
    }

    public String getKeyword() {
        return keyword;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Byte getSubType() {
        return subType;
    }

    public Byte getType() {
        return type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSubType(Byte subType) {
        this.subType = subType;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
