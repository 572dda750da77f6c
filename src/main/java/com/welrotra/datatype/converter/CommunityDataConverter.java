/*
 * Maps community and address records between the app's Community and Address types and the Cs
 * protocol types, in both directions, by copying fields one by one. Each overload returns null for
 * null input. The community converters call the address converters, so a null address stays null
 * in the result.
 */
package com.welrotra.datatype.converter;

import com.fennetor.protocol.CsAddress;
import com.fennetor.protocol.CsCommunity;
import com.welrotra.datatype.Address;
import com.welrotra.datatype.Community;

public class CommunityDataConverter {
    public static CsCommunity convert(Community data) {
        if (data == null) return null;

        CsCommunity ret = new CsCommunity();
        ret.setAddress(convert(data.getAddress()));
        ret.setDesc(data.getDescription());
        ret.setName(data.getName());
        ret.setId(data.getId());

        return ret;
    }

    public static Community convert(CsCommunity data) {
        if (data == null) return null;

        Community community = new Community();

        community.setId(data.getId());
        community.setAddress(convert(data.getAddress()));
        community.setName(data.getName());
        // The protocol photo URL becomes the community image URL. The opposite conversion above
        // has no matching step, so an image URL is not carried back.
        community.setImageUrl(data.getPhotoUrl());
        community.setDescription(data.getDesc());

        return community;
    }

    public static Address convert(CsAddress data) {
        if (data == null) return null;

        Address ret = new Address();

        ret.setCity(data.getCity());
        ret.setCounty(data.getCounty());
        ret.setSubArea(data.getSubArea());
        ret.setLatitude(data.getLatitude());
        // Latitude and longitude are copied as given, with no range check or rounding.
        ret.setLongtitude(data.getLongitude());
        ret.setProvince(data.getProvince());
        ret.setStreet(data.getStreet());

        return ret;
    }

    public static CsAddress convert(Address data) {
        if (data == null) return null;

        CsAddress ret = new CsAddress();

        ret.setProvince(data.getProvince());
        ret.setCity(data.getCity());
        ret.setCounty(data.getCounty());
        ret.setSubArea(data.getSubArea());
        ret.setStreet(data.getStreet());
        ret.setLatitude(data.getLatitude());
        ret.setLongitude(data.getLongtitude());

        return ret;
    }
}
