/*
 * Top of the region tree: each province holds its cities and each city its districts, all
 * Serializable.
 */
package com.eltalin.xys.entry;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the region table (res/raw/regions.json), with its cities.
 */
public class Province implements Serializable {
    private int regionId;
    private String regionName;
    private List<City> cities;

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Returns the held list itself, so changes made through it show in this province.
     */
    public List<City> getCities() {
        return cities;
    }
}
