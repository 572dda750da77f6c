/*
 * Response carrying hot city strings as a list and all city strings grouped in a map from a String
 * key to a list.
 */
package com.fennetor.protocol;

import java.util.List;
import java.util.Map;

public class CsGetCityResponse extends AbstractActionResponse{
    public List<String> hotCities;
    /**
     * The map is returned as stored; a key that is absent gives null from get, not an empty list.
     */
    public Map<String, List<String>> allCities;
    public List<CsCity> citys;

    public Map<String, List<String>> getAllCities() {
        return allCities;
    }

    public List<String> getHotCities() {
        return hotCities;
    }

    public void setAllCities(Map<String, List<String>> allCities) {
        this.allCities = allCities;
    }

    public void setHotCities(List<String> hotCities) {
        this.hotCities = hotCities;
    }
}
