/*
 * Describes an address search by keyword, city and a latitude and longitude point, with type
 * choosing the search source and subType the search mode. The static constants give byte codes 0
 * to 3 for type and 0 to 2 for subType. Nothing here checks that a value that is set is one of
 * these codes.
 */
package com.fennetor.protocol;

public class CsAddressSearchRequest {
    /**
     * Each constant is a boxed Byte, so compare with equals and put the constant first:
     * TYPE_AMAP.equals(type) returns false for a null type instead of throwing.
     */
    public static Byte TYPE_BAIDU = Byte.valueOf((byte) 0);
    public static Byte TYPE_CUSTOMER = Byte.valueOf((byte) 1);
    public static Byte TYPE_AMAP = Byte.valueOf((byte) 2);
    public static Byte TYPE_PAIDUI = Byte.valueOf((byte) 3);
    public static Byte SUB_TYPE_PLACE_TEXT = Byte.valueOf((byte) 0);
    public static Byte SUB_TYPE_PLACE_AROUND = Byte.valueOf((byte) 1);
    public static Byte SUB_TYPE_PLACE_REAL_AROUND = Byte.valueOf((byte) 2);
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
