// Stand-in data for the Baidu search and location SDKs (not served by Maven Central): the places of stubs/poi.json (or the file named by -Dstub.poi), searched by keyword, city and distance.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiStore {

    public static final class Entry {
        public String name, address, city, district, street, streetNumber;
        public LatLng location;

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    private static List<Entry> entries;

    public static synchronized List<Entry> all() {
        if (entries == null) {
            entries = new ArrayList<Entry>();
            try {
                File file = new File(System.getProperty("stub.poi", "stubs/poi.json"));
                JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Entry e = new Entry();
                    e.name = o.optString("name");
                    e.address = o.optString("address");
                    e.city = o.optString("city");
                    e.district = o.optString("district");
                    e.street = o.optString("street");
                    e.streetNumber = o.optString("streetNumber");
                    e.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                    entries.add(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }

    /** Places whose name or address contains the keyword (any place for an empty keyword). */
    public static boolean matches(Entry e, String keyword) {
        return keyword == null || keyword.isEmpty() || e.name.contains(keyword) || e.address.contains(keyword);
    }

    /** "上海市" and "上海" name the same city; an empty city matches every place. */
    public static boolean inCity(Entry e, String city) {
        return city == null || city.isEmpty() || e.city.replaceFirst("市$", "").equals(city.replaceFirst("市$", ""));
    }

    /** Matching places within radius metres of the centre (any distance for radius <= 0), nearest first. */
    public static List<Entry> nearby(final LatLng center, String keyword, int radius) {
        List<Entry> result = new ArrayList<Entry>();
        for (Entry e : all()) {
            if (matches(e, keyword) && (radius <= 0 || DistanceUtil.getDistance(center, e.location) <= radius)) {
                result.add(e);
            }
        }
        Collections.sort(result, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location), DistanceUtil.getDistance(center, b.location));
            }
        });
        return result;
    }

    /** The page of the list that pageNum and pageCapacity select, as PoiInfo. */
    public static List<PoiInfo> page(List<Entry> list, int pageNum, int pageCapacity) {
        List<PoiInfo> result = new ArrayList<PoiInfo>();
        int capacity = pageCapacity > 0 ? pageCapacity : 10;
        for (int i = Math.max(0, pageNum) * capacity; i < list.size() && result.size() < capacity; i++) {
            result.add(list.get(i).toPoiInfo());
        }
        return result;
    }
}
